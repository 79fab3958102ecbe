/*
 * Describes a class as seen through reflection: its names, kind flags, type parameters,
 * supertypes, constructors, methods, fields and inner class names, plus two cache calls.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

interface ReflectJavaClass :
    AnnotationOwner,
    ClassDescriptorFlags,
    TypeParametersOwner {
    val reflectSource: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a
    val fqName: FqName?
    val outerClass: FqName?
    val isInterface: Boolean
    val isAnnotation: Boolean
    val isEnum: Boolean
    val isSealed: Boolean
    val isRecord: Boolean
    /**
     * The List and ArrayList members are star-projected, so callers must cast their elements.
     */
    val typeParameters2: List<*>
    val supertypes: Collection<SelectableItem>
    val supertypeTypes: Collection<SelectableItem>
    val innerClassNames: ArrayList<*>
    val constructors: List<*>
    val declaredMethods: List<*>
    val declaredFields: List<*>

    fun resetCaches()
    fun clearCaches()
}
