/*
 * Test base: each test gets its own settings, the root lkp.properties with an in-memory database
 * and input files in a temporary folder, which becomes user.dir while the test runs.
 */
package lkp;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import lkp.action.DBAction;
import lkp.base.BasicContext;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.storage.StorageAccessFactory;
import lkp.storage.StorageAccessor;
import lkp.util.Direction;
import lkp.util.Environment;

public abstract class LKPTestSupport {

    /**
     * A program's main method.
     */
    protected interface Program {
        /**
         * Lets a test pass a lambda such as () -> LKPCreateTableApp.main(null) that may throw
         * checked exceptions.
         */
        void main() throws Exception;
    }

    /**
     * Test schema: a Person lives in a City.
     */
    protected static final String SCHEMA = "<rdf:RDF"
            + " xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'"
            + " xmlns:rdfs='http://www.w3.org/2000/01/rdf-schema#'>"
            + "<rdfs:Class rdf:about='http://example.org/lkp#Person'/>"
            + "<rdfs:Class rdf:about='http://example.org/lkp#City'/>"
            + "<rdf:Property rdf:about='http://example.org/lkp#livesIn'>"
            + "<rdfs:domain rdf:resource='http://example.org/lkp#Person'/>"
            + "<rdfs:range rdf:resource='http://example.org/lkp#City'/>"
            + "</rdf:Property></rdf:RDF>";

    /**
     * Shared by all tests in the JVM and counted up per test, so each test gets a fresh in-memory
     * database name: lkptest0, lkptest1 and so on.
     */
    private static int s_database = 0;

    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    protected Properties m_settings = new Properties();

    private String m_userDir = null;

    @Before
    public void setUpSettings() throws Exception {
        // The base settings come from the lkp.properties in the working directory, read before
        // user.dir is switched.
        try (FileInputStream in = new FileInputStream("lkp.properties")) {
            m_settings.load(in);
        }
        // DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive after its last connection
        // closes. The executor opens one connection per statement, so without it every statement
        // would find an empty database.
        m_settings.setProperty("DB.URL", "jdbc:h2:mem:lkptest" + (s_database++)
                + ";DB_CLOSE_DELAY=-1");
        for (String key : new String[] { "SCHEMA", "STORE", "SEARCH", "UPDATE", "DELETE" }) {
            // Each input file is named after its key, so SCHEMA.FILE becomes the folder's
            // SCHEMA.in. The files are only named here; write creates them.
            m_settings.setProperty(key + ".FILE", new File(m_folder.getRoot(), key
                    + ".in").getPath());
        }
        // The adjusted settings are saved as the temporary folder's own lkp.properties, next to
        // the input files.
        try (FileOutputStream out = new FileOutputStream(m_folder.newFile("lkp.properties"))) {
            m_settings.store(out, null);
        }
        // The old user.dir is kept so restoreUserDir can put it back; JUnit runs @After even when
        // the test fails.
        m_userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", m_folder.getRoot().getPath());
    }

    @After
    public void restoreUserDir() {
        System.setProperty("user.dir", m_userDir);
    }

    /**
     * Writes the input file that the setting key + ".FILE" names.
     */
    protected void write(String key, String text) throws Exception {
        Files.write(new File(m_settings.getProperty(key + ".FILE")).toPath(),
                text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs a program's main and returns what it printed.
     */
    protected String run(Program main) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Output is captured with autoflush, so all that was printed is in the buffer when main
        // returns. The finally brings System.out back even when main throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            main.main();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    /**
     * Passes only when the program throws LKPException. Any other exception propagates, and the
     * AssertionError from fail is no LKPException, so the catch lets it through.
     */
    protected void runFails(Program main) throws Exception {
        try {
            run(main);
            fail("LKPException expected");
        } catch (LKPException e) {
        }
    }

    /**
     * The accessor on this test's database, as DBAction builds it.
     */
    protected StorageAccessor accessor() {
        Context context = new BasicContext();
        Environment.getEnvironment().initialize(context);
        DBAction action = new DBAction();
        // setUp alone is enough: no action runs, and only the accessor that DBAction builds during
        // setUp is taken.
        action.setUp(context);
        return action.getAccessor();
    }

    /**
     * Builds a request directly; its values stay as given and are not turned into URIs as
     * ModelAction does.
     */
    protected Direction direction(String key, String... values) {
        Direction dir = new Direction();
        dir.setKey(key);
        for (String value : values) {
            dir.addValue(value);
        }
        return dir;
    }

    /**
     * Every stored row as "subject predicate object graphId", namespaces removed, by graph id.
     */
    protected List<String> rows() {
        Context context = new BasicContext();
        Environment.getEnvironment().initialize(context);
        List<String> rows = new ArrayList<String>();
        // Raw SQL rather than a key from the settings, so this check does not depend on the SQL
        // lines the programs use.
        for (String[] row : StorageAccessFactory.getExecutor(context).query(
                "SELECT SUBJECT, PREDICATE, OBJECT, GRAPH_ID FROM LKP_STATEMENT ORDER BY GRAPH_ID")) {
            rows.add(String.join(" ", row).replaceAll("\\S*#", ""));
        }
        return rows;
    }

}
