package unnamed

import kotlin.jvm.internal.markers.KMappedMarker as CountedActions

/**
 * Marker interface that adds no members of its own to CountedActions.
 */
interface ReflectionMarker : CountedActions
