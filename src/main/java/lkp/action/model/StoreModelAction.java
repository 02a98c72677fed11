/*
 * Writes every statement of the context's ResourceModel to storage. setUp picks the model up from
 * the context. run turns each statement into a CREATE_STATEMENT request for the StorageAccessor
 * that DBAction.setUp publishes.
 */
package lkp.action.model;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import lkp.action.ModelAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.storage.StorageAccessor;
import lkp.util.Direction;

public class StoreModelAction extends ModelAction implements BasicObject,
        Parameter {

    @Override
    public void setUp(Context context) throws LKPException {
        super.setUp(context);
        setModel((Model) context.getElement("ResourceModel"));
    }

    @Override
    protected void run(Condition condition) throws LKPException {
        StorageAccessor accessor = (StorageAccessor) getContext().getElement(
                "StorageAccessor");
        // Ids start above the largest one already stored and grow by one per statement. With a
        // stored maximum of 7 and three statements, the ids are 8, 9 and 10.
        int graphId = accessor.getMaxGraphID() + 1;

        StmtIterator it = getModel().listStatements();
        while (it.hasNext()) {
            // Each statement gets its own request of four values.
            Direction params = new Direction();
            Statement st = it.nextStatement();
            Resource res = st.getSubject();
            Property prop = st.getPredicate();
            RDFNode obj = st.getObject();
            params.setKey("CREATE_STATEMENT");
            // Subject, predicate and object are passed in their toString forms, followed by the
            // id.
            params.addValue(res.toString());
            params.addValue(prop.toString());
            params.addValue(obj.toString());
            params.addValue(Integer.toString(graphId++));
            accessor.insert(params);
        }
    }

    @Override
    protected void canRun() throws LKPException {
    }

}
