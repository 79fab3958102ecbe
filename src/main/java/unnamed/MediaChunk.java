/*
 * Base for a media chunk. It records the data request, track type and format, the track selection
 * reason and data, and the chunk's start and end times in microseconds. It also keeps its own
 * ByteCountingDataSource around the data source it is given.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.Loader;

public abstract class MediaChunk implements Loader.d {
    public final ByteCountingDataSource dataSource;
    public final SourceDataRequest dataSpec;
    public final long endTimeUs;
    public final long startTimeUs;
    public final int trackSelectionReason;
    @Nullable
    public final Object trackSelectionData;
    public final int trackType;
    public final Format trackFormat;

    public MediaChunk(com.google.android.exoplayer2.upstream.a dataSource, SourceDataRequest dataSpec, int trackType,
                      Format trackFormat, int trackSelectionReason, @Nullable Object trackSelectionData,
                      long startTimeUs, long endTimeUs) {
        // The wrapper is created once per chunk, so dataSource is never the object the caller
        // passed in.
        this.dataSource = new ByteCountingDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
