/*
 * Runs each request under ConditionModel as a search and puts under ResultModel a List with one
 * Jena model of the matching statements per request.
 */
package lkp.action.model;

import com.hp.hpl.jena.rdf.model.Model;

import java.util.ArrayList;
import java.util.List;

import lkp.action.ModelAction;
import lkp.base.Condition;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.storage.StorageAccessor;
import lkp.util.Direction;

public class SearchModelAction extends ModelAction implements BasicObject,
        Parameter {

    @Override
    protected void run(Condition condition) throws LKPException {
        StorageAccessor accessor = (StorageAccessor) getContext().getElement(
                "StorageAccessor");
        List<Model> results = new ArrayList<Model>();
        for (Direction dir : getURIDirections()) {
            results.add(accessor.search(dir));
        }
        getContext().putElement("ResultModel", results);
    }

    @Override
    protected void canRun() throws LKPException {
    }

}
