/*
 * Loads one media chunk as a single sample. load resets sample-queue offsets and declares the
 * track format, then streams the chunk from the data source into one track, starting at the saved
 * position. Last it writes one metadata entry that covers every byte read.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class MediaChunkLoader extends BaseChunk {
    /**
     * Bytes read so far. A later load opens the range from here, so it resumes instead of starting
     * again.
     */
    public long loadPosition;
    public boolean loadCompleted;
    public final int trackIndex;
    public final Format trackFormat;

    public MediaChunkLoader(com.google.android.exoplayer2.upstream.a dataSource, DataRange dataRange, Format format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackIndex, Format trackFormat) {
        super(dataSource, dataRange, format, selectionReason, selectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackIndex = trackIndex;
        this.trackFormat = trackFormat;
    }

    @Override // unnamed.BaseChunk
    public final void load() throws IOException, InterruptedException {
        StatsSource source = this.dataSource;
        ChunkOutput chunkOutput = this.chunkOutput;
        // Each queue with a nonzero sample offset is set back to zero and flagged for format
        // adjustment.
        for (SampleQueue queue : chunkOutput.sampleQueues) {
            if (queue != null && queue.sampleOffsetUs != 0) {
                queue.sampleOffsetUs = 0L;
                queue.formatAdjustmentRequired = true;
            }
        }
        SampleOutput output = chunkOutput.track(this.trackIndex);
        output.format(this.trackFormat);
        try {
            long length = source.open(this.dataRange.subrange(this.loadPosition));
            // -1 means the length is unknown and stays -1. Otherwise it becomes the absolute end,
            // e.g. 400 remaining bytes from position 100 give 500.
            if (length != -1) {
                length += this.loadPosition;
            }
            DataSourceInput input = new DataSourceInput(this.dataSource, this.loadPosition, length);
            // Reads until the output returns -1 at end of input; each call may deliver any number
            // of bytes, and all are added to loadPosition.
            for (int result = 0; result != -1; result = output.sampleData(input, Integer.MAX_VALUE, true)) {
                this.loadPosition += result;
            }
            int sampleSize = (int) this.loadPosition;
            // The chunk becomes one sample with flag 1 whose size is the total bytes read, e.g.
            // 500.
            output.sampleMetadata(this.startTimeUs, 1, sampleSize, 0, null);
        } finally {
            // The source is closed even when reading throws; loadCompleted is then left false.
            Version.closeQuietly(source);
        }
        this.loadCompleted = true;
    }

    @Override // unnamed.BaseChunk
    public final void cancelLoad() {
    }

    @Override // unnamed.BaseChunk
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }
}
