/*
 * Holds a module's dependencies, friend modules and direct expected-by dependencies, and returns
 * each through the matching provider method.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.c

class ModuleDependencies(
    val dependsOn: List<c>,
    val friends: Set<c>,
    directExpectedByDependencies: List<c>,
    allExpectedByDependencies: Set<c>,
) : ModuleDependencyProvider {
    val directExpectedBy: List<c> = directExpectedByDependencies

    override fun dependencies(): List<c> = dependsOn

    override fun friendModules(): Set<c> = friends

    override fun directExpectedByDependencies(): List<c> = directExpectedBy
}
