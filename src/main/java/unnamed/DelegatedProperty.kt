/*
 * Describes a property that can be read as a function of its receiver T, with access to the
 * delegate object behind it for a given receiver.
 */
package unnamed

public interface DelegatedProperty<T, V> : PropertyDescriptor<V>, Function1<T, V> {
    public fun getDelegate(thisRef: T): Any?

    public override val getter: DelegatedProperty.Getter<T, V>


   public interface Getter<T, V> : PropertyDescriptor.Getter<V>, Function1<T, V> {
   }
}
