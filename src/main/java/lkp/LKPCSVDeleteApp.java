/*
 * Runs a CSV-driven delete in two platform passes. A context is filled from the environment and
 * the platform is initialized on it. The path stored under DELETE.FILE is exposed as READ.FILE.
 * The first pass reads the CSV. The second adds the procedure, storage and delete actions and
 * executes them with a condition that names ConditionModel.
 */
package lkp;

import lkp.action.DBAction;
import lkp.action.io.CSVReadAction;
import lkp.action.model.DeleteModelAction;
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

public class LKPCSVDeleteApp implements BasicObject, Parameter {

    public static void main(String[] args) {
        Context context = new BasicContext();
        Environment.getEnvironment().initialize(context);

        Platform p = PlatformFactory.createDefaultPlatform();
        p.initialize(context);

        Condition condition = new BasicCondition();
        // CSVBasicProcedureAction throws unless WHICH_MODEL is exactly ConditionModel, so this
        // value must match.
        condition.setCondition("WHICH_MODEL", "ConditionModel");
        // The read step takes its path from READ.FILE, so the delete file is copied under that
        // key.
        context.putElement("READ.FILE", context.getElement("DELETE.FILE"));

        p.addActions(new CSVReadAction());
        p.execute(condition);

        p.addActions(new CSVBasicProcedureAction());
        p.addActions(new DBAction());
        p.addActions(new DeleteModelAction());
        p.execute(condition);

        System.out.println("LKPCSVDeleteApp finished");

    }

}
