/*
 * Wraps a simple Kotlin type so it always reports non-nullable; replaceDelegate rewraps the new
 * delegate the same way.
 */
package unnamed

class NonCancelableSource(delegate: SimpleKotlinType) : DelegatingKotlinType(delegate) {
    override val isMarkedNullable: Boolean
        get() = false

    override fun replaceDelegate(newDelegate: SimpleKotlinType): WrappedKotlinType {
        return NonCancelableSource(newDelegate)
    }
}
