/*
 * JSON element helpers: a descriptor for unquoted literals, an error naming the element's class,
 * and a boolean parse.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive

public val UNQUOTED_LITERAL_DESCRIPTOR: SerialDescriptorBase =
    SerialDescriptorFactory.createDescriptor("kotlinx.serialization.json.JsonUnquotedLiteral", StringSerializer.instance)

fun throwNotType(s: String, b: kotlinx.serialization.json.JsonElement): Nothing {
    throw IllegalArgumentException("Element ${b::class} is not a $s")
}

/**
 * Case is ignored, so "TRUE" gives true and "yes" gives null.
 */
fun parseBooleanLiteral(c: JsonPrimitive): Boolean? = with(c) {
    if (content.equals("true", ignoreCase = true)) true
    else if (content.equals("false", ignoreCase = true)) false
    else null
}
