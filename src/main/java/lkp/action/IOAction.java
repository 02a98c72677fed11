/*
 * Base of the actions that read a file or stream into the context. setUp opens the file named by
 * READ.FILE under INPUT.STREAM unless a stream is already there; tearDown drops the stream entry.
 */
package lkp.action;

import java.io.FileInputStream;
import java.io.InputStream;

import lkp.base.Context;
import lkp.base.LKPException;

public abstract class IOAction extends BasicAction {

    @Override
    public void setUp(Context context) throws LKPException {
        super.setUp(context);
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
    }

    @Override
    public Context tearDown() {
        // Removing the entry makes the next setUp open READ.FILE again instead of finding this
        // stream.
        getContext().removeElement("INPUT.STREAM");
        return super.tearDown();
    }

}
