/*
 * Decoder contract that also exposes a JsonFormat state and a json property to implementers.
 */
package unnamed

interface JsonSettings : Decoder, ValueDecoder {

    fun getState(): JsonFormat

    val json: kotlinx.serialization.json.b

}
