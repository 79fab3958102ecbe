/*
 * Loads native libraries from the app's native library directory by handing each request to a
 * DirectorySoSource built over that directory. The application context is kept when available,
 * otherwise the context passed in. updateNativeLibraryDir reads the directory again through a
 * fresh package context. If it has moved, a new DirectorySoSource and context are swapped in, so
 * later loads and lookups use the new path.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.util.Log;

import com.facebook.soloader.DirectorySoSource;

import java.io.File;
import java.io.IOException;

/**
 * A source that loads libraries from the application's native library directory.
 */
public final class NativeLibrarySoSource extends SoSourceBase {

    /**
     * Flags given to each DirectorySoSource built here; updateNativeLibraryDir adds bit 1 to them
     * for good.
     */
    public int flags;
    public DirectorySoSource directorySource;
    public Context context;

    public NativeLibrarySoSource(Context context, int flags) {
        this.context = context.getApplicationContext();
        if (this.context == null) {
            Log.w(
                "SoLoader",
                "context.getApplicationContext returned null, holding reference to original context."
                    + "ApplicationSoSource fallbacks to: "
                    + context.getApplicationInfo().nativeLibraryDir);
            this.context = context;
        }
        this.flags = flags;
        this.directorySource =
            new DirectorySoSource(new File(this.context.getApplicationInfo().nativeLibraryDir), flags);
    }

    @Override
    public int loadLibrary(String name, int flags, StrictMode.ThreadPolicy policy) throws IOException {
        return this.directorySource.loadLibrary(name, flags, policy);
    }

    @Override
    public void prepare(int flags) throws IOException {
        // Nothing to prepare.
    }

    @Override
    public File getLibraryFile(String soName) throws IOException {
        // Looks only in the current directory and returns null, not an error, when the file is
        // absent.
        File file = new File(this.directorySource.soDirectory, soName);
        return !file.exists() ? null : file;
    }

    public boolean updateNativeLibraryDir() throws IOException {
        File currentNativeLibDir = this.directorySource.soDirectory;
        Context context = this.context;

        final File newNativeLibDir;
        try {
            // A new package context shows the current nativeLibraryDir rather than the one held by
            // the stored context; a missing package becomes an unchecked exception.
            context = context.createPackageContext(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        newNativeLibDir = new File(context.getApplicationInfo().nativeLibraryDir);
        if (!currentNativeLibDir.equals(newNativeLibDir)) {
            Log.d(
                "SoLoader",
                "Native library directory updated from "
                    + currentNativeLibDir
                    + " to "
                    + newNativeLibDir);
            flags |= 1;
            this.directorySource = new DirectorySoSource(newNativeLibDir, flags);
            this.context = context;

            // True tells the caller the directory changed; false means nothing was rebuilt.
            return true;
        } else return false;
    }

    @Override
    public String toString() {
        return this.directorySource.toString();
    }
}
