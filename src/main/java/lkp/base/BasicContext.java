/*
 * Context that keeps its elements in a map.
 */
package lkp.base;

import java.util.HashMap;
import java.util.Map;

public class BasicContext implements Context {

    /**
     * One map backs all four methods. containElement tells a key stored with a null value apart
     * from a missing key, where getElement gives null for both.
     */
    private Map<String, Object> m_elements = new HashMap<String, Object>();

    public void putElement(String key, Object value) {
        m_elements.put(key, value);
    }

    public Object getElement(String key) {
        return m_elements.get(key);
    }

    public boolean containElement(String key) {
        return m_elements.containsKey(key);
    }

    /**
     * Removing a key that is not there does nothing.
     */
    public void removeElement(String key) {
        m_elements.remove(key);
    }

}
