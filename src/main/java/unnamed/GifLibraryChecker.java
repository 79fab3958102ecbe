/*
 * Finds out once whether the GIF library's class can be loaded and caches the answer.
 * ensureGifLibrary turns a negative answer into a checked exception.
 */
package unnamed;

import net.mikaelzero.mojito.view.sketch.core.decode.NotFoundGifLibraryException;

import pl.droidsonroids.gif.GifDrawable;

public final class GifLibraryChecker {
    /**
     * 0 means not yet checked, 1 means found and -1 means missing; once set to 1 or -1 it is not
     * changed again.
     */
    public static int gifLibraryState;

    public static void ensureGifLibrary() throws NotFoundGifLibraryException {
        if (!isGifLibraryAvailable()) {
            throw new NotFoundGifLibraryException();
        }
    }

    public static boolean isGifLibraryAvailable() {
        if (gifLibraryState == 0) {
            synchronized (GifLibraryChecker.class) {
                // Checked again under the class lock so that threads racing on the first call
                // probe only once.
                if (gifLibraryState == 0) {
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        // Reading a static field forces the GIF library class to load.
                        int s = GifDrawable.s;
                        gifLibraryState = 1;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        gifLibraryState = -1;
                    }
                }
            }
        }
        return gifLibraryState == 1;
    }
}
