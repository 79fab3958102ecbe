package unnamed

/** Why a player stopped: its error code and message. */
data class PlayerError(val code: Int, val message: String?)
