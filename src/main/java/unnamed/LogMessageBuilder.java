/*
 * Static string and value helpers plus two interface implementations: a cursor mapper that reports
 * whether a query returned any rows, and an interpolator that hands its input to Transition. The
 * static helpers share no state and work only on their arguments.
 */
package unnamed;

import android.database.Cursor;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.amazonaws.regions.Region;

import java.util.ArrayList;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class LogMessageBuilder implements EventStore.Mapper, Interpolator {

    public static int lengthPlus(String text, int extra) {
        // String.valueOf turns null into "null", so lengthPlus(null, 2) returns 6 instead of
        // throwing.
        return String.valueOf(text).length() + extra;
    }

    public static FieldValue squarePlus(FieldValue value, FieldValue first, FieldValue second) {
        // Computes value squared, then adds first, then second, in that call order.
        return value.square().add(first).add(second);
    }

    public static Region addRegion(String name, String domain, ArrayList regions) {
        Region region = new Region(name, domain);
        // The new region is added to the caller's list and also returned.
        regions.add(region);
        return region;
    }

    public static String appendException(Exception e, StringBuilder builder) {
        // The caller's builder is changed too, and the returned string is its whole content,
        // including earlier text.
        builder.append(e.toString());
        return builder.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendLong(StringBuilder builder, long value, String suffix) {
        // As with appendException, the caller's builder keeps the appended value and suffix.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    // Completes the pending class name, registers it under the key and starts the next one.
    public static StringBuilder registerAlgorithm(StringBuilder builder, String suffix, ConfigurableProvider provider, String key, String nextPrefix) {
        builder.append(suffix);
        provider.addAlgorithm(key, builder.toString());
        // The passed builder keeps the full registered name, while the returned one is new and
        // holds only nextPrefix.
        return new StringBuilder().append(nextPrefix);
    }

    @Override
    public Object apply(Object input) {
        // The result is boxed to Boolean: a cursor with zero rows gives false. The cursor is not
        // closed here.
        return ((Cursor) input).getCount() > 0;
    }

    @Override
    public float getInterpolation(float v) {
        return Transition.g(v);
    }
}
