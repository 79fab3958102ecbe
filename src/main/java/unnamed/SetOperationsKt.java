/*
 * Set helpers: minus keeps the receiver's elements that are not in a second set, while plusElement
 * and plusCollection return LinkedHashSets holding the receiver's elements first, then the added
 * ones.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOperationsKt extends Catching {
    public static final Set minus(Set set, AbstractSet elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // An empty second set skips the loop and hands the whole receiver to w2.
        if (elements.isEmpty()) {
            return kotlin.collections.c.w2(set);
        }
        LinkedHashSet result = new LinkedHashSet<>();
        for (Object element : set) {
            if (!elements.contains(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public static final LinkedHashSet plusElement(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(CollectionUtils2.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    public static final LinkedHashSet plusCollection(Set set, Collection elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Integer num = null;
        if (elements instanceof Collection) {
            num = Integer.valueOf(set.size() + elements.size());
        }
        // Capacity comes from the combined sizes, e.g. sizes 3 and 4 give mapCapacity(7). Elements
        // already in set keep their first position and are not added twice.
        LinkedHashSet linkedHashSet = new LinkedHashSet(CollectionUtils2.mapCapacity(num != null ? num.intValue() : set.size() * 2));
        linkedHashSet.addAll(set);
        ListUtils.addAllTo(elements, linkedHashSet);
        return linkedHashSet;
    }
}
