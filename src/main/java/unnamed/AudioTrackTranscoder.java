/*
 * Builds the output audio MediaFormat for a transcoding track from the configured options, filling
 * in any option left unset from the input track formats. A channel count or sample rate of -1 and
 * a bitrate of Long.MIN_VALUE mean unset. Unset channel count takes the largest input value and
 * unset sample rate the smallest. The input bitrate is kept only in the pass-through case;
 * otherwise the configured or an estimated bitrate is used, and the track is always reported as
 * COMPRESSING.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.otaliastudios.transcoder.common.TrackStatus;

import java.util.ArrayList;

public final class AudioTrackTranscoder implements com.otaliastudios.transcoder.strategy.TrackStrategy {
    @NonNull
    public final AudioOptions options;

    public AudioTrackTranscoder(@NonNull AudioOptions audioOptions) {
        this.options = audioOptions;
    }

    @Override
    @NonNull
    public TrackStatus createOutputFormat(@NonNull java.util.List list, @NonNull MediaFormat mediaFormat) {
        int channelCount = this.options.channelCount;
        long bitrate;
        if (channelCount == -1) {
            channelCount = 0;
            // Taking the maximum keeps every input channel; with an empty list the count stays 0.
            for (MediaFormat input : (java.util.List<MediaFormat>) list) {
                channelCount = Math.max(channelCount, input.getInteger("channel-count"));
            }
        }
        int sampleRate = this.options.sampleRate;
        if (sampleRate == -1) {
            // Starting at Integer.MAX_VALUE lets Math.min pick the lowest rate; with an empty list
            // the rate stays Integer.MAX_VALUE.
            sampleRate = Integer.MAX_VALUE;
            for (MediaFormat input : (java.util.List<MediaFormat>) list) {
                sampleRate = Math.min(sampleRate, input.getInteger("sample-rate"));
            }
        }
        // The input bitrate is copied only for a single input with no overrides at all and a
        // bitrate key present; any override could change the stream, so the bitrate is recomputed.
        if (list.size() != 1 || this.options.channelCount != -1 || this.options.sampleRate != -1 || this.options.bitrate != Long.MIN_VALUE || !((MediaFormat) list.get(0)).containsKey("bitrate")) {
            long configuredBitrate = this.options.bitrate;
            if (configuredBitrate == Long.MIN_VALUE) {
                // Estimate as three quarters of 16-bit PCM: 44100 Hz stereo gives 16 * 44100 * 2 *
                // 0.75 = 1,058,400 bits per second.
                bitrate = (long) (16L * sampleRate * channelCount * 0.75d);
            } else {
                bitrate = configuredBitrate;
            }
        } else {
            bitrate = (long) ((MediaFormat) list.get(0)).getInteger("bitrate");
        }
        mediaFormat.setString("mime", this.options.mimeType);
        mediaFormat.setInteger("sample-rate", sampleRate);
        mediaFormat.setInteger("channel-count", channelCount);
        mediaFormat.setInteger("bitrate", (int) bitrate);
        if ("audio/mp4a-latm".equalsIgnoreCase(this.options.mimeType)) {
            // Profile value 2 is the one MediaCodecInfo.CodecProfileLevel names AACObjectLC, set
            // only for AAC output.
            mediaFormat.setInteger("aac-profile", 2);
        }
        return TrackStatus.COMPRESSING;
    }

    public static final class AudioOptions {
        public int channelCount;
        public String mimeType;
        public int sampleRate;
        public long bitrate;
    }
}
