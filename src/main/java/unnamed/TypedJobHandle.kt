/*
 * Child job handle that also reports a PrimitiveType through getType.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

interface TypedJobHandle : ChildJobHandle {
    fun getType(): PrimitiveType
}
