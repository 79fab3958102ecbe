package unnamed

/** The name the serializer copies (CharSerializer, IntSerializer, ...) give kotlinx-serialization's [kotlinx.serialization.encoding.Encoder]. */
typealias Encoder2 = kotlinx.serialization.encoding.Encoder
