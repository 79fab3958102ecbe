/*
 * Creates one caption sample output for each format given at construction, and stores it in the
 * matching array slot. createTrackOutputs fills slot i from format i and advances the shared
 * TrackIds on every pass, so each output gets the next track id.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.List;

public final class CaptionTrackOutputs {
    public final List<Format> formats;
    public final SampleOutput[] trackOutputs;

    public CaptionTrackOutputs(List<Format> list) {
        this.formats = list;
        this.trackOutputs = new SampleOutput[list.size()];
    }

    /**
     * Fails through ArgChecks on a format whose MIME type is neither CEA-608 nor CEA-708; outputs
     * created for earlier formats stay stored.
     */
    public final void createTrackOutputs(OutputFactory outputFactory, TsReader.TrackIds trackIds) {
        int i = 0;
        while (true) {
            SampleOutput[] outputs = this.trackOutputs;
            if (i < outputs.length) {
                trackIds.next();
                trackIds.checkInitialized();
                SampleOutput output = outputFactory.createTrack(trackIds.trackId, 3);
                Format format = this.formats.get(i);
                String mimeType = format.i;
                ArgChecks.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), new StringBuilder(String.valueOf(mimeType).length() + 56).append("Invalid closed caption mime type provided: ").append(mimeType).toString());
                String formatId = format.a;
                // A format without its own id takes the current formatId held by trackIds.
                if (formatId == null) {
                    trackIds.checkInitialized();
                    formatId = trackIds.formatId;
                }
                output.setFormat(Format.r(formatId, mimeType, format.c, format.A, format.B, null, Long.MAX_VALUE, format.k));
                outputs[i] = output;
                i++;
            } else {
                return;
            }
        }
    }
}
