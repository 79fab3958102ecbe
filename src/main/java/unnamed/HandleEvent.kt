package unnamed

/** The event a [SuspendHandler] handles; callers use no member of it. */
interface HandleEvent
