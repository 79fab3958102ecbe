/*
 * Wraps a reflected method parameter, with its type, raw annotation array, optional name and
 * vararg flag, as a value-parameter element. Annotations are converted or searched from the raw
 * array on each call, and nothing is cached.
 */
package unnamed

import java.lang.annotation.Annotation
import kotlin.reflect.jvm.internal.impl.name.FqName

internal class ReflectKotlinParameter(
    private val type: JavaAnnotatedElement,
    private val reflectAnnotations: Array<Annotation>,
    private val name: String?,
    private val isVararg: Boolean
) : AbstractBase(), ValueParameterElement {
    override fun prepare() {}

    override fun isVarargFlag(): Boolean {
        return isVararg
    }

    override fun getAnnotations(): Collection<ReflectionContext> {
        return reflectAnnotations.toReflectAnnotations()
    }

    override fun getName(): MemberName? {
        // With no name, the result is null rather than an identifier.
        return name?.let { MemberName.identifier(it) }
    }

    override fun getType(): ChildJobHandle {
        return type
    }

    override fun getAnnotation(fqName: FqName): ReflectionContext? {
        return reflectAnnotations.findAnnotation(fqName)
    }

    override fun toString(): String {
        return buildString {
            ReflectKotlinParameter::class.java.appendClassName(this, ": ")
            // After the class-name prefix, it appends "vararg " when set, then the name (the text
            // "null" when absent), a colon and the type.
            append(if (isVararg) "vararg " else "").append(getName()).append(": ").append(type)
        }
    }
}
