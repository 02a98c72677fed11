/*
 * Named string settings handed to every action of a platform pass.
 */
package lkp.base;

public interface Condition {

    void setCondition(String key, String value);

    String getCondition(String key);

}
