/*
 * Stateless singleton serving two unrelated interfaces. As a resampler it copies the input samples
 * to the output unchanged; as a value supplier it returns an int obtained from the measurement
 * library.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ShortBuffer;
import java.util.List;

public final class PassThroughResampler implements AudioResampler, ValueSupplier {
    public static final PassThroughResampler INSTANCE = new PassThroughResampler();

    @Override // unnamed.AudioResampler
    public void resample(@NonNull ShortBuffer input, int channels, @NonNull ShortBuffer output, int outCount, int remaining) {
        // channels and outCount must match. put then copies every remaining input sample, advances
        // both buffers, and throws BufferOverflowException if the output has too little room.
        if (channels != outCount) {
            throw new IllegalArgumentException("Illegal use of PassThroughAudioResampler");
        }
        output.put(input);
    }

    @Override // unnamed.ValueSupplier
    public Object get() {
        List flags = MeasurementFlags.ALL;
        // The int result is autoboxed to an Integer to fit the Object return type.
        return (int) com.google.android.gms.internal.measurement.r0.b.zza().f();
    }
}
