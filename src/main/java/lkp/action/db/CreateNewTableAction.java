/*
 * Recreates storage from scratch: the existing storage is dropped before a new one is created. No
 * checks apply beyond DBAction's accessor test.
 */
package lkp.action.db;

import lkp.action.DBAction;
import lkp.base.Condition;
import lkp.base.LKPException;

public class CreateNewTableAction extends DBAction {

    @Override
    protected void run(Condition condition) throws LKPException {
        getAccessor().dropStorage();
        getAccessor().createStorage();
    }

    @Override
    protected void canRun() throws LKPException {
    }

}
