/*
 * Base for actions that work on storage. setUp gets the storage model, executor and accessor from
 * StorageAccessFactory and publishes them in the shared context. canDo checks the subclass canRun
 * hook and then requires an accessor. doIt calls the run hook that subclasses override.
 */
package lkp.action;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.storage.StorageAccessFactory;
import lkp.storage.StorageAccessor;
import lkp.storage.StorageExecutor;
import lkp.storage.StorageModel;

public class DBAction implements Action, BasicObject {

    private StorageAccessor m_accessor = null;

    private Context m_context = null;

    public StorageAccessor getAccessor() {
        return m_accessor;
    }

    public void setUp(Context context) throws LKPException {
        m_context = context;
        // Storage objects are created only on an instance's first setUp. A later setUp with
        // another context records that context but does not publish the storage objects into it.
        if (m_accessor == null) {
            StorageModel model = StorageAccessFactory.getModel(context);
            StorageExecutor executor = StorageAccessFactory
                    .getExecutor(context);
            m_context.putElement("StorageModel", model);
            m_context.putElement("StorageExecutor", executor);

            m_accessor = StorageAccessFactory.getAccessor(context);

            m_context.putElement("StorageAccessor", m_accessor);
        }
    }

    public void doIt(Condition condition) throws LKPException {
        run(condition);
    }

    protected void run(Condition condition) throws LKPException {
    }

    public Context tearDown() {
        return m_context;
    }

    public void canDo() throws LKPException {
        canRun();

        // An action whose setUp never ran has no accessor and is refused here, after the subclass
        // check.
        if (getAccessor() == null) {
            throw new LKPException();
        }
    }

    protected void canRun() throws LKPException {
    }

}
