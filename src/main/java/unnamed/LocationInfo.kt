package unnamed

/** The location a [LocationProvider] hands out; callers use no member of it. */
interface LocationInfo
