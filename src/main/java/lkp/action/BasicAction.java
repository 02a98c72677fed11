/*
 * Base of the non-storage actions, shaped like DBAction: setUp keeps the context, canDo calls the
 * canRun hook, doIt calls the run hook and tearDown hands the context on.
 */
package lkp.action;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;

public abstract class BasicAction implements Action, BasicObject {

    private Context m_context = null;

    protected Context getContext() {
        return m_context;
    }

    public void setUp(Context context) throws LKPException {
        m_context = context;
    }

    public void canDo() throws LKPException {
        canRun();
    }

    public void doIt(Condition condition) throws LKPException {
        run(condition);
    }

    public Context tearDown() {
        return m_context;
    }

    protected abstract void run(Condition condition) throws LKPException;

    protected abstract void canRun() throws LKPException;

}
