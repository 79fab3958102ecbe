/*
 * Holds a compression's output video settings, copied from a mutable Builder whose chained setters
 * each return the builder itself.
 */
package unnamed

/** Output video settings of a compression. */
class VideoEncodeConfig(builder: Builder) {
    /**
     * Values are read from the builder once, at construction, so later builder changes do not
     * reach this config.
     */
    val filterChain = builder.filterChain
    val frameRate = builder.frameRate
    val bitRate = builder.bitRate
    val keyFrameIntervalSec = builder.keyFrameIntervalSec
    val mimeType = builder.mimeType

    class Builder {
        var filterChain: FilterChain? = null
        /**
         * Defaults until set: 30 frames, bit rate 0, a one-second key-frame interval, no MIME type
         * or filter chain.
         */
        var frameRate = 30
        var bitRate = 0
        var keyFrameIntervalSec = 1f
        var mimeType: String? = null

        fun setFilterChain(chain: FilterChain) = apply { filterChain = chain }
        fun setFrameRate(rate: Int) = apply { frameRate = rate }
        fun setBitRate(rate: Int) = apply { bitRate = rate }
        fun setKeyFrameIntervalSec(sec: Float) = apply { keyFrameIntervalSec = sec }
        fun setMimeType(mime: String) = apply { mimeType = mime }
    }
}
