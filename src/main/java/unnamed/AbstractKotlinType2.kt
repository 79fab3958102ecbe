/*
 * Routes the nullability and attribute replacements required of a simple type to two abstract
 * builders that subclasses implement. It also renders the type as text: bracketed annotations
 * first, then the constructor, then the arguments in angle brackets, then a trailing question mark
 * when the type is marked nullable.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.types.l

/**
 * Type whose nullability and attribute replacements are built by [withNullability]
 * and [withAttributes].
 */
abstract class AbstractKotlinType2 : SimpleType(), EmptyCallbackInterface, TypeCapabilities {
    override fun makeNullableAs(nullable: Boolean): SimpleType {
        return withNullability(nullable)
    }

    override fun replaceAttributes(newAttributes: l): SimpleType {
        return withAttributes(newAttributes)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        for (annotation in getAnnotations()) {
            sb.append("[", DescriptorRenderer.b.E(annotation, null), "] ")
        }
        sb.append(getConstructor())
        // Skipping an empty argument list avoids printing a bare "<>" after the constructor.
        if (!getArguments().isEmpty()) {
            getArguments().joinTo(sb, ", ", "<", ">")
        }
        if (isMarkedNullable()) sb.append("?")
        return sb.toString()
    }

    abstract fun withNullability(nullable: Boolean): AbstractKotlinType2

    abstract fun withAttributes(newAttributes: l): AbstractKotlinType2
}
