/*
 * Reads RDF into a model. setUp gets the reader and initializes it on the context, where IOAction
 * has put the stream under INPUT.STREAM. run reads and publishes the result as ResourceModel.
 */
package lkp.action.io;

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

}
