/*
 * Finds Kotlin class data through a given ClassLoader. Package resources come from a
 * ResourceLoader, while classes are loaded by binary name and wrapped by
 * ReflectionKotlinClass.create into a Found result. Each lookup returns null when loading or
 * wrapping yields nothing.
 */
package unnamed

import java.io.InputStream
import unnamed.KotlinClassFinder.LookupResult
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.ClassId

class ClassLoaderClassFinder(private val classLoader: ClassLoader) : KotlinClassFinder {
    private val resourceLoader = ResourceLoader()

    // Resources are only looked up for packages under builtins.g.j
    override fun openStream(packageFqName: FqName): InputStream? {
        if (!packageFqName.startsWith(kotlin.reflect.jvm.internal.impl.builtins.g.j)) return null

        val resourcePath = ClassNameMapper.toResourcePath(packageFqName)
        return resourceLoader.getResourceAsStream(resourcePath)
    }

    override fun findFromPackage(classId: ClassId): LookupResult.Found? {
        // Nested classes use '$' in JVM binary names, so the dots in the relative name become
        // dollars, e.g. Outer.Inner becomes Outer$Inner.
        val internalName = classId.relativeName().asString().replaceChar('.', '$')
        // A root package adds no prefix. Otherwise package a.b with Outer$Inner gives
        // a.b.Outer$Inner.
        val prefix = if (!classId.packageName().isRoot()) classId.packageName().toString() + "." else ""
        val file = classLoader.tryLoadClass(prefix + internalName) ?: return null
        return ReflectionKotlinClass.create(file)?.let(LookupResult::Found)
    }

    override fun findKotlinClass(javaClass: ReflectJavaClass): LookupResult.Found? {
        // Returns null when the class has no name, it fails to load, or create yields nothing.
        val classId = javaClass.fqName?.let { klass ->
            val classForName = classLoader.tryLoadClass(klass.asString()) ?: return null
            ReflectionKotlinClass.create(classForName)
        } ?: return null

        return LookupResult.Found(classId)
    }
}
