/*
 * Wraps a reflected Java field as a member whose type is built from the field's generic type.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Member
import java.lang.reflect.WildcardType

class FieldMember(private val field: Field) : JavaMember(), TypedMessageItem {
    /**
     * Primitive and array classes get their own wrappers, as do wildcards and generic arrays; any
     * other Type, such as a parameterized type or type variable, falls to ClassifierJavaType.
     */
    override val type: JavaType
        get() = when (val type = field.genericType) {
            is Class<*> -> if (type.isPrimitive) PrimitiveJavaType(type) else if (type.isArray) ArrayJavaType(type) else ClassifierJavaType(type)
            is WildcardType -> WildcardJavaType(type)
            is GenericArrayType -> ArrayJavaType(type)
            else -> ClassifierJavaType(type)
        }


    override val member: Member
        get() = field

    override val isRecallable: Boolean
        get() = field.isEnumConstant

    override fun reset() = Unit
}
