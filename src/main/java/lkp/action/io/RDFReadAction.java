/*
 * Reads RDF into a model. setUp gets the reader and, unless a stream is already present under
 * INPUT.STREAM, opens the file named by READ.FILE and stores it there before initializing the
 * reader on the context. run reads and publishes the result as ResourceModel. tearDown drops the
 * stream entry.
 */
package lkp.action.io;

import java.io.FileInputStream;
import java.io.InputStream;

import lkp.action.IOAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.io.RDFReader;
import lkp.name.BasicObject;
import lkp.name.Parameter;

public class RDFReadAction extends IOAction implements BasicObject, Parameter {

    private RDFReader m_reader = null;

    @Override
    public void setUp(Context context) throws LKPException {
        super.setUp(context);
        m_reader = RDFReader.getReader();
        InputStream is = null;
        // A caller may preset INPUT.STREAM to read from a source other than READ.FILE.
        if (!context.containElement("INPUT.STREAM")) {
            String file = (String) context.getElement("READ.FILE");
            try {
                is = new FileInputStream(file);
            } catch (Exception e) {
            }
            context.putElement("INPUT.STREAM", is);
        }
        m_reader.initialize(context);
    }

    @Override
    protected void run(Condition condition) throws LKPException {
        m_reader.read();
        getContext().putElement("ResourceModel", m_reader.getModel());
    }

    @Override
    protected void canRun() throws LKPException {
        if (m_reader == null) {
            throw new LKPException();
        }
    }

    @Override
    public Context tearDown() {
        // Removing the entry makes the next setUp open READ.FILE again instead of finding this
        // stream.
        getContext().removeElement("INPUT.STREAM");
        return super.tearDown();
    }

}
