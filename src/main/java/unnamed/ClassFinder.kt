/*
 * Looks up the Kotlin class for a class identifier in the module and returns null when none
 * exists; otherwise it hands that class to notFoundClasses and returns the result.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.kotlin.g
import kotlin.reflect.jvm.internal.impl.load.kotlin.h

class ClassFinder(
    val module: KotlinClassLookup,
    val notFoundClasses: g,
) : ClassDataFinder {
    override fun findClassData(classId: ClassIdentifier): ClassDataResult? {
        val classData: h = KotlinClassLookups.findKotlinClass(this.module, classId) ?: return null
        classData.g() == classId
        return this.notFoundClasses.f(classData)
    }
}
