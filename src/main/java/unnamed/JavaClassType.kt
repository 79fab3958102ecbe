/*
 * Picks a value-type wrapper for a Class each time valueType is read, taking the first kind that
 * matches: primitive, array, wildcard, or otherwise classifier. For example, an int array class is
 * not primitive but is an array, so it gets JavaArrayType.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.WildcardType

class JavaClassType(bound: MemberName, val klass: Class<*>) :
    JavaType(bound), ValueProvider {
    override val valueType: JavaAnnotatedElement
        get() = when {
            klass.isPrimitive -> {
                JavaPrimitiveClassType(klass)
            }
            klass is GenericArrayType || klass.isArray -> {
                JavaArrayType(klass)
            }
            klass is WildcardType -> {
                JavaWildcardType(klass)
            }
            else -> {
                JavaClassifierType(klass)
            }
        }
}
