/*
 * Map type that also offers unwrap, which yields some nullable object.
 */
package unnamed

public interface ObjectMap<K, V> : Map<K, V>
{
    public fun unwrap(): Any?
}
