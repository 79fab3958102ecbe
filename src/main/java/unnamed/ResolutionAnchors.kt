package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability as CapabilityKey
import kotlin.reflect.jvm.internal.impl.resolve.ResolutionAnchorProvider as Provider

object ResolutionAnchors {

    @JvmField
    val resolutionAnchorProvider: CapabilityKey<Provider> = CapabilityKey("ResolutionAnchorProvider")
}
