/*
 * Checks a list of Firebase components for conflicting providers and dependency cycles without
 * returning anything: it either completes or throws. Components are grouped by the interface they
 * provide, direct-injection requirements become edges between nodes, and the nodes are then peeled
 * off one at a time in the manner of a topological sort. A shortfall in the count of peeled nodes
 * raises a cycle error naming the components still tied up.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DependencyGraph {

    public static void resolveDependencies(ArrayList<Component<?>> list) {
        // The list size is later compared with the number of nodes peeled off; an empty list
        // finishes with nothing to do.
        int size = list.size();
        HashMap hashMap = new HashMap(size);
        for (Component<?> component : list) {
            ComponentNode node = new ComponentNode(component);
            Iterator<? extends Qualified<?>> it = component.getProvidedInterfaces().iterator();
            while (it.hasNext()) {
                Qualified<?> dependencyType = it.next();
                // A component that is not a value registers under a set key, and set keys accept many
                // providers.
                DependencyKey knownDependencies = new DependencyKey(dependencyType, !component.isValue());
                if (!hashMap.containsKey(knownDependencies)) {
                    hashMap.put(knownDependencies, new HashSet());
                }
                Set set = (Set) hashMap.get(knownDependencies);
                // Value keys take one provider only, so a second value component providing the
                // same interface throws here, while set keys keep every provider.
                if (set.isEmpty() || knownDependencies.isSetDependency) {
                    set.add(node);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", dependencyType));
                }
            }
        }
        Iterator it2 = hashMap.values().iterator();
        while (it2.hasNext()) {
            // A node providing several interfaces sits in several sets and is visited once per
            // set; the edge sets are HashSets, so the repeats add nothing.
            for (ComponentNode componentNode : (Set<ComponentNode>) it2.next()) {
                for (Dependency R : componentNode.component.getDependencies()) {
                    // Only direct-injection requirements add edges. A set requirement looks up the set key,
                    // and a key with no providers adds nothing.
                    if (R.isDirectInjection()) {
                        Set set2 = (Set) hashMap.get(new DependencyKey(R.getInterface(), R.isSet()));
                        if (set2 != null) {
                            Iterator it3 = set2.iterator();
                            while (it3.hasNext()) {
                                // After this step, a node's dependents set holds the providers it
                                // needs, and each provider's dependencies set holds the nodes that
                                // need it.
                                ComponentNode provider = (ComponentNode) it3.next();
                                componentNode.dependents.add(provider);
                                provider.dependencies.add(componentNode);
                            }
                        }
                    }
                }
            }
        }
        // ComponentNode keeps identity equality, so a node listed under several keys counts once
        // here.
        HashSet hashSet = new HashSet();
        Iterator it4 = hashMap.values().iterator();
        while (it4.hasNext()) {
            hashSet.addAll((Set) it4.next());
        }
        // The ready set starts with the nodes that no other node needs.
        HashSet hashSet2 = new HashSet();
        Iterator it5 = hashSet.iterator();
        while (it5.hasNext()) {
            ComponentNode candidate = (ComponentNode) it5.next();
            if (candidate.dependencies.isEmpty()) {
                hashSet2.add(candidate);
            }
        }
        int i = 0;
        // Each pass takes one ready node, counts it, and removes it from the needed-by sets of its
        // providers; a provider whose set empties becomes ready. Example: if A needs B, A is ready
        // first, then B, and the count reaches 2.
        while (!hashSet2.isEmpty()) {
            ComponentNode current = (ComponentNode) hashSet2.iterator().next();
            hashSet2.remove(current);
            i++;
            Iterator it6 = current.dependents.iterator();
            while (it6.hasNext()) {
                ComponentNode next = (ComponentNode) it6.next();
                next.dependencies.remove(current);
                if (next.dependencies.isEmpty()) {
                    hashSet2.add(next);
                }
            }
        }
        // A count that differs from the list size throws; the exception lists the components that
        // still both need and are needed by other nodes.
        if (i != size) {
            ArrayList arrayList = new ArrayList();
            Iterator it7 = hashSet.iterator();
            while (it7.hasNext()) {
                ComponentNode remaining = (ComponentNode) it7.next();
                if (!remaining.dependencies.isEmpty() && !remaining.dependents.isEmpty()) {
                    arrayList.add(remaining.component);
                }
            }
            throw new DependencyCycleException(arrayList);
        }
    }

    public static final class ComponentNode {
        public final HashSet<ComponentNode> dependents = new HashSet<>();
        public final HashSet<ComponentNode> dependencies = new HashSet<>();
        public final Component<?> component;

        public ComponentNode(Component<?> component) {
            this.component = component;
        }
    }

    /**
     * Map key pairing a provided interface with whether it is a set binding; two keys are equal
     * only when both parts match, and hashCode mixes the same two parts.
     */
    public static final class DependencyKey {
        public final Qualified<?> dependency;
        public final boolean isSetDependency;

        @Override
        public final int hashCode() {
            return ((this.dependency.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.isSetDependency).hashCode();
        }

        public DependencyKey(Qualified dependencyType, boolean z) {
            this.dependency = dependencyType;
            this.isSetDependency = z;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof DependencyKey)) {
                return false;
            }
            DependencyKey dependencyKey = (DependencyKey) obj;
            if (!dependencyKey.dependency.equals(this.dependency) || dependencyKey.isSetDependency != this.isSetDependency) {
                return false;
            }
            return true;
        }

        public DependencyKey() {
            throw null;
        }
    }
}
