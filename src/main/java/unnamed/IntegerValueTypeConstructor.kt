package unnamed

class IntegerValueTypeConstructor : Sortable {
    override val parameters: List<ChannelSource> = emptyList()
    /**
     * Supertypes are null, not empty, unlike parameters.
     */
    override val supertypes: Collection<AbstractKotlinType>?
        get() = null
    override fun getDeclarationDescriptor(): ChainNode? = null
    /**
     * This type can never be written in source.
     */
    override val isDenotable: Boolean
        get() = false
    override fun getBuiltIns(): kotlin.reflect.jvm.internal.impl.builtins.e {
        return null!!
    }

    override fun toString(): String = "IntegerValueType(0)"

}
