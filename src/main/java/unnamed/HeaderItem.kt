package unnamed

/** A section title row of the search results ("Markets", "Clubs", ...). */
data class HeaderItem(val title: String) : BaseResultItem()
