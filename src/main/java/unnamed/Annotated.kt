/*
 * Declares a type that exposes its annotations through one property.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

interface Annotated {
    val annotations: Annotations
}
