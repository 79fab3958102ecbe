/*
 * Exposes a single read-only ViewLayout for implementers to supply.
 */
package unnamed

interface LayoutProvider {
	val layout: ViewLayout
}
