package unnamed

/**
 * Pairs a type parameter with its in and out projections; no checks are made.
 */
class CapturedTypeProjection(val typeParameter: ChannelSource, val inProjection: AbstractKotlinType, val outProjection: AbstractKotlinType)
