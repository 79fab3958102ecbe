/*
 * Runs two ordered maps of script functions against a node state, calling each with one shared
 * wrapper around it. ruleMap entries run first, in ascending key order, and each can have its
 * change to secondaryState rolled back; followUpRules then run in key order with no rollback.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

public final class RuleEvaluator {
    public final TreeMap ruleMap;
    public final TreeMap followUpRules;

    public RuleEvaluator() {
        this.ruleMap = new TreeMap();
        this.followUpRules = new TreeMap();
    }

    public final void evaluate(Scope execution, DualStateHolder nodeState) {
        StateWrapper wrapper = new StateWrapper(nodeState);
        for (Integer num : (Set<Integer>) this.ruleMap.keySet()) {
            NodeState savedState = nodeState.secondaryState;
            // A fresh snapshot is taken before each rule, so a rollback undoes only that rule: if
            // rule 1 returns 1 and rule 2 returns 2, rule 1's change stays.
            NodeState oldState = savedState.clone();
            Value value = ((FunctionValue) this.ruleMap.get(num)).call(execution, Collections.singletonList(wrapper));
            int b = value instanceof NumberValue2 ? OperatorUtil.toInt(value.getNumber()) : -1;
            // A result of 2 or a non-numeric result restores the earlier state
            if (b == 2 || b == -1) {
                nodeState.secondaryState = oldState;
            }
        }
        for (Integer num2 : (Set<Integer>) this.followUpRules.keySet()) {
            Value value2 = ((FunctionValue) this.followUpRules.get(num2)).call(execution, Collections.singletonList(wrapper));
            if (value2 instanceof NumberValue2) {
                OperatorUtil.toInt(value2.getNumber());
            }
        }
    }
}
