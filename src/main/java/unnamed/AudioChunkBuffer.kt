/*
 * Holds the channel count and sample rate for a queue of audio chunks.
 */
package unnamed

import com.otaliastudios.transcoder.internal.audio.Chunk

class AudioChunkBuffer(val channels: Int, val sampleRate: Int) {
    val chunks = SimpleQueue<Chunk>()
}
