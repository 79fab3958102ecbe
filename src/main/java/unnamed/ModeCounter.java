/*
 * Counts occurrences of int values and reports the modes, meaning every value that shares the
 * highest count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ModeCounter {
    public final HashMap counts = new HashMap();

    public final int[] modes() {
        ArrayList arrayList = new ArrayList();
        // Starting at -1 lets the first entry win, and with no counts the result is an empty
        // array. Ties are kept: counts 4→2, 7→2 and 1→1 give 4 and 7, in HashMap iteration order.
        int i = -1;
        for (Map.Entry entry : (Set<Map.Entry>) this.counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > i) {
                i = ((Integer) entry.getValue()).intValue();
                arrayList.clear();
                arrayList.add(entry.getKey());
            } else if (((Integer) entry.getValue()).intValue() == i) {
                arrayList.add(entry.getKey());
            }
        }
        return kotlin.collections.CollectionsKt.toIntArray(arrayList);
    }

    public final void increment(int i) {
        HashMap hashMap = this.counts;
        Integer num = (Integer) hashMap.get(Integer.valueOf(i));
        if (num == null) {
            num = 0;
        }
        hashMap.put(Integer.valueOf(i), Integer.valueOf(num.intValue() + 1));
    }
}
