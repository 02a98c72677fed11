/*
 * Reads RDF/XML from the stream under INPUT.STREAM into a Jena model.
 */
package lkp.io;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;

import java.io.InputStream;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;

public class RDFReader implements Initializable {

    private InputStream m_stream = null;

    private Model m_model = null;

    public static RDFReader getReader() {
        return new RDFReader();
    }

    public void initialize(Context context) throws LKPException {
        m_stream = (InputStream) context.getElement("INPUT.STREAM");
    }

    public void read() throws LKPException {
        // A file that could not be opened leaves no stream, which fails here as bad RDF does.
        if (m_stream == null) {
            throw new LKPException();
        }
        try (InputStream is = m_stream) {
            Model model = ModelFactory.createDefaultModel();
            model.read(is, null);
            m_model = model;
        } catch (Exception e) {
            throw new LKPException(e);
        }
    }

    public Model getModel() {
        return m_model;
    }

}
