/*
 * Adds accessors for the child and type-parameter serializers to DescriptorSerializer.
 */
package unnamed

interface ParametrizedSerializer<T> : DescriptorSerializer<T> {
    public fun childSerializers(): Array<DescriptorSerializer<*>>
    public fun typeParametersSerializers(): Array<DescriptorSerializer<*>>
}
