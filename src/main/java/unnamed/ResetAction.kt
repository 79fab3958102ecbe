package unnamed

/** The reset action a player host hands out ([PlayerViewBridge.resetActionImpl]); no caller uses a member. */
interface ResetAction
