/*
 * Upsamples 16-bit mono or stereo PCM from rate i to rate i2 by writing every input frame in order
 * and inserting copies of the frame just written. Repeats are spread by comparing the fraction of
 * input frames left with the fraction of repeats left.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ShortBuffer;
import java.util.List;

public final class UpsampleAudioResampler implements AudioResampler, ValueSupplier {
    public static final UpsampleAudioResampler INSTANCE = new UpsampleAudioResampler();

    @Override
    public Object createConfig() {
        List defaults = FlagDefaults.values;
        return ((FlagSnapshot) com.google.android.gms.internal.measurement.p1.b.a.createConfig()).getValue();
    }

    @Override
    public void resample(@NonNull ShortBuffer shortBuffer, int i, @NonNull ShortBuffer shortBuffer2, int i2, int i3) {
        if (i > i2) {
            throw new IllegalArgumentException("Illegal use of UpsampleAudioResampler");
        }
        if (i3 != 1 && i3 != 2) {
            throw new IllegalArgumentException(CommonHelpers.appendInt("Illegal use of UpsampleAudioResampler. Channels:", i3));
        }
        int remaining = shortBuffer.remaining() / i3;
        // Number of extra frames to insert: rates 2 and 3 with 4 input frames give ceil(6) - 4 =
        // 2, and the loop writes in0, in0, in1, in2, in2, in3.
        int ceil = ((int) Math.ceil(((double) i2 / i) * remaining)) - remaining;
        float f = remaining;
        float f2 = remaining / f;
        float f3 = ceil;
        float f4 = ceil / f3;
        // interleave input samples with repeats of the last written sample
        while (true) {
            // Stops when the input is used up; input left after the repeats run out is still
            // copied here.
            if (remaining <= 0) {
                break;
            } else if (ceil <= 0 || f2 >= f4) {
                shortBuffer2.put(shortBuffer.get());
                if (i3 == 2) {
                    shortBuffer2.put(shortBuffer.get());
                }
                remaining--;
                f2 = remaining / f;
            } else {
                // Reads i3 samples back from the output position, so the first step must copy
                // input. It does, since both fractions start at 1 and ties favour input.
                shortBuffer2.put(shortBuffer2.get(shortBuffer2.position() - i3));
                if (i3 == 2) {
                    shortBuffer2.put(shortBuffer2.get(shortBuffer2.position() - i3));
                }
                ceil--;
                f4 = ceil / f3;
            }
        }
    }
}
