/*
 * Locates a native library inside the app's installed APKs. It lists the base APK and any split
 * APKs, opens each one as a zip, and probes lib/<abi>/<name> for each supported ABI in order,
 * returning the first match together with its still-open zip.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibraryLocator implements NativeLibraryInstaller {
  /**
   * Close errors are swallowed, and null is ignored.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignored) {
      }
    }
  }

  public static NativeLibraryLocator.LibraryEntry findLibraryEntry(Context context, String[] supportedABIs, String libName, LinkerInstance log) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    String[] apkPaths;

    // The base APK always comes first, so it wins over splits that hold the same entry.
    if (applicationInfo.splitSourceDirs == null || applicationInfo.splitSourceDirs.length == 0) {
      apkPaths = new String[] {applicationInfo.sourceDir};
    } else {
      apkPaths = new String[applicationInfo.splitSourceDirs.length + 1];
      apkPaths[0] = applicationInfo.sourceDir;
      System.arraycopy(applicationInfo.splitSourceDirs, 0, apkPaths, 1, applicationInfo.splitSourceDirs.length);
    }

    ZipFile zipFile = null;

    for (String apkPath : apkPaths) {
      // Up to five attempts to open the APK
      for (int i = 0; i < 5; i++) {
        try {
          zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
          break;
        } catch (IOException e) {
        }
      }
      if (zipFile == null) {
        continue;
      }
      for (int i = 0; i < 5; i++) {
        for (String supportedABI : supportedABIs) {
          // Uses the platform separator, e.g. lib/arm64-v8a/libfoo.so on Android.
          String zipEntryPath = "lib" + File.separatorChar + supportedABI + File.separatorChar + libName;
          LinkerInstance.d("Looking for %s in APK %s...", zipEntryPath, apkPath);
          ZipEntry zipEntry = zipFile.getEntry(zipEntryPath);
          if (zipEntry != null) {

            // The zip is left open for the caller to read the entry and then close.
            return new NativeLibraryLocator.LibraryEntry(zipFile, zipEntry);
          }
        }
      }
      // Closed before moving on, so only a matching APK's zip stays open.
      closeQuietly(zipFile);
      zipFile = null;
    }

    return null;
  }

  public static final class LibraryEntry {

    public final ZipFile zipFile;
    public final ZipEntry entry;

    public LibraryEntry(ZipFile zipFile, ZipEntry entry) {
      this.zipFile = zipFile;
      this.entry = entry;
    }

  }

}
