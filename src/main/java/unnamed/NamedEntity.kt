/*
 * Adds a Name property to annotated owners that are identified by name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

interface NamedEntity : AnnotatedOwner {
    val name: Name
}
