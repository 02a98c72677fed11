/*
 * Runs a CSV-driven store in three platform passes. The first reads the schema named by
 * SCHEMA.FILE, the second reads the CSV named by STORE.FILE under DataModel, and the third turns
 * the rows into statements against the schema and stores them with the schema's own statements.
 */
package lkp;

import lkp.action.DBAction;
import lkp.action.io.CSVReadAction;
import lkp.action.io.RDFReadAction;
import lkp.action.model.StoreModelAction;
import lkp.action.procedure.CSVStoreProcedureAction;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.Platform;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.platform.PlatformFactory;
import lkp.util.Environment;

public class LKPCSVStoreApp implements BasicObject, Parameter {

    public static void main(String[] args) {
        Context context = new BasicContext();
        Environment.getEnvironment().initialize(context);

        Platform p = PlatformFactory.createDefaultPlatform();
        p.initialize(context);

        Condition condition = new BasicCondition();
        // CSVReadAction puts the rows under this key, where CSVStoreProcedureAction reads them.
        condition.setCondition("WHICH_MODEL", "DataModel");

        context.putElement("READ.FILE", context.getElement("SCHEMA.FILE"));
        p.addActions(new RDFReadAction());
        p.execute(condition);

        context.putElement("READ.FILE", context.getElement("STORE.FILE"));
        p.addActions(new CSVReadAction());
        p.execute(condition);

        p.addActions(new CSVStoreProcedureAction());
        p.addActions(new DBAction());
        p.addActions(new StoreModelAction());
        p.execute(condition);

        System.out.println("LKPCSVStoreApp finished");
    }

}
