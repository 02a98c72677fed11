/*
 * Runs the actions added to it, in order, on one context.
 */
package lkp.base;

public interface Platform extends Initializable {

    void addActions(Action action);

    void execute(Condition condition) throws LKPException;

}
