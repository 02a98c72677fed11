/*
 * One step of a platform pass: setUp on the shared context, canDo checks it may run, doIt runs
 * it, tearDown hands the context on.
 */
package lkp.base;

public interface Action {

    void setUp(Context context) throws LKPException;

    void canDo() throws LKPException;

    void doIt(Condition condition) throws LKPException;

    Context tearDown();

}
