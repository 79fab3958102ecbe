package unnamed

/**
 * Marker interface that adds no members of its own to CountedActions.
 */
interface ReflectionMarker : CountedActions
