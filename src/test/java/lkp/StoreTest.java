/*
 * The store job, from the schema and CSV files to the stored rows.
 */
package lkp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class StoreTest extends LKPTestSupport {

    @Test
    public void storeTypesCellsAndLinksRowsAfterLargestGraphId() throws Exception {
        run(() -> LKPCreateTableApp.main(null));
        // A row with graph id 7 is stored first, so the rows of the store job have to number on
        // from it.
        accessor().insert(direction("CREATE_STATEMENT", "s", "p", "o", "7"));
        write("SCHEMA", SCHEMA);
        write("STORE", "Person,City\nalice,paris\nbob,tokyo\n");

        assertEquals("LKPCSVStoreApp finished", run(() -> LKPCSVStoreApp.main(null)).trim());

        // 5 schema statements, 4 typed cells and 2 links, numbered on from 7.
        List<String> rows = rows();
        assertEquals(12, rows.size());
        // Index 0 is the pre-stored row with id 7. Row i has to end in 7 + i, so the 11 new rows
        // take the ids 8 to 18 with no gaps.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i), rows.get(i).endsWith(" " + (7 + i)));
        }
        String stored = String.join("\n", rows);
        for (String expected : new String[] { "alice type Person", "paris type City",
                "bob type Person", "tokyo type City", "alice livesIn paris", "bob livesIn tokyo",
                "livesIn domain Person" }) {
            // The added space makes each expected triple end right before the graph id.
            assertTrue(expected, stored.contains(expected + " "));
        }
    }

    @Test
    public void schemaLiteralIsStoredWithTheRest() throws Exception {
        run(() -> LKPCreateTableApp.main(null));
        // City gets a label whose value is the literal City, so the store has to keep a literal
        // object alongside the resources.
        write("SCHEMA", SCHEMA.replace("<rdfs:Class rdf:about='http://example.org/lkp#City'/>",
                "<rdfs:Class rdf:about='http://example.org/lkp#City'>"
                        + "<rdfs:label>City</rdfs:label></rdfs:Class>"));
        write("STORE", "Person,City\nalice,paris\n");

        assertEquals("LKPCSVStoreApp finished", run(() -> LKPCSVStoreApp.main(null)).trim());
        String stored = String.join("\n", rows());
        assertTrue(stored, stored.contains("alice livesIn paris "));
        assertTrue(stored, stored.contains("City label City "));
    }

    @Test
    public void headerThatIsNoClassStoresNothing() throws Exception {
        run(() -> LKPCreateTableApp.main(null));
        write("SCHEMA", SCHEMA);
        // Town is not a class of the schema, so the run has to fail. The count of zero shows that
        // not even the schema statements were stored.
        write("STORE", "Person,Town\nalice,paris\n");

        runFails(() -> LKPCSVStoreApp.main(null));
        assertEquals(0, rows().size());
    }

}
