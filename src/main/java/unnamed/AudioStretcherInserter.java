/*
 * Stretches mono or stereo interleaved audio into a larger output buffer by interleaving the input
 * frames with evenly spread random noise frames whose samples lie between 0 and 299.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ShortBuffer;
import java.util.Random;

import com.otaliastudios.transcoder.stretch.AudioStretcher;

public final class AudioStretcherInserter implements AudioStretcher {
    public static final Random RANDOM = new Random();

    @Override // com.otaliastudios.transcoder.stretch.AudioStretcher
    public final void stretch(@NonNull ShortBuffer shortBuffer, @NonNull ShortBuffer shortBuffer2, int i) {
        if (shortBuffer.remaining() < shortBuffer2.remaining()) {
            if (i != 1 && i != 2) {
                throw new IllegalArgumentException("Illegal use of AudioStretcher.INSERT. Channels:" + i);
            }
            // Counts are in frames: stereo input of 8 shorts and output room of 14 gives 4 frames
            // to copy and floor(6 / 2) = 3 noise frames.
            int remaining = shortBuffer.remaining() / i;
            int floor = (int) Math.floor((double) (shortBuffer2.remaining() - shortBuffer.remaining()) / i);
            float f = (float) remaining;
            float f2 = f / f;
            float f3 = (float) floor;
            float f4 = f3 / f3;
            // Each side's fraction still left starts at 1.0 and the larger fraction goes next,
            // with ties favoring input; mono with 4 input and 2 noise frames writes copy, noise,
            // copy, copy, noise, and the loop stops once either count is zero.
            while (remaining > 0 && floor > 0) {
                if (f2 >= f4) {
                    shortBuffer2.put(shortBuffer.get());
                    if (i == 2) {
                        shortBuffer2.put(shortBuffer.get());
                    }
                    remaining--;
                    f2 = (((float) remaining) * 1.0f) / f;
                } else {
                    shortBuffer2.put((short) RANDOM.nextInt(300));
                    if (i == 2) {
                        shortBuffer2.put((short) RANDOM.nextInt(300));
                    }
                    floor--;
                    f4 = (((float) floor) * 1.0f) / f3;
                }
            }
            return;
        }
        throw new IllegalArgumentException("Illegal use of AudioStretcher.INSERT");
    }
}
