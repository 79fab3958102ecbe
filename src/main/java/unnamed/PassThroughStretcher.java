/*
 * Singleton that copies audio samples from an input ShortBuffer to an output buffer. When the
 * output has less room, the excess input is cut; when it has more room, the work goes to
 * AudioStretcher.INSERT. get separately supplies a value from a static library accessor.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ShortBuffer;

public final class PassThroughStretcher implements AudioStretcher, ValueSupplier {
    public static final PassThroughStretcher instance = new PassThroughStretcher();

    @Override
    public Object get() {
        return com.google.android.gms.internal.measurement.r0.b.zza().y();
    }

    @Override
    public void stretch(@NonNull ShortBuffer shortBuffer, @NonNull ShortBuffer shortBuffer2, int channels) {
        if (shortBuffer.remaining() < shortBuffer2.remaining()) {
            AudioStretcher.INSERT.stretch(shortBuffer, shortBuffer2, channels);
        } else if (shortBuffer.remaining() > shortBuffer2.remaining()) {
            if (shortBuffer.remaining() < shortBuffer2.remaining()) {
                throw new IllegalArgumentException("Illegal use of CutAudioStretcher");
            }
            int remaining = shortBuffer.remaining() - shortBuffer2.remaining();
            // Example: with 10 samples remaining in and 6 out, the limit drops by 4 and six
            // samples are copied. The limit is then restored and position jumps to it, so the last
            // four are consumed without being written.
            shortBuffer.limit(shortBuffer.limit() - remaining);
            shortBuffer2.put(shortBuffer);
            shortBuffer.limit(shortBuffer.limit() + remaining);
            shortBuffer.position(shortBuffer.limit());
        } else if (shortBuffer.remaining() <= shortBuffer2.remaining()) {
            shortBuffer2.put(shortBuffer);
        } else {
            throw new IllegalArgumentException("Illegal use of PassThroughAudioStretcher");
        }
    }
}
