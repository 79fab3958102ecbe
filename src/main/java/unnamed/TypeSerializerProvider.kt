package unnamed

/**
 * Encapsulates a type serialization strategy for a Kotlin type.
 * Depending on the order and arity of a generic type arguments requires constructing appropriate [DescriptorSerializer].
 */
public sealed class TypeSerializerProvider {

    /**
     * Does not have any opinion on how this type should be serialized
     */
    public class EmptySerializerProvider : TypeSerializerProvider() {

        /**
         * Returning null means this strategy has no opinion on the type, which is how the declared
         * contract signals "not handled".
         */
        override fun createSerializer(typeArgumentsSerializers: List<DescriptorSerializer<*>>): DescriptorSerializer<*>? =
            null

        /**
         * Every EmptySerializerProvider equals every other one, since it carries no state.
         */
        final override fun equals(other: Any?): Boolean = other is EmptySerializerProvider

        final override fun hashCode(): Int = throw NullPointerException()
    }

    /**
     * Cannot be serialized
     */
    public class UnsupportedSerializerProvider : TypeSerializerProvider() {

        override fun createSerializer(typeArgumentsSerializers: List<DescriptorSerializer<*>>): DescriptorSerializer<*>? =
            throw NullPointerException()
    }

    /**
     * Returns a constructed [DescriptorSerializer] for this type with the given [DescriptorSerializer]s used to
     * serialize their corresponding type argument. Returns `null` if this serialization strategy does not have any
     * opinion on how this type should be serialized.
     */
    public abstract fun createSerializer(typeArgumentsSerializers: List<DescriptorSerializer<*>>): DescriptorSerializer<*>?
}
