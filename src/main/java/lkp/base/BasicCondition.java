/*
 * Condition that keeps its settings in a map.
 */
package lkp.base;

import java.util.HashMap;
import java.util.Map;

public class BasicCondition implements Condition {

    /**
     * A key set twice keeps only its last value. getCondition gives null for a key never set.
     */
    private Map<String, String> m_conditions = new HashMap<String, String>();

    public void setCondition(String key, String value) {
        m_conditions.put(key, value);
    }

    public String getCondition(String key) {
        return m_conditions.get(key);
    }

}
