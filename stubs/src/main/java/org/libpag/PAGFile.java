// Stand-in for libpag's PAGFile (the served AAR is native code that can't load here): holds the animation file's bytes.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** A PAG animation file, read from the app's assets; null when the asset is missing, as the real loader answers. */
public class PAGFile {
    public final String path;
    public final byte[] bytes;

    PAGFile(String path, byte[] bytes) {
        this.path = path;
        this.bytes = bytes;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            return new PAGFile(fileName, in.readAllBytes());
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(String path) {
        try {
            return new PAGFile(path, java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
