package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Marker interface that adds no members of its own to KMappedMarker.
 */
interface ReflectionMarker : KMappedMarker
