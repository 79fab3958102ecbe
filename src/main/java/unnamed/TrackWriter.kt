/*
 * The final pipeline stage for one track. handleFormat passes each format to the sink. process
 * writes one chunk with its offset, size, time and flags, releases the chunk, and reports Last
 * when the input was Last. connect and release do nothing.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaFormat

import com.otaliastudios.transcoder.common.TrackType

internal class TrackWriter(private val sink: MediaSink, private val track: TrackType) : RenderStage<WriterData, Unit>, MediaFormatListener {
    override fun connect(next: StageChannel) {
    }
    override val self: TrackWriter = this
    private val logger = Logger2("Writer")
    /**
     * A single BufferInfo is reused and overwritten by every process call.
     */
    private val bufferInfo = MediaCodec.BufferInfo()
    override fun handleFormat(format: MediaFormat) {
        logger.log("handleFormat($format)")
        sink.setFormat(track, format)
    }

    override fun process(data: SeekState.Seek<WriterData>, forwardOnly: Boolean): SeekState<Unit> {
        val out = data.value
        val buffer = out.buffer
        // Offset and size come from the buffer's position and remaining bytes. For the last chunk,
        // the end-of-stream bit is added to the flags.
        bufferInfo.set(
            buffer.position(), buffer.remaining(), out.timeUs,
            if (data is SeekState.Last) out.flags or MediaCodec.BUFFER_FLAG_END_OF_STREAM else out.flags
        )
        sink.write(track, buffer, bufferInfo)
        // The chunk is released only after sink.write has returned.
        out.release()
        return if (data is SeekState.Last) SeekState.Last(Unit) else SeekState.Seek(Unit)
    }

    override fun release() {
    }
}
