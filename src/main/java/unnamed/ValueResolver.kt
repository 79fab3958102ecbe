/*
 * Single-method interface that maps an annotated owner to a resolution result; fun interface lets
 * a lambda implement it.
 */
package unnamed

internal fun interface ValueResolver {
	fun resolve(owner: AnnotatedOwner): ValueResolution.Result
}
