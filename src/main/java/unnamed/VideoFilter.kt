package unnamed

/** A frame filter of the compressor's video track; the plain one passes frames through unchanged. */
open class VideoFilter
