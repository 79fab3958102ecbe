/*
 * Loads one media chunk through an extractor into the base class's sample output and can resume
 * after a failure. load first aligns every sample buffer to sampleOffset and initializes the
 * extractor wrapper, but only while bytesLoaded is zero. It then opens the request from
 * bytesLoaded onward and reads until the extractor returns non-zero or cancelLoad sets the flag.
 * bytesLoaded and loadFinished carry state between calls.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class MediaChunkLoader2 extends MediaChunkBase {
    /**
     * One holder is passed to every extractor.read call made by every instance of this class.
     */
    public static final LongBox SHARED_HOLDER = new LongBox();
    public final int chunkIndex;
    public final ExtractorWrapper trackOutputProvider;
    public boolean loadFinished;
    public long bytesLoaded;
    /**
     * Volatile, so a cancelLoad call from another thread is seen by the read loop at its next
     * check.
     */
    public volatile boolean loadCanceled;
    public final long sampleOffset;

    public MediaChunkLoader2(
            com.google.android.exoplayer2.upstream.a dataSource, SourceDataRequest dataSpec, Format trackFormat,
            int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long clippedEndTimeUs,
            long chunkIndex, long chunkDurationUs, int sampleOffsetUs, long chunk, ExtractorWrapper formatEvaluatorData) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs,
                clippedEndTimeUs, chunkIndex, chunkDurationUs);
        this.chunkIndex = sampleOffsetUs;
        this.sampleOffset = chunk;
        this.trackOutputProvider = formatEvaluatorData;
    }

    @Override
    public final void load() throws IOException, InterruptedException {
        // Setup runs only before any bytes are consumed; a repeated call after a partial load
        // skips it and goes straight to reading.
        if (bytesLoaded == 0) {
            ChunkOutput baseMediaChunkOutput = output;
            long trackEndTimeUs = sampleOffset;

            for (SampleBuffer track : baseMediaChunkOutput.sampleBuffers) {
                // Buffers whose offset already equals sampleOffset are left alone, so
                // formatAdjustmentRequired is raised only when the offset actually changes.
                if (track != null && track.sampleTimeOffset != trackEndTimeUs) {
                    track.sampleTimeOffset = trackEndTimeUs;
                    track.formatAdjustmentRequired = true;
                }
            }

            ExtractorWrapper chunkExtractorWrapper = trackOutputProvider;
            long clippedEndTimeUs = clipStartUs;
            // Clip bounds become relative to sampleOffset, but the sentinel value passes through
            // unchanged; e.g. clipStartUs 5000000 with sampleOffset 1000000 gives 4000000.
            clippedEndTimeUs = clippedEndTimeUs == -9223372036854775807L ? -9223372036854775807L : clippedEndTimeUs - sampleOffset;
            long chunkDurationUs = clipEndUs;
            chunkDurationUs = chunkDurationUs == -9223372036854775807L ? -9223372036854775807L : chunkDurationUs - sampleOffset;
            chunkExtractorWrapper.init(baseMediaChunkOutput, clippedEndTimeUs, chunkDurationUs);
        }

        try {
            // Requesting the subrange that starts at bytesLoaded lets a repeated load continue
            // where the last one stopped.
            SourceDataRequest loadDataSpec = dataRequest.subrange(bytesLoaded);
            TrackingDataSource dataSource = this.dataSource;
            StreamExtractorInput extractorInput = new StreamExtractorInput(dataSource, loadDataSpec.position, dataSource.open(loadDataSpec));

            try {
                SampleExtractor extractor = trackOutputProvider.extractor;
                int result = 0;

                while (result == 0 && !loadCanceled) {
                    result = extractor.read(extractorInput, SHARED_HOLDER);
                }

                // checkState fails when the loop ended with result 1.
                StateChecks.checkState(result != 1);
            } finally {
                // Runs even when read throws, so bytesLoaded records how far the input got past
                // the request start; e.g. request position 1000 and input position 5096 give 4096.
                bytesLoaded = extractorInput.position - dataRequest.position;
            }
        } finally {
            ObjectsUtil.closeQuietly(dataSource);
        }

        // Reached whenever load does not throw, including when cancelLoad ended the loop with
        // result 0.
        loadFinished = true;
    }

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public final long getNextChunkIndex() {
        // Adds this instance's int chunkIndex to the base startChunkIndex; e.g. 3 plus 10 gives
        // 13.
        return (long) chunkIndex + startChunkIndex;
    }

    @Override
    public final boolean isLoadCompleted() {
        return loadFinished;
    }

}
