package unnamed

class DefinitelyNotNullType(delegate: SimpleKotlinType) : DelegatingTypeImpl(delegate) {
    override val isMarkedNullable: Boolean
        get() = true

    /**
     * Wraps the replacement so the result stays a DefinitelyNotNullType.
     */
    override fun replaceDelegate(delegate: SimpleKotlinType): DelegatingType = DefinitelyNotNullType(delegate)
}
