/*
 * Holds one shared module capability key named ResolutionAnchorProvider, exposed as a static Java
 * field.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.resolve.ResolutionAnchorProvider

object ResolutionAnchors {

    @JvmField
    val resolutionAnchorProvider: ModuleCapability<ResolutionAnchorProvider> = ModuleCapability("ResolutionAnchorProvider")
}
