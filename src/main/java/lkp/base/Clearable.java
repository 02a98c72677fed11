/*
 * Something whose held state can be emptied.
 */
package lkp.base;

public interface Clearable {

    void clear();

}
