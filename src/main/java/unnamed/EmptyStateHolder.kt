/*
 * Singleton placeholder adapter that adds nothing to its base.
 */
package unnamed

object EmptyStateHolder : AbstractPlaceholderAdapter() {

}
