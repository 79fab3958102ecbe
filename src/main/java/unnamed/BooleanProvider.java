/*
 * Holds a Boolean fixed at construction and hands it back unchanged, as an Object, from every get
 * call.
 */
package unnamed;

/**
 * 对布尔类型对象的包装
 */
public final class BooleanProvider
        implements ValueSupplier<Object> {
    public final Object value;

    public BooleanProvider(Boolean value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
