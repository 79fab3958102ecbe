/*
 * Holds a Char constant, reports the module's built-in Char type for it, and renders it as a code
 * point plus readable text.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

class CharValue(value: Char) : ValueBindingBase<Char>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.getPrimitiveKotlinType(PrimitiveType.CHAR)
    }

    @Suppress("BooleanLiteralArgument", "MagicNumber")
    override fun toString(): String {
        // Common escapes get their backslash form, and characters in invisible or special
        // categories show as ?, so the quoted part stays one printable symbol.
        val charText = when (value) {
            '\n' -> "\\n"
            '\r' -> "\\r"
            '\t' -> "\\t"
            '\b' -> "\\b"
            '\u000C' -> "\\f"
            else -> when (value.category) {
                CharCategory.UNASSIGNED,
                CharCategory.CONTROL,
                CharCategory.FORMAT,
                CharCategory.SURROGATE,
                CharCategory.PRIVATE_USE,
                CharCategory.LINE_SEPARATOR,
                CharCategory.PARAGRAPH_SEPARATOR -> "?"
                else -> value.toString()
            }
        }
        return "\\u%04X ('%s')".format(value.toInt(), charText)
    }
}
