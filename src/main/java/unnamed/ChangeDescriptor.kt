package unnamed

/** What a [ChangeListener] is told was added or removed; callers use no member of it. */
interface ChangeDescriptor
