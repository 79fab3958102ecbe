/*
 * Single-method interface that resolves a TypeAnnotations argument into a result.
 */
package unnamed

interface TypeResolver {

    fun resolveType(
        annotations: TypeAnnotations
    ): kotlin.reflect.jvm.internal.impl.types.l
}
