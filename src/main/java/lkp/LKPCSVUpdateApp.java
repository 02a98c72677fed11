/*
 * Runs a CSV-driven update with the same two-pass layout as the delete and search apps.
 * UPDATE.FILE is exposed as READ.FILE, the CSV is read under a ConditionModel condition, and then
 * the procedure, storage and update actions run on that condition.
 */
package lkp;

import lkp.action.DBAction;
import lkp.action.io.CSVReadAction;
import lkp.action.model.UpdateModelAction;
import lkp.action.procedure.CSVBasicProcedureAction;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.Platform;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.platform.PlatformFactory;
import lkp.util.Environment;

public class LKPCSVUpdateApp implements BasicObject, Parameter {

    public static void main(String[] args) {
        Context context = new BasicContext();
        Environment.getEnvironment().initialize(context);

        Platform p = PlatformFactory.createDefaultPlatform();
        p.initialize(context);

        Condition condition = new BasicCondition();
        condition.setCondition("WHICH_MODEL", "ConditionModel");
        // Copies the update file path under READ.FILE so the read step finds it.
        context.putElement("READ.FILE", context.getElement("UPDATE.FILE"));

        p.addActions(new CSVReadAction());
        p.execute(condition);

        p.addActions(new CSVBasicProcedureAction());
        p.addActions(new DBAction());
        p.addActions(new UpdateModelAction());
        p.execute(condition);

        System.out.println("LKPCSVUpdateApp finished");

    }

}
