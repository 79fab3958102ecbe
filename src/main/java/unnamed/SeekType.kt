package unnamed

/**
 * Marker for the channel type a media pipeline stage hands on (FrameSourceSurface, ChannelHolder).
 */
interface SeekType
