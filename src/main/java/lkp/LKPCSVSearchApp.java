/*
 * Runs a CSV-driven search and prints the matches. It prepares the context and platform, points
 * READ.FILE at SEARCH.FILE, reads the CSV, then runs the procedure, storage and search actions.
 * Afterwards it takes ResultModel as a list of Jena models and flattens each model into rows of
 * strings. Each cell is printed on its own line with its namespace removed, and a dashed line
 * follows each row.
 */
package lkp;

import com.hp.hpl.jena.rdf.model.Model;

import java.util.List;

import lkp.action.DBAction;
import lkp.action.io.CSVReadAction;
import lkp.action.model.SearchModelAction;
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
import lkp.util.ModelUtil;
import lkp.util.ResourceUtil;

public class LKPCSVSearchApp implements BasicObject, Parameter {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        Context context = new BasicContext();
        Environment.getEnvironment().initialize(context);

        Platform p = PlatformFactory.createDefaultPlatform();
        p.initialize(context);

        Condition condition = new BasicCondition();
        condition.setCondition("WHICH_MODEL", "ConditionModel");
        // The search file path is copied under READ.FILE, the key the read step uses.
        context.putElement("READ.FILE", context.getElement("SEARCH.FILE"));

        p.addActions(new CSVReadAction());
        p.execute(condition);

        p.addActions(new CSVBasicProcedureAction());
        p.addActions(new DBAction());
        p.addActions(new SearchModelAction());
        p.execute(condition);

        // ResultModel is taken as a raw List whose elements are Models; the raw casts here are why
        // unchecked warnings are suppressed.
        List results = (List) context.getElement("ResultModel");

        for (int i = 0; i < results.size(); i++) {
            List lists = ModelUtil.extractStatement((Model) results.get(i));
            for (int j = 0; j < lists.size(); j++) {
                // Each row is a String array, and the separator below marks the end of one row.
                String[] data = (String[]) lists.get(j);
                for (int k = 0; k < data.length; k++) {
                    System.out.println(ResourceUtil.removeNameSpace(data[k]));
                }
                System.out.println("----------------");
            }
        }

        System.out.println("LKPCSVSearchApp finished");
    }

}
