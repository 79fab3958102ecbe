/*
 * Builds a DelegateAdapter with one HotClubTypeDelegate registered at construction.
 */
package unnamed

class DefaultChildLink : DelegateAdapter() {
    init {
        val childAdapters = HotClubTypeDelegate()
        register(childAdapters)
    }
}
