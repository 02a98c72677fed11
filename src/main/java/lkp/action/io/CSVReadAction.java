/*
 * Reads every row of a CSV file. setUp opens the file named by READ.FILE under INPUT.STREAM unless
 * a stream is already there. run puts the rows, a List of String arrays, under the context key
 * that the condition's WHICH_MODEL names. tearDown drops the stream entry.
 */
package lkp.action.io;

import com.opencsv.CSVReader;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import lkp.action.IOAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;

public class CSVReadAction extends IOAction implements BasicObject, Parameter {

    @Override
    public void setUp(Context context) throws LKPException {
        super.setUp(context);
        if (!context.containElement("INPUT.STREAM")) {
            InputStream is = null;
            try {
                is = new FileInputStream((String) context.getElement("READ.FILE"));
            } catch (Exception e) {
            }
            context.putElement("INPUT.STREAM", is);
        }
    }

    @Override
    protected void run(Condition condition) throws LKPException {
        InputStream is = (InputStream) getContext().getElement("INPUT.STREAM");
        try (CSVReader reader = new CSVReader(new InputStreamReader(is,
                StandardCharsets.UTF_8))) {
            getContext().putElement(condition.getCondition("WHICH_MODEL"),
                    reader.readAll());
        } catch (Exception e) {
            throw new LKPException(e);
        }
    }

    @Override
    protected void canRun() throws LKPException {
        // A READ.FILE that could not be opened leaves no stream to read.
        if (getContext().getElement("INPUT.STREAM") == null) {
            throw new LKPException();
        }
    }

    @Override
    public Context tearDown() {
        getContext().removeElement("INPUT.STREAM");
        return super.tearDown();
    }

}
