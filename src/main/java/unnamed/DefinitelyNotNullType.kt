/*
 * Wraps a simple type so that it always reports not marked nullable; replacing the delegate
 * returns a new wrapper of the same kind.
 */
package unnamed

class DefinitelyNotNullType(delegate: SimpleKotlinType) : DelegatingTypeImpl(delegate) {
    override val isMarkedNullable: Boolean
        get() = false

    override fun replaceDelegate(delegate: SimpleKotlinType): DelegatingType = DefinitelyNotNullType(delegate)
}
