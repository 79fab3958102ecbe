/*
 * Extension that returns findClass's result's binaryClass for a ClassId, or null.
 */
@file:JvmName("KotlinClassFinderKt")

package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

fun KotlinClassFinder.findKotlinClass(classId: ClassId): kotlin.reflect.jvm.internal.impl.load.kotlin.h? {
    val result = findClass(classId)
    if (result != null) {
        return result.binaryClass
    }
    return null
}
