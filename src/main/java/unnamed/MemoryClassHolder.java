/*
 * Exposes the libcore.io.Memory class object through memoryClass, plus a constant ZERO fixed at 0.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryClassHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        Class<Memory> memoryType = Memory.class;
    }

    public static Class memoryClass() {
        return Memory.class;
    }
}
