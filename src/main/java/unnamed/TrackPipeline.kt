/*
 * Groups an input, an output and a position source, and creates the encoders and the video and
 * audio channels, each given this pipeline.
 */
package unnamed

import com.otaliastudios.transcoder.internal.`Codecs$encoders$1`

class TrackPipeline(val input: RemuxingInputStream, val output: TrackOutput, current: TimeProvider) {
    val currentPosition: ValueProvider<Int> = current
    val encoders: `Codecs$encoders$1` = `Codecs$encoders$1`(this)

    val videoChannel = VideoChannel(this)
    val audioChannel = AudioChannel(this)
}
