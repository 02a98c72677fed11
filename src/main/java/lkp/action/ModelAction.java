/*
 * Base of the actions that work on a Jena model or on the requests under ConditionModel. The bare
 * ids of a request are turned into URIs here, in one place.
 */
package lkp.action;

import com.hp.hpl.jena.rdf.model.Model;

import java.util.ArrayList;
import java.util.List;

import lkp.util.Direction;
import lkp.util.ResourceUtil;

public abstract class ModelAction extends BasicAction {

    private Model m_model = null;

    public Model getModel() {
        return m_model;
    }

    public void setModel(Model model) {
        m_model = model;
    }

    /**
     * The Directions under ConditionModel with every value turned into a URI through
     * ResourceUtil.getURI, in the same order.
     */
    protected List<Direction> getURIDirections() {
        List<Direction> result = new ArrayList<Direction>();
        for (Object element : (List<?>) getContext().getElement("ConditionModel")) {
            Direction request = (Direction) element;
            Direction dir = new Direction();
            dir.setKey(request.getKey());
            for (String value : request.getValues()) {
                dir.addValue(ResourceUtil.getURI(value));
            }
            result.add(dir);
        }
        return result;
    }

}
