/*
 * Gives the SQL text for a request key. Every key is a line of lkp.properties, which Environment
 * copies into the context.
 */
package lkp.storage;

import lkp.base.Context;
import lkp.base.LKPException;

public class StorageModel {

    private Context m_context = null;

    public StorageModel(Context context) {
        m_context = context;
    }

    public String getSQL(String key) throws LKPException {
        Object sql = m_context.getElement(key);
        // A request key that names no SQL line is refused.
        if (sql == null) {
            throw new LKPException();
        }
        return (String) sql;
    }

}
