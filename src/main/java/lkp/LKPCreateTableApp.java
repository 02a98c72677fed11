/*
 * Creates the statement table: drops it if present and creates it empty, through
 * CreateNewTableAction in one platform pass. Every later job needs the table.
 */
package lkp;

import lkp.action.db.CreateNewTableAction;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Context;
import lkp.base.Platform;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.platform.PlatformFactory;
import lkp.util.Environment;

public class LKPCreateTableApp implements BasicObject, Parameter {

    public static void main(String[] args) {
        Context context = new BasicContext();
        Environment.getEnvironment().initialize(context);

        Platform p = PlatformFactory.createDefaultPlatform();
        p.initialize(context);

        p.addActions(new CreateNewTableAction());
        p.execute(new BasicCondition());

        System.out.println("LKPCreateTableApp finished");
    }

}
