/*
 * Serializes Kotlin Boolean values through the encoder and decoder, under descriptor name
 * kotlin.Boolean.
 */
package unnamed

public object BooleanSerializer : qw2<Boolean> {
    override val descriptor: az4 = k44("kotlin.Boolean", h44.a)
    override fun serialize(encoder: jc1, value: Boolean) = encoder.Q(value)
    override fun deserialize(decoder: ls0): Boolean = decoder.M()
}
