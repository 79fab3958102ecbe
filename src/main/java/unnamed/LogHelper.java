/*
 * Gathers small unrelated helpers. It reports the app's target SDK level as text, serializes a
 * message to bytes with a shared encoder, and hands component lookup and interpolation to library
 * functions. It also builds or extends strings for names, tags and log lines. The static string
 * helpers either return a new String or append to a StringBuilder the caller supplies, which they
 * then mutate.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final
class LogHelper implements SessionInitiatePayloadOrBuilder, LibraryVersion.Extractor, ComponentProvider,
        Interpolator {
    @Override
    public String extract(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Returns an empty string when the context has no ApplicationInfo, and otherwise the
        // integer target level as decimal text.
        return appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
    }

    @Override
    public Object apply(Object arg) {
        Message arg1 = (Message) arg;
        Encoder encoder = Encoders.encoder;
        ByteArrayOutputStream dest = new ByteArrayOutputStream();
        try {
            // An IOException is swallowed, so the result then holds only the bytes written before
            // the failure, possibly none.
            encoder.encode(dest, arg1);
        } catch (IOException ignored) {
        }
        return dest.toByteArray();
    }

    @Override
    public Object getComponents(InputData arg) {
        return FirebaseSessionsRegistrar.a(arg);
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.h(f);
    }

    public static
    String generateTextFieldTag(AsnSequence container, StringBuilder builder) {
        // Appends the container's element count to the caller's builder and returns the builder's
        // whole content, so any earlier text is kept.
        builder.append(container.size());
        return builder.toString();
    }

    public static
    String generateName(String prefix, int type, String suffix, int v) {
        // Example: ("id", 3, "_", 7) gives "id3_7".
        return new StringBuilder(prefix).append(type).append(suffix).append(v).toString();
    }

    public static
    String generateNameQuoted(String prefix, Class clazz) {
        // The Class is appended through its toString, so the result is the prefix followed by
        // "class " or "interface " and the fully qualified name.
        return new StringBuilder(prefix).append(clazz).toString();
    }

    public static
    String generateName(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static
    String forwardEvents(StringBuilder string, int n, char suffix) {
        string.append(n);
        string.append(suffix);
        return string.toString();
    }

    public static
    String forwardEvents(StringBuilder string, String s, char suffix) {
        string.append(s);
        string.append(suffix);
        return string.toString();
    }

    public static
    StringBuilder generateSpinners(String prefix, int n, String suffix) {
        // Returns the builder rather than a String so callers can keep appending.
        return new StringBuilder(prefix).append(n).append(suffix);
    }

    public static
    StringBuilder generateSpinners(String prefix, long n, String suffix) {
        return new StringBuilder(prefix).append(n).append(suffix);
    }

    public static
    void logEvent(String prefix, String s, String tag) {
        // The tag is the last parameter but is passed first to Logger2.log, and the logged message
        // is prefix followed by s.
        Logger2.log(tag,
                new StringBuilder(prefix)
                        .append(s).toString());
    }

    /**
     * Only appends the four values in order to the given builder. Nothing is logged, and the
     * caller reads the result from that builder.
     */
    public static
    void logEvent(StringBuilder where, int n0, String m, int n1, String primals) {
        where.append(n0);
        where.append(m);
        where.append(n1);
        where.append(primals);
    }

}
