/*
 * Something that is made ready from a context before use.
 */
package lkp.base;

public interface Initializable {

    void initialize(Context context) throws LKPException;

}
