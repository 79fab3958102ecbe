/*
 * Loads the native image transcoder library at most once; the flag is set only after a successful
 * load, so a failed load is tried again on the next call.
 */
package unnamed;

public final class NativeLibraryLoader {
    public static boolean loaded = false;

    public static synchronized void loadLibrary() {
        if (!loaded) {
            NativeLoader.loadLibrary("native-imagetranscoder");
            loaded = true;
        }
    }
}
