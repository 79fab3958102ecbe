package unnamed

import com.briberex.mimolite.quotations.model.Coin

/**
 * One loaded page of a rank list. Two batches are equal when they hold the same page, so a
 * re-fetched page replaces the earlier batch in a set instead of standing beside it.
 */
class PageBatch(val page: Int, val items: List<Coin>) {
    override fun equals(other: Any?): Boolean = other is PageBatch && other.page == page
    override fun hashCode(): Int = page
    override fun toString(): String = "PageBatch(page=$page, items=${items.size})"
}
