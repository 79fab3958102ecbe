package unnamed

/** The single "nothing found" row shown when a search has no results. */
object UnknownItem : BaseResultItem()
