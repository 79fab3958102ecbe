/*
 * Defines a package visibility for the reflection descriptor model that outranks only the private
 * kinds and normalizes to internal.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
    override fun compareTo(visibility: Visibility): Int? =
        when {
            this === visibility -> 0
            // Every other visibility, public and internal included, compares greater, giving -1.
            visibility === Visibilities.Private.INSTANCE || visibility === Visibilities.PrivateToThis.INSTANCE -> 1
            else -> -1
        }

    override fun normalize() = Visibilities.Internal.INSTANCE

    override fun getInternalDisplayName() = "public/*package*/"
}
