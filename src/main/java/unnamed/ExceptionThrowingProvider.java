/*
 * Supplies no value: the shared instance throws IllegalStateException on every get.
 */
package unnamed;

public final class ExceptionThrowingProvider implements ValueSupplier {
    public static final ExceptionThrowingProvider instance = new ExceptionThrowingProvider();

    @Override // unnamed.ValueSupplier
    public final Object get() {
        throw new IllegalStateException();
    }
}
