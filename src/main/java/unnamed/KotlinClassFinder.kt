/*
 * Declares lookups for a Kotlin binary class, either from a Java class or from a package name. A
 * hit is returned as Found, which exposes the matched binaryClass.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.kotlin.h

interface KotlinClassFinder : uy2 {
    fun findKotlinClass(javaClass: tn2): LookupResult.Found?

    fun findFromPackage(fqName: a60): LookupResult.Found?

    sealed class LookupResult {
        class Found(binaryClass: nf4) : LookupResult() {
            val binaryClass: h = binaryClass
        }

        class NotFound : LookupResult()
    }
}
