package unnamed

/** A supertype of [ScreenStateListener]; no caller uses a member of its own. */
interface DisplayListener
