package unnamed

/** An identity group was saved: [roleId] is the id the server gave it; [finish] closes the page after. */
data class SaveRoleEvent(val roleId: String, val finish: Boolean) : AbstractPlaceholderAdapter()
