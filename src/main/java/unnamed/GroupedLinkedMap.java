/*
 * Pool of values grouped by key: a circular doubly linked list of entries around a sentinel head,
 * plus a HashMap for lookup. get moves a key to the front and pops its newest value, put adds new
 * keys at the back, and evictLast scans from the back. Any key not kept, because an equal one is
 * stored or its group is dropped, gets onEvict.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends Evictable, V> {
    public final Entry2<K, V> head = new Entry2<>();
    public final HashMap keyToEntry = new HashMap();

    /**
     * Even a miss links an empty entry at the front. Example: put(A,1), put(B,2), get(A) returns 1
     * and moves A forward, so evictLast then returns 2 from B.
     */
    public final V get(K k) {
        Entry2 entry2 = (Entry2) this.keyToEntry.get(k);
        if (entry2 == null) {
            entry2 = new Entry2(k);
            this.keyToEntry.put(k, entry2);
        } else {
            k.onEvict();
        }
        // Unlinking a new entry, whose links point to itself, changes nothing.
        Entry2<K, V> entry22 = entry2.prev;
        entry22.next = entry2.next;
        entry2.next.prev = entry22;
        Entry2<K, V> entry23 = this.head;
        entry2.prev = entry23;
        Entry2<K, V> entry24 = entry23.next;
        entry2.next = entry24;
        entry24.prev = entry2;
        entry2.prev.next = entry2;
        ArrayList arrayList = entry2.values;
        // Each group acts as a stack: the last value put comes back first, or null when empty.
        return (V) (arrayList != null && arrayList.size() > 0 ? entry2.values.remove(entry2.values.size() - 1) : null);
    }

    public final void put(K k, V v) {
        HashMap hashMap = this.keyToEntry;
        Entry2 entry2 = (Entry2) hashMap.get(k);
        if (entry2 == null) {
            entry2 = new Entry2(k);
            // Links the new entry just before head, at the back that evictLast reaches first.
            Entry2<K, V> entry22 = entry2.prev;
            entry22.next = entry2.next;
            entry2.next.prev = entry22;
            Entry2<K, V> entry23 = this.head;
            entry2.prev = entry23.prev;
            entry2.next = entry23;
            entry23.prev = entry2;
            entry2.prev.next = entry2;
            hashMap.put(k, entry2);
        } else {
            k.onEvict();
        }
        ArrayList arrayList = entry2.values;
        // A value equal to one already in the group is not added again.
        if (!(arrayList != null && arrayList.contains(v))) {
            if (entry2.values == null) {
                entry2.values = new ArrayList();
            }
            entry2.values.add(v);
        }
    }

    public final V evictLast() {
        Entry2<K, V> entry2 = this.head;
        // An entry with no value left is unlinked, removed from the map and its key notified
        // before the walk goes on; null comes back only after every group is dropped.
        for (Entry2<K, V> entry22 = entry2.prev; !entry22.equals(entry2); entry22 = entry22.prev) {
            V v = null;
            ArrayList arrayList = entry22.values;
            if (arrayList != null && arrayList.size() > 0) {
                v = (V) entry22.values.remove(entry22.values.size() - 1);
            }
            if (v != null) {
                return v;
            }
            Entry2<K, V> entry23 = entry22.prev;
            entry23.next = entry22.next;
            entry22.next.prev = entry23;
            this.keyToEntry.remove(entry22.key);
            ((Evictable) entry22.key).onEvict();
        }
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        Entry2<K, V> entry2;
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean z = false;
        Entry2<K, V> entry22 = this.head;
        Entry2<K, V> entry23 = entry22.next;
        while (true) {
            entry2 = entry22;
            if (entry23.equals(entry2)) {
                break;
            }
            z = true;
            sb.append('{');
            sb.append(entry23.key);
            sb.append(':');
            ArrayList arrayList = entry23.values;
            sb.append(arrayList != null ? arrayList.size() : 0);
            sb.append("}, ");
            entry23 = entry23.next;
            entry22 = entry2;
        }
        if (z) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    public static final class Entry2<K, V> {
        public ArrayList values;

        public Entry2<K, V> prev;

        public Entry2<K, V> next;

        public final K key;

        public Entry2() {
            this(null);
        }

        public Entry2(K k) {
            this.prev = this;
            this.next = this;
            this.key = k;
        }
    }
}
