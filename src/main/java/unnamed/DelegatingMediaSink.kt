/*
 * Forwards every MediaSink call to a delegate unchanged, except writeSampleData. When
 * passthroughCheck returns true, which it is asked on every write, the end-of-stream flag is
 * stripped and a sample left with no size and no flags is dropped. Rewritten samples reach the
 * delegate through one shared BufferInfo.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaFormat
import androidx.annotation.NonNull
import com.otaliastudios.transcoder.common.TrackStatus
import com.otaliastudios.transcoder.common.TrackType
import java.nio.ByteBuffer

/**
 * A [MediaSink] that delegates every action to another [MediaSink].
 */
class DelegatingMediaSink(
    private val delegate: MediaSink,
    private val passthroughCheck: () -> Boolean) : MediaSink {


    /**
     * The same instance is passed to the delegate on every rewritten write and is overwritten by
     * the next one.
     */
    private val remappedInfo = MediaCodec.BufferInfo()

    override fun start() {
        delegate.start()
    }

    override fun addTrack(@NonNull type: TrackType, @NonNull format: MediaFormat) {
        delegate.addTrack(type, format)
    }

    override fun setTrackStatus(@NonNull type: TrackType, @NonNull status: TrackStatus) {
        delegate.setTrackStatus(type, status)
    }

    override fun setLocation(latitude: Double, longitude: Double) {
        delegate.setLocation(latitude, longitude)
    }

    override fun writeSampleData(
        type: TrackType,
        buffer: ByteBuffer?,
        bufferInfo: MediaCodec.BufferInfo) {

        if (passthroughCheck()) {
            // Clears only the end-of-stream bit: EOS plus KEY_FRAME becomes KEY_FRAME, and EOS
            // alone becomes 0.
            val flags = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM.inv()
            val size = bufferInfo.size
            // An empty EOS-only buffer ends with size 0 and flags 0, so it is skipped and the
            // delegate never sees that end marker.
            if (size > 0 || flags != 0) {
                remappedInfo.set(bufferInfo.offset, size, bufferInfo.presentationTimeUs, flags)
                delegate.writeSampleData(type, buffer, remappedInfo)
            }
        } else {
            // Outside passthrough, the original info, including any end-of-stream flag, goes
            // through untouched.
            delegate.writeSampleData(type, buffer, bufferInfo)
        }
    }

    override fun release() {
        delegate.release()
    }

    override fun stop() {
        delegate.stop()
    }
}
