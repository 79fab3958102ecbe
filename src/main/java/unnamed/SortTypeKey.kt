package unnamed

/** The sort a rank list shows: the column key ("name", "price", "movement", "volume", "NONE") and its direction. */
data class SortTypeKey(val sortType: String, val descend: Boolean)
