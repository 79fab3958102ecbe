/*
 * Builds a composite of two model-info factories. The generated factory is always first. The
 * second comes from a static getInstance method called through reflection, or is a shared fallback
 * when that lookup or call throws.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class SchemaRegistryHolder {
    public static final UnsupportedModelFactory FALLBACK_POOL = new UnsupportedModelFactory();
    public final CompositeModelInfoFactory registry;

    public SchemaRegistryHolder() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ModelInfoFactory[] factories = new ModelInfoFactory[2];
        factories[0] = GeneratedModelInfoFactory.INSTANCE;

        ModelInfoFactory secondFactory;
        try {
            // Looked up reflectively; falls back when the class is not available
            secondFactory = (ModelInfoFactory) com.google.protobuf.n.class.getDeclaredMethod("getInstance").invoke(null);
        }
        catch (Exception e) {
            // Any exception from the reflective lookup or call lands here, including a missing
            // method or a failure inside getInstance. FALLBACK_POOL is one static instance shared
            // by every holder.
            secondFactory = FALLBACK_POOL;
        }

        factories[1] = secondFactory;
        CompositeModelInfoFactory composite = new CompositeModelInfoFactory(factories);

        this.registry = composite;
    }
}
