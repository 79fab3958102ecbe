/*
 * Derives an entry's equality, hash and text from the subclass's getKey and getValue, and refuses
 * setValue, so the entry can't be changed through Map.Entry.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * A read-only map entry: subclasses give the key and value; equality and hash follow Map.Entry's contract.
 */
public abstract class BaseMapEntry<K, V> implements Map.Entry<K, V> {
    @Override
    public abstract K getKey();

    @Override
    public abstract V getValue();

    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> that = (Map.Entry<?, ?>) other;
        return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        K key = getKey();
        V value = getValue();
        // XOR of both hashes, null counting as 0, as Map.Entry specifies; key and value both "a"
        // hash to 0.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
