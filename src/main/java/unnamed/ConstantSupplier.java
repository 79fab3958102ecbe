/*
 * Supplier that always returns DefaultValues.DEFAULT. Its single instance lives in Holder, so it
 * is created the first time Holder.INSTANCE is read.
 */
package unnamed;

public final class ConstantSupplier implements ObjectSupplier {
    @Override
    public final Object get() {
        return DefaultValues.DEFAULT;
    }

    public static final class Holder {
        public static final ConstantSupplier INSTANCE = new ConstantSupplier();
    }
}
