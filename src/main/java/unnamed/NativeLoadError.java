package unnamed;

/** The fallback loader when the image pipeline's own native loader is missing: the system's loader. */
public final class NativeLoadError implements NativeLoaderDelegate {
    @Override
    public boolean loadLibrary(String shortName) {
        System.loadLibrary(shortName);
        return true;
    }
}
