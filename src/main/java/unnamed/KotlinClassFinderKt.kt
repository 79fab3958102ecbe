@file:JvmName("KotlinClassFinderKt")

package unnamed

fun KotlinClassFinder.findKotlinClass(classId: TypeDescriptor): kotlin.reflect.jvm.internal.impl.load.kotlin.h? {
    val result = findClass(classId)
    if (result != null) {
        return result.binaryClass
    }
    return null
}
