/*
 * Runs each request under ConditionModel as a storage delete.
 */
package lkp.action.model;

import lkp.action.ModelAction;
import lkp.base.Condition;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.storage.StorageAccessor;
import lkp.util.Direction;

public class DeleteModelAction extends ModelAction implements BasicObject,
        Parameter {

    @Override
    protected void run(Condition condition) throws LKPException {
        // Nothing here builds the accessor: it is taken as found under the StorageAccessor key, so
        // an earlier action of the pass has to have put it there whenever ConditionModel holds a
        // request.
        StorageAccessor accessor = (StorageAccessor) getContext().getElement(
                "StorageAccessor");
        // Requests run one by one in list order, each as its own statement, so a failing request
        // stops the loop while the deletes before it stay done.
        for (Direction dir : getURIDirections()) {
            accessor.delete(dir);
        }
    }

    /**
     * No precondition is checked here, so a missing ConditionModel only shows up once run reads
     * it.
     */
    @Override
    protected void canRun() throws LKPException {
    }

}
