// Stand-in for Fresco's NativeCodeInitializer: Fresco's native image code is not part of this build, so
// init fails as it does on a device without the library, and the caller falls back to its own loader.
package com.facebook.imagepipeline.nativecode;

import android.content.Context;

import java.io.IOException;

public class NativeCodeInitializer {
    public static void init(Context context) throws IOException {
        throw new UnsatisfiedLinkError("Fresco native code is not available");
    }
}
