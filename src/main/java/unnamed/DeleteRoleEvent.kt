package unnamed

/** The identity group shown was deleted. */
object DeleteRoleEvent : AbstractPlaceholderAdapter()
