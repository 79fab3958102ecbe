/*
 * Holds a module capability key named KotlinTypeRefiner, typed to carry a Ref<Any?>.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.types.checker.Ref

object TypeRefinerKeys {
    @JvmField
    val refinerKey: ModuleCapability<Ref<Any?>> = ModuleCapability("KotlinTypeRefiner")
}
