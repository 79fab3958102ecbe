package unnamed

/** The input actions a player host hands out ([PlayerViewBridge.inputActionImpl]); no caller uses a member. */
interface EditorController
