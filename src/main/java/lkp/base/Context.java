/*
 * Shared element store that the actions of one run read from and write to.
 */
package lkp.base;

public interface Context {

    void putElement(String key, Object value);

    Object getElement(String key);

    boolean containElement(String key);

    void removeElement(String key);

}
