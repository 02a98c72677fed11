/*
 * Reads every row of the CSV stream that IOAction puts under INPUT.STREAM. run puts the rows, a
 * List of String arrays, under the context key that the condition's WHICH_MODEL names.
 */
package lkp.action.io;

import com.opencsv.CSVReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import lkp.action.IOAction;
import lkp.base.Condition;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;

public class CSVReadAction extends IOAction implements BasicObject, Parameter {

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

}
