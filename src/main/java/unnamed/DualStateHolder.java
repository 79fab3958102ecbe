/*
 * Holds a primary and a secondary NodeState plus a list of child states, and copies them by
 * cloning.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class DualStateHolder {
    public NodeState primaryState;
    public NodeState secondaryState;
    public final ArrayList<NodeState> children;

    public DualStateHolder() {
        this.primaryState = new NodeState(null, "", 0L);
        this.secondaryState = new NodeState(null, "", 0L);
        ArrayList<NodeState> arrayList = new ArrayList<>();
        this.children = arrayList;
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        // The copy's secondary is cloned from the cloned primary, not from this holder's
        // secondary, and each child is cloned in order.
        DualStateHolder copy = new DualStateHolder(this.primaryState.clone());
        Iterator<NodeState> it = this.children.iterator();
        while (it.hasNext()) {
            copy.children.add(it.next().clone());
        }
        return copy;
    }

    public DualStateHolder(NodeState processTreeNode) {
        this.primaryState = processTreeNode;
        // The primary is the given object itself, while the secondary is a separate clone of it.
        this.secondaryState = processTreeNode.clone();
        ArrayList<NodeState> arrayList = new ArrayList<>();
        this.children = arrayList;
    }
}
