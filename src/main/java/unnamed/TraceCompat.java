/*
 * Thin wrappers over platform calls: one begins an async trace section, the other sets
 * device-credential permission on a biometric prompt builder.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Trace;

public final class TraceCompat {
    public static void beginAsyncTrace(int i, String str) {
        Trace.beginAsyncSection(str, i);
    }

    public static void allowDeviceCredential(BiometricPrompt.Builder builder, boolean z) {
        builder.setDeviceCredentialAllowed(z);
    }
}
