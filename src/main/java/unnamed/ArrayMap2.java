/*
 * Implements a map over one flat array, with each key in an even slot and its value in the slot
 * right after it. Lookups scan linearly with equals, so null keys and values are allowed. put,
 * get, remove and containsKey all go through indexOfKey, which returns the key's array slot rather
 * than its pair number; callers shift it right by one or add one to reach the pair or the value.
 * Entries, the iterator and the entry set are live views that read the outer size and entries on
 * each call, so removals shift what they see.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ArrayMap2<K, V> extends AbstractMap<K, V> implements Cloneable {
    /**
     * Number of key-value pairs held; only the first size << 1 slots of entries are in use.
     */
    public int size;
    /**
     * Alternating keys and values; null until the first put and again after clear.
     */
    public Object[] entries;

    @Override
    public ArrayMap2<K, V> clone() {
        try {
            ArrayMap2<K, V> clone = (ArrayMap2)super.clone();

            // The array is copied so puts and removes on the clone leave this map's slots alone;
            // the keys and values themselves are shared.
            if (this.entries != null) {
                int length = this.entries.length;
                clone.entries = new Object[length];
                System.arraycopy(this.entries, 0, clone.entries, 0, length);
            }

            return clone;
        } catch (CloneNotSupportedException e) {
            // Impossible
            return null;
        }
    }

    /**
     * Returns the even slot of key, or -2 when absent; -2 makes get's + 1 give -1 and put's >> 1
     * give -1.
     */
    public int indexOfKey(Object key) {
        int size = this.size << 1;
        Object[] array = this.entries;
        for (int i = 0; i < size; i += 2)
            if (key == null ? array[i] == null : key.equals(array[i]))
                return i;

        return -2;
    }

    @Override
    public void clear() {
        this.size = 0;
        this.entries = null;
    }

    @Override
    public boolean containsKey(Object key) {
        return -2 != indexOfKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        int size = this.size << 1;
        Object[] array = this.entries;
        for (int i = 1; i < size; i += 2)
            if (value == null ? array[i] == null : value.equals(array[i]))
                return true;

        return false;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new EntrySet();
    }

    @Override
    public V get(Object key) {
        // A missing key gives -2 + 1 = -1, so null is returned.
        int i = indexOfKey(key) + 1;
        return i < 0 ? null : (V) this.entries[i];
    }

    @Override
    public V put(K key, V value) {
        // Turns the slot into a pair number; a missing key gives -2 >> 1 = -1 and is appended at
        // pair size.
        int i = indexOfKey(key) >> 1;

        if (i == -1) i = this.size;

        if (i < 0) throw new IndexOutOfBoundsException();

        int newSize = i + 1;
        if (newSize < 0) throw new IndexOutOfBoundsException();

        Object[] oldArray = this.entries;
        // Slots needed to hold pair i; pair 3 needs 8.
        int targetLength = newSize << 1;
        int oldLength = (oldArray == null) ? 0 : oldArray.length;

        if (targetLength > oldLength) {
            // Grows by half plus one, rounded up to even, so lengths run 0, 2, 4, 8, 14, 22; the
            // grown length is used only if it covers targetLength.
            int newLength = oldLength / 2 * 3 + 1;

            if (newLength % 2 != 0)
                newLength++;

            if (newLength >= targetLength)
                targetLength = newLength;

            if (targetLength == 0) {
                this.entries = null;
            } else if (this.size != 0 && targetLength == oldArray.length) {
                ;
            } else {
                this.entries = new Object[targetLength];

                // Only the used pairs are copied; slots past them stay null.
                if (this.size != 0)
                    System.arraycopy(oldArray, 0, this.entries, 0, this.size << 1);
            }
        }

        int j = (i << 1) + 1;

        Object obj = null;
        // Reads the value being replaced, which is null for a new pair.
        if (j >= 0) obj = this.entries[j];

        this.entries[(i << 1)] = key;
        this.entries[j] = value;

        // Size grows only on append; replacing an existing key leaves it unchanged.
        if (newSize > this.size) this.size = newSize;

        return (V) obj;
    }

    @Override
    public V remove(Object key) {
        return removeAt(indexOfKey(key));
    }

    /**
     * index is an array slot as returned by indexOfKey, not a pair number; an out-of-range index
     * or -2 returns null and changes nothing.
     */
    public V removeAt(int index) {
        int i = this.size << 1;

        if (index < 0 || index >= i) return null;

        int j = index + 1;

        Object old = (j < 0) ? null : this.entries[j];

        // Slots after the removed pair; with size 3 (6 slots) and index 2, 2 slots move left by
        // two.
        int rightCount = i - index - 2;

        if (rightCount != 0)
            System.arraycopy(this.entries, index + 2, this.entries, index, rightCount);

        this.size--;

        i -= 2;

        // Clears the old last pair so the array keeps no stale references and a later append reads
        // null as its previous value.
        this.entries[i] = null;
        this.entries[i + 1] = null;

        return (V) old;
    }

    @Override
    public int size() {
        return this.size;
    }

    /**
     * index is a pair number; the entry reads the map live, so after a shift it shows whatever
     * pair now has that index, and null once index reaches size.
     */
    public final class ArrayMapEntry implements Map.Entry<K, V> {
        public final int index;

        public ArrayMapEntry(int index) {
            this.index = index;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;

            if(obj instanceof Map.Entry){
                Map.Entry entry= (Map.Entry) obj;

                // Null-safe comparison of key and value, as the Map.Entry contract requires.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.getKey(), entry.getKey()) && kotlin.jvm.internal.Intrinsics.areEqual(this.getValue(), entry.getValue())? true: false;
            }

            return false;
        }

        @Override
        public K getKey() {
            if (this.index >= 0 && this.index < size) return (K) entries[index << 1];

            return null;
        }

        @Override
        public V getValue() {
            if (this.index >= 0 && this.index < size) {
                int i = (index << 1) + 1;

                if (i >= 0) return (V) entries[i];
            }

            return null;
        }

        @Override
        public int hashCode() {
            K key = getKey();
            V value = getValue();

            // Key hash XOR value hash, with null counting as 0, per the Map.Entry contract.
            return ((key == null) ? 0 : key.hashCode()) ^ ((value == null) ? 0 : value.hashCode());
        }

        @Override
        public V setValue(V value) {
            if (this.index < 0 || this.index >= size) throw new IndexOutOfBoundsException();

            int i = (index << 1) + 1;

            Object oldValue = (i < 0) ? null : entries[i];
            entries[i] = value;

            return (V) oldValue;
        }
    }

    public final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        /**
         * Pair number of the entry the next call to next returns.
         */
        public int cursor;
        /**
         * Set by remove and cleared by next, so two removes in a row throw.
         */
        public boolean removable;

        @Override
        public boolean hasNext() {
            return this.cursor < size;
        }

        @Override
        public Map.Entry<K, V> next() {
            int i = this.cursor;

            if (i == size) throw new NoSuchElementException();

            this.cursor = i + 1;
            this.removable = false;

            return new ArrayMapEntry(i);
        }

        @Override
        public void remove() {
            int i = this.cursor - 1;

            // Also throws before the first next, while cursor is still 0.
            if (this.removable || i < 0) throw new IllegalArgumentException();

            // Converts the pair number to an array slot; the cursor steps back because the
            // following pair has shifted into the removed place.
            removeAt(i << 1);

            this.cursor--;
            this.removable = true;

        }
    }

    /**
     * AbstractMap builds its key and value views, equals and hashCode on this set.
     */
    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {

        @Override
        public Iterator<Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return ArrayMap2.this.size;
        }

    }
}
