/*
 * LKPMain and the create-table start.
 */
package lkp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SetupTest extends LKPTestSupport {

    @Test
    public void mainPrintsVersionFromSettings() throws Exception {
        assertEquals("LKP version : " + m_settings.getProperty("LKP.VERSION"),
                run(() -> LKPMain.main(null)).trim());
    }

    @Test
    public void createTableLeavesEmptyTableAlsoOverRows() throws Exception {
        assertEquals("LKPCreateTableApp finished",
                run(() -> LKPCreateTableApp.main(null)).trim());
        // A row with graph id 5 shows the new table takes inserts and gives getMaxGraphID
        // something to lose.
        accessor().insert(direction("CREATE_STATEMENT", "s", "p", "o", "5"));
        assertEquals(5, accessor().getMaxGraphID());

        // A second run over that row has to drop and recreate the table, so the maximum falls back
        // to 0.
        run(() -> LKPCreateTableApp.main(null));
        assertEquals(0, accessor().getMaxGraphID());
    }

}
