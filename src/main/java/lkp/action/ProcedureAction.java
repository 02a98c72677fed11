/*
 * Base of the actions that turn what was read into what the storage actions take.
 */
package lkp.action;

public abstract class ProcedureAction extends BasicAction {
}
