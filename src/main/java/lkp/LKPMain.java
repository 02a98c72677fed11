/*
 * Prints the version string that environment initialization places in the context under
 * LKP.VERSION.
 */
package lkp;

import lkp.base.BasicContext;
import lkp.base.Context;
import lkp.util.Environment;

public class LKPMain {

    public static void main(String[] args) throws Exception {
        Context context = new BasicContext();
        Environment.getEnvironment().initialize(context);

        System.out.println("LKP version : "
                + context.getElement("LKP.VERSION"));
    }

}
