/*
 * The search, update and delete jobs on a stored example, and request files they refuse.
 */
package lkp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class RequestTest extends LKPTestSupport {

    private static final String END = "----------------";

    /**
     * Every test starts from the same stored example: an emptied table, then the schema and two
     * CSV rows, which give 11 rows by StoreTest's count of 5, 4 and 2.
     */
    @Before
    public void store() throws Exception {
        run(() -> LKPCreateTableApp.main(null));
        write("SCHEMA", SCHEMA);
        write("STORE", "Person,City\nalice,paris\nbob,tokyo\n");
        run(() -> LKPCSVStoreApp.main(null));
    }

    @Test
    public void searchPrintsMatchesWithoutNamespace() throws Exception {
        // Two requests, one per line: the key first, then its values.
        write("SEARCH", "SEARCH_SUBJECT,bob\nSEARCH_OBJECT,paris\n");
        String out = run(() -> LKPCSVSearchApp.main(null));

        // The expected output shows each match as subject, predicate and object lines closed by
        // END. Test-namespace URIs lose their namespace, while the rdf type URI stays whole.
        assertTrue(out, out.contains("bob\nlivesIn\ntokyo\n" + END));
        assertTrue(out, out.contains("bob\nhttp://www.w3.org/1999/02/22-rdf-syntax-ns#type\nPerson\n"
                + END));
        assertTrue(out, out.endsWith("alice\nlivesIn\nparis\n" + END + "\nLKPCSVSearchApp finished\n"));
        // split with limit -1 keeps the last piece, so the piece count minus one counts the END
        // lines: two matches with bob as subject and one with paris as object make three.
        assertEquals(out, 3, out.split(END, -1).length - 1);
    }

    @Test
    public void updateChangesOnlyMatchingObjects() throws Exception {
        // The assertions below expect alice's object paris to become tokyo, which reads the values
        // as new object, subject and old object.
        write("UPDATE", "UPDATE_OBJECT,tokyo,alice,paris\n");
        run(() -> LKPCSVUpdateApp.main(null));

        String rows = String.join("\n", rows());
        // The trailing space ends the object before the graph id, so a longer name does not match.
        assertTrue(rows, rows.contains("alice livesIn tokyo "));
        assertFalse(rows, rows.contains("alice livesIn paris "));
        assertTrue(rows, rows.contains("paris type City "));
        assertTrue(rows, rows.contains("bob livesIn tokyo "));
    }

    @Test
    public void deleteRemovesOnlyMatchingRows() throws Exception {
        write("DELETE", "DELETE_SUBJECT,bob\n");
        run(() -> LKPCSVDeleteApp.main(null));

        List<String> rows = rows();
        // The 11 stored rows less bob's type and livesIn rows leave 9.
        assertEquals(9, rows.size());
        for (String row : rows) {
            assertFalse(row, row.startsWith("bob "));
        }
    }

    @Test
    public void requestWithoutValuesOrRowsOrKnownKeyFails() throws Exception {
        // A key with no values, an empty file and an unknown key; each has to throw LKPException.
        for (String request : new String[] { "SEARCH_SUBJECT\n", "", "SEARCH_NOTHING,bob\n" }) {
            write("SEARCH", request);
            runFails(() -> LKPCSVSearchApp.main(null));
        }
        // None of the failed searches may change the stored rows.
        assertEquals(11, rows().size());
    }

}
