// Stand-in for Facebook's SoLoader (native library loader): no native libraries are part of this build,
// so init only records that it ran.
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;

public class SoLoader {
    private static volatile boolean initialized;

    public static void init(Context context, int flags) throws IOException {
        if (context == null) throw new IOException("no context");
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
