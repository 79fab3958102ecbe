/*
 * Source that decompresses bytes from a buffered source into a sink Buffer through a
 * java.util.zip.Inflater. inflateInto hands the inflater at most the source's head segment at a
 * time and writes output straight into the sink's tail segment. read repeats this until output
 * appears, the stream ends, or input runs out. remainingBytes ties the inflater's input to the
 * source, so exactly the consumed bytes are skipped.
 */
package unnamed

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class InflaterSource(
  source: RealBufferedSource,
  private val inflater: Inflater,
) : Source {
  private val source: BufferedSource = source

  private var closed = false

  /** Number of unconsumed input bytes in the inflater. */
  private var remainingBytes: Int = 0

  @Throws(IOException::class)
  fun inflateInto(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    // A negative count is rejected and use after close throws. A zero count returns at once
    // without touching either buffer.
    if (byteCount == 0L) return 0L

    return try {
      val tail = sink.writableSegment(1)
      // Output is capped at the free space in the tail segment. For example, byteCount 1000 with
      // 100 bytes free gives toRead 100.
      val toRead = minOf(byteCount, Segment.SIZE - tail.limit).toInt()

      if (inflater.needsInput() && !source.exhausted()) {
        val sourceHead = source.buffer.head!!
        // New input is set only once the inflater has used up the previous segment, so its
        // unconsumed bytes stay in place.
        remainingBytes = sourceHead.limit - sourceHead.pos
        inflater.setInput(sourceHead.data, sourceHead.pos, remainingBytes)
      }

      val bytesInflated = inflater.inflate(tail.data, tail.limit, toRead)
      if (remainingBytes != 0) {
        // Consumed input is the amount handed over minus what the inflater still holds. If 500
        // bytes were given and 200 remain, 300 are skipped from source and remainingBytes becomes
        // 200.
        val bytesRead = remainingBytes - inflater.remaining
        remainingBytes -= bytesRead
        source.skip(bytesRead.toLong())
      }

      when {
        bytesInflated > 0 -> {
          tail.limit += bytesInflated
          sink.size += bytesInflated.toLong()
          bytesInflated.toLong()
        }
        tail.pos == tail.limit -> {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          sink.head = tail.pop()
          SegmentPool.recycle(tail)
          0
        }
        else -> 0
      }
    } catch (e: DataFormatException) {
      // Malformed compressed data surfaces to callers as an IOException wrapping the
      // DataFormatException.
      throw IOException(e)
    }
  }

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    while (true) {
      val result = inflateInto(sink, byteCount)
      if (result > 0L) return result
      // Zero output from a finished inflater, or one that needs a dictionary, means end of stream,
      // so read returns -1.
      if (inflater.finished() ||
        inflater.needsDictionary()) return -1L
      // If there is no output and no input is left before the stream finished, the data is
      // truncated. Otherwise the loop feeds more input.
      if (source.exhausted()) throw EOFException("source exhausted prematurely")
    }
  }

  override fun timeout() = source.timeout()

  @Throws(IOException::class)
  override fun close() {
    // Repeated close calls do nothing. The inflater is ended before the source is closed.
    if (closed) return
    inflater.end()
    closed = true
    source.close()
  }
}
