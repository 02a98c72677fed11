/*
 * Platform that runs the actions added since the last execute, one after the other, each from
 * setUp to tearDown, and then forgets them. The context each tearDown returns goes to the next.
 */
package lkp.platform;

import java.util.ArrayList;
import java.util.List;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.base.Platform;

public class BasicPlatform implements Platform {

    private Context m_context = null;

    private List<Action> m_actions = new ArrayList<Action>();

    public void initialize(Context context) throws LKPException {
        m_context = context;
    }

    public void addActions(Action action) {
        m_actions.add(action);
    }

    public void execute(Condition condition) throws LKPException {
        List<Action> actions = new ArrayList<Action>(m_actions);
        m_actions.clear();
        for (Action action : actions) {
            action.setUp(m_context);
            action.canDo();
            action.doIt(condition);
            m_context = action.tearDown();
        }
    }

}
