/*
 * Declares resolving a type's classifier to a SimpleType and a nullability check.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.SimpleType

// 定义类型上下文的行为
interface TypeContext {
    fun resolveClassifier(type: AbstractKotlinType): SimpleType
    // 判断类型是否标记为可空
    fun isMarkedNullable(): Boolean
}
