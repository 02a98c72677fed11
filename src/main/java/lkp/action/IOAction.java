/*
 * Base of the actions that read a file or stream into the context.
 */
package lkp.action;

public abstract class IOAction extends BasicAction {
}
