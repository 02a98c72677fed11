/*
 * Turns the CSV rows held under ConditionModel into Direction objects and puts the new list back
 * under the same key. Later actions in the pass therefore see Directions instead of String arrays.
 */
package lkp.action.procedure;

import java.util.ArrayList;
import java.util.List;

import lkp.action.ProcedureAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.util.Direction;

public class CSVBasicProcedureAction extends ProcedureAction implements
        Parameter, BasicObject {

    @Override
    public void setUp(Context context) throws LKPException {
        super.setUp(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void run(Condition condition) throws LKPException {
        // Only the ConditionModel case is handled; any other WHICH_MODEL value fails.
        if ("ConditionModel".equals(condition.getCondition("WHICH_MODEL"))) {
            List lists = (List) getContext().getElement("ConditionModel");
            List<Direction> directions = new ArrayList<Direction>();

            if (lists.size() > 0) {
                for (int i = 0; i < lists.size(); i++) {
                    String[] data = (String[]) lists.get(i);
                    // A row needs a key and at least one value, so a one-cell row fails.
                    if (data.length <= 1) {
                        throw new LKPException();
                    }
                    Direction dir = new Direction();
                    // For example, the row {"a","b","c"} becomes key "a" with values "b" then "c".
                    dir.setKey(data[0]);
                    for (int j = 1; j < data.length; j++) {
                        dir.addValue(data[j]);
                    }
                    directions.add(dir);
                }
            } else {
                // An empty CSV is an error rather than an empty result.
                throw new LKPException();
            }

            /**
             * replace context model
             */
            getContext().putElement("ConditionModel", directions);
        } else {
            throw new LKPException();
        }

    }

    protected void canRun() throws LKPException {
    }

}
