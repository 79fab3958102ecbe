package unnamed

import com.briberex.mimolite.quotations.PriceFragment

/** A deferred step posted on a view; [kind] says which owner and step (1: the quotations tab opens its page 1). */
class UpdateProgressTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as PriceFragment).scrollToPage(1)
        }
    }
}
