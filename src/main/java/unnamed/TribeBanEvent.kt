package unnamed

/** A ban change failed: the switch goes back to [isBanned], the state the server still holds. */
data class TribeBanEvent(val isBanned: Boolean) : AbstractPlaceholderAdapter()
