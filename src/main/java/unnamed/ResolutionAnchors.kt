package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.resolve.ResolutionAnchorProvider as Provider

object ResolutionAnchors {

    @JvmField
    val resolutionAnchorProvider: ModuleCapability<Provider> = ModuleCapability("ResolutionAnchorProvider")
}
