package unnamed

/** Marks the objects that stand for a state (see [ActiveState.ACTIVE]); callers use no member of it. */
interface StateMarker
