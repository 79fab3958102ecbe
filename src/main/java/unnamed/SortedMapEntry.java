/*
 * Map entry for a SortedEntryMap, keyed by a Comparable and holding a mutable value. Entries order
 * by key alone, but equality and hash follow the Map.Entry rules on both key and value, so they
 * match any Map.Entry implementation. Value changes go through the owning map's mutability check
 * first.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(
            SortedEntryMap owner,
            Comparable key,
            Object value
    ) {
        super();
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException when other is not a SortedMapEntry, and NullPointerException
        // when this key is null.
        return this.key.compareTo(((SortedMapEntry) other).key);
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }

        if(!(object instanceof Map.Entry)) {
            return false;
        }

        Map.Entry entry = (Map.Entry)object;
        Object other_key = entry.getKey();
        Comparable _key = this.key;
        // Keys and values are compared null-safely, so two entries whose keys are both null can
        // still be equal.
        if(_key == null ? other_key == null : _key.equals(other_key)) {
            Object _value = this.value;
            Object other_value = entry.getValue();
            return _value == null ? other_value == null : _value.equals(other_value);
        }

        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable _key = this.key;
        int hashcode = _key == null ? 0 : _key.hashCode();
        Object _value = this.value;
        int hashcode1 = _value == null ? 0 : _value.hashCode();
        // XOR of the key and value hashes, with 0 standing in for null, which keeps the hash
        // consistent with equals. For example, a key hashing to 5 with a null value gives 5 ^ 0 =
        // 5.
        return hashcode ^ hashcode1;
    }

    @Override
    public final Object setValue(Object value) {
        // The check runs before the assignment, so if it throws, the stored value stays as it was.
        this.owner.ensureMutable();

        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        String key_string = String.valueOf(this.key);
        String value_string = String.valueOf(this.value);
        // For example, key "a" with value 1 gives "a=1", and nulls print as "null".
        return key_string + "=" + value_string;
    }
}
