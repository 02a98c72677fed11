/*
 * The storage operations of the actions. A Direction's key picks the SQL line and its values fill
 * the parameters in order.
 */
package lkp.storage;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;

import lkp.base.LKPException;
import lkp.util.Direction;

public class StorageAccessor {

    private StorageModel m_model = null;

    private StorageExecutor m_executor = null;

    public StorageAccessor(StorageModel model, StorageExecutor executor) {
        m_model = model;
        m_executor = executor;
    }

    public void dropStorage() throws LKPException {
        m_executor.update(m_model.getSQL("DROP_STORAGE"));
    }

    public void createStorage() throws LKPException {
        m_executor.update(m_model.getSQL("CREATE_STORAGE"));
    }

    /**
     * The largest stored graph id, 0 when the table is empty.
     */
    public int getMaxGraphID() throws LKPException {
        String max = m_executor.query(m_model.getSQL("MAX_GRAPH_ID")).get(0)[0];
        return max == null ? 0 : Integer.parseInt(max);
    }

    public void insert(Direction dir) throws LKPException {
        change(dir);
    }

    public void update(Direction dir) throws LKPException {
        change(dir);
    }

    public void delete(Direction dir) throws LKPException {
        change(dir);
    }

    /**
     * A model holding a statement per matching row of subject, predicate and object.
     */
    public Model search(Direction dir) throws LKPException {
        Model model = ModelFactory.createDefaultModel();
        for (String[] row : m_executor.query(m_model.getSQL(dir.getKey()),
                dir.getValues())) {
            model.add(model.createResource(row[0]),
                    model.createProperty(row[1]), model.createResource(row[2]));
        }
        return model;
    }

    private void change(Direction dir) throws LKPException {
        m_executor.update(m_model.getSQL(dir.getKey()), dir.getValues());
    }

}
