/*
 * Supplies a module descriptor on request, or null when there is none.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

interface Provider2 {
    fun get(): ModuleDescriptor?
}
