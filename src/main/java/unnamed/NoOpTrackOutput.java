/*
 * Throws away every sample it gets. Metadata and format calls do nothing, while sampleData and
 * sampleBytes still consume their input so positions move forward.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.EOFException;
import java.io.IOException;

public final class NoOpTrackOutput implements SampleOutput {
    @Override // unnamed.SampleOutput
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, @Nullable SampleOutput.CryptoData cryptoData) {
    }

    @Override // unnamed.SampleOutput
    public final void format(Format format) {
    }

    @Override // unnamed.SampleOutput
    public final int sampleData(DataSourceInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        // Peeked bytes are skipped first. Only when none are buffered is the source read into
        // scratch, capped at its length.
        int min = Math.min(input.peekLength, length);
        input.skipFromPeekBuffer(min);
        if (min == 0) {
            byte[] scratch = input.scratch;
            int readLength = Math.min(length, scratch.length);
            min = input.readFromSource(scratch, 0, readLength, 0, true);
        }
        // The position moves only by bytes really consumed. -1 marks end of input and is returned
        // when allowed, otherwise thrown as EOFException.
        if (min != -1) {
            input.position += min;
        }
        if (min != -1) {
            return min;
        }
        if (allowEndOfInput) {
            return -1;
        }
        throw new EOFException();
    }

    @Override // unnamed.SampleOutput
    public final void sampleBytes(int length, ParsableBytes data) {
        data.skipBytes(length);
    }
}
