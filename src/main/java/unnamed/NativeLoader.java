/*
 * Holds one process-wide delegate for loading native libraries, set once by init and used by
 * loadLibrary, with every access to it guarded by the class lock.
 */
package unnamed;

public final class NativeLoader {
    public static NativeLoaderDelegate delegate;

    public static void init(NativeLoaderDelegate newDelegate) {
        boolean z;
        synchronized (NativeLoader.class) {
            z = delegate != null;
        }
        // A call made after the delegate is set returns quietly; the exception below arises only
        // when another thread sets it between the two locked blocks.
        if (z) {
            return;
        }
        synchronized (NativeLoader.class) {
            if (delegate == null) {
                delegate = newDelegate;
                return;
            }
            throw new IllegalStateException("Cannot re-initialize NativeLoader.");
        }
    }

    public static boolean loadLibrary(String str) {
        NativeLoaderDelegate nativeLoaderDelegate;
        synchronized (NativeLoader.class) {
            nativeLoaderDelegate = delegate;
            if (nativeLoaderDelegate == null) {
                throw new IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        return nativeLoaderDelegate.loadLibrary(str);
    }
}
