package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.types.checker.Ref as ValueHolder

object TypeRefinerKeys {
    /**
     * Exposed as a static field so Java callers read it without a getter.
     */
    @JvmField
    val refinerKey: ModuleCapability<ValueHolder<Any?>> = ModuleCapability("KotlinTypeRefiner")
}
