/*
 * Maps a class id and an already computed type to a final type. The identity implementation
 * returns the input type unchanged.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.SimpleType as ResolvedType
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * 代表一个类型的调整器，基于一个已有的类型，对其类型进行调整得到一个最终的类型
 */
interface TypeAdjuster {

    /**
     * @param classId 类型id
     * @param computedType 一个已有的类型
     * @return 调整后的类型
     *
     */
    fun adjustType(classId: ClassId?, computedType: ResolvedType): ResolvedType

    /**
     * 一个类型调整器，用于返回原有的、不做任何变化的类型
     */
    object IdentityTypeAdjuster : TypeAdjuster {

        /**
         * classId is ignored, so null or any id gives the same result.
         */
        override fun adjustType(classId: ClassId?, computedType: ResolvedType): ResolvedType {
            return computedType
        }

    }

}
