/*
 * Converts a CSV table into RDF linked against a schema model. Row 0 of DataModel names a class
 * for each column, and each later row holds one instance per column; ResourceModel supplies the
 * schema. run checks that every header is declared a class and types each cell by its column's
 * class. It then finds properties whose rdfs:domain and rdfs:range match a pair of header classes
 * and links each row's cells through them. Finally it replaces ResourceModel with the union of
 * schema and generated triples. setUp must run first because it fills the fields the helpers
 * share.
 */
package lkp.action.procedure;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.util.ArrayList;
import java.util.List;

import lkp.action.ProcedureAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.RDFType;
import lkp.util.ResourceUtil;

public class CSVStoreProcedureAction extends ProcedureAction implements
        BasicObject, RDFType {

    /**
     * Rows of String array cells from DataModel; index 0 is the header.
     */
    private List m_lists = null;
    /**
     * Schema model from ResourceModel, searched for classes, domains and ranges.
     */
    private Model m_model = null;
    /**
     * Generated triples: cell types and cell-to-cell links.
     */
    private Model m_contents = null;
    /**
     * Header class resources, where position i matches CSV column i.
     */
    private List<Resource> m_index = null;
    /**
     * Found links, each stored as class, property, class; used only as a lookup by
     * registerCSVStatement.
     */
    private Model m_properties = null;

    @Override
    public void setUp(Context context) throws LKPException {
        super.setUp(context);

        m_lists = (List) context.getElement("DataModel");
        m_model = (Model) context.getElement("ResourceModel");
        m_contents = ModelFactory.createDefaultModel();
        m_index = new ArrayList<Resource>();
        m_properties = ModelFactory.createDefaultModel();
    }

    @Override
    protected void run(Condition condition) throws LKPException {
        // The whole action fails if any header is not declared an rdfs:Class in the schema.
        if (!checkCSVIndex()) {
            throw new LKPException();
        }

        // Must precede the steps below because it fills m_index.
        registerContents();

        List<List<Resource>> lists = createCombination(m_index);
        searchProperty(lists);
        registerCSVStatement();

        // Schema and generated data are merged so later readers of ResourceModel, such as
        // StoreModelAction, see both.
        getContext().putElement("ResourceModel",
                m_model.union(m_contents));
    }

    protected void canRun() throws LKPException {
    }

    /**
     * For each found link of class A through property p to class B, finds every column pair (i, j)
     * whose headers match A and B by string form. For each data row it then adds cell i, p, cell
     * j. For example, headers {Person, City} with a link Person livesIn City turn a row {x, y}
     * into x livesIn y. Duplicate headers produce links for every matching column.
     */
    private void registerCSVStatement() {
        StmtIterator it = m_properties.listStatements();
        while (it.hasNext()) {
            Statement st1 = it.nextStatement();
            Resource res1 = st1.getSubject();
            Property pre1 = st1.getPredicate();
            RDFNode obj1 = st1.getObject();

            for (int i = 0; i < m_index.size(); i++) {
                Resource res2 = m_index.get(i);
                for (int j = 0; j < m_index.size(); j++) {
                    Resource res3 = m_index.get(j);

                    if (res2.toString().equals(res1.toString())
                            && res3.toString().equals(obj1.toString())) {
                        // Starts at 1 to skip the header row.
                        for (int k = 1; k < m_lists.size(); k++) {
                            String[] contents = (String[]) m_lists.get(k);
                            Resource subj1 = m_contents.createResource(ResourceUtil.getURI(contents[i]));

                            Resource subj2 = m_contents.createResource(ResourceUtil.getURI(contents[j]));

                            Statement st2 = m_contents.createStatement(subj1,
                                    pre1, subj2);
                            m_contents.add(st2);
                        }
                    }
                }
            }
        }
    }

    /**
     * For each class pair (r1, r2), looks for a property s1 that the schema gives rdfs:domain r1.
     * A second scan of all statements then checks that s1 also has rdfs:range r2, and each match
     * is recorded as r1, s1, r2. The scans are nested, so the work for every pair grows with the
     * square of the schema size.
     */
    private void searchProperty(List<List<Resource>> lists) {
        for (int i = 0; i < lists.size(); i++) {
            Resource r1 = lists.get(i).get(0);
            Resource r2 = lists.get(i).get(1);

            StmtIterator it1 = m_model.listStatements();
            while (it1.hasNext()) {
                Statement st1 = it1.nextStatement();
                Resource s1 = st1.getSubject();
                Property p1 = st1.getPredicate();
                RDFNode o1 = st1.getObject();
                if (r1.toString().equals(o1.toString())
                        && p1.toString().equals("http://www.w3.org/2000/01/rdf-schema#domain")) {
                    StmtIterator it2 = m_model.listStatements();
                    while (it2.hasNext()) {
                        Statement st2 = it2.nextStatement();
                        Resource s2 = st2.getSubject();
                        Property p2 = st2.getPredicate();
                        RDFNode o2 = st2.getObject();

                        if (r2.toString().equals(o2.toString())
                                && p2.toString().equals("http://www.w3.org/2000/01/rdf-schema#range")
                                && s2.toString().equals(s1.toString())) {
                            Property pp = m_properties.createProperty(s1.toString());
                            Statement ss = m_properties.createStatement(r1, pp,
                                    r2);
                            m_properties.add(ss);
                        }
                    }
                }
            }
        }
    }

    // builds every ordered pair (res[i], res[(i + j) % n])
    private List<List<Resource>> createCombination(List<Resource> res) {
        List<List<Resource>> result = new ArrayList<List<Resource>>();
        for (int i = 0; i < res.size(); i++) {
            // With n = 3 and i = 1 the pairs are (r1, r1), (r1, r2) and (r1, r0), so self pairs
            // are included and n * n pairs result.
            for (int j = 0; j < res.size(); j++) {
                List<Resource> comb = new ArrayList<Resource>();
                comb.add(res.get(i));
                comb.add(res.get((i + j) % res.size()));
                result.add(comb);
            }
        }
        return result;
    }

    /**
     * Fills m_index from the header, then types each data cell as an instance of its column's
     * class via rdf:type. Data rows must not have more cells than the header, since cell j is
     * typed with m_index.get(j).
     */
    private void registerContents() {
        Property prop = m_contents.createProperty("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");
        String[] index = (String[]) m_lists.get(0);
        for (int i = 0; i < index.length; i++) {
            m_index.add(i,
                    m_contents.createResource(ResourceUtil.getURI(index[i])));
        }
        for (int i = 1; i < m_lists.size(); i++) {
            String[] contents = (String[]) m_lists.get(i);
            for (int j = 0; j < contents.length; j++) {
                Resource subj = m_contents.createResource(ResourceUtil.getURI(contents[j]));
                Statement stmt = m_contents.createStatement(subj, prop,
                        m_index.get(j));
                m_contents.add(stmt);
            }
        }
    }

    /**
     * Builds a scratch model asserting that each header's URI is an rdfs:Class, and succeeds only
     * if the schema contains all of those triples.
     */
    private boolean checkCSVIndex() {
        Model csvIndex = ModelFactory.createDefaultModel();
        Property prop = csvIndex.createProperty("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");
        Resource obj = csvIndex.createResource("http://www.w3.org/2000/01/rdf-schema#Class");
        String[] index = (String[]) m_lists.get(0);
        for (int i = 0; i < index.length; i++) {
            Resource subj = csvIndex.createResource(ResourceUtil.getURI(index[i]));
            Statement stmt = csvIndex.createStatement(subj, prop, obj);
            csvIndex.add(stmt);
        }
        if (!m_model.containsAll(csvIndex)) {
            return false;
        }
        return true;
    }

}
