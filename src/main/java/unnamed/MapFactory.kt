package unnamed

/** Helper instances keep one of these; it has no state of its own. */
class MapFactory
