/*
 * Declares a callback that receives a deserialized function's protobuf together with its context,
 * expanded type table and type deserializer. NO_OP is a shared implementation that ignores every
 * call.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

interface FunctionBinder {
    fun bindFunction(proto: ProtoBuf.Function, context: DeserializationContext?, typeTable: ExpandedTypeTable, typeDeserializer: TypeDeserializer)

    companion object {
        @JvmField
        val NO_OP = object : FunctionBinder {
            override fun bindFunction(proto: ProtoBuf.Function, context: DeserializationContext?, typeTable: ExpandedTypeTable, typeDeserializer: TypeDeserializer) {
            }
        }
    }
}
