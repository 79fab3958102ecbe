/*
 * Wraps a primitive Java class as a classifier type that has no annotations and maps to a Kotlin
 * primitive type.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

internal class JavaPrimitiveClassType(private val javaClass: Class<*>) : JavaAnnotatedElement(), JavaClassifierType {

    override val annotations: Collection<ReflectionContext>
        get() = emptyList()

    override fun release() {}

    override fun getReflectType(): Type = javaClass

    /**
     * void has no primitive type, so it maps to null. Other classes are looked up by JVM name, for
     * example int maps to INT.
     */
    override val type: PrimitiveType?
        get() = if (javaClass == Void.TYPE) null
        else JvmPrimitiveType.get(javaClass.name).primitiveType
}
