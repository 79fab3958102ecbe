/*
 * Internal type-constructor marker that also provides createTask, which returns a TypeProjection.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

internal interface TaskProvider : TypeConstructor, CapturedTypeConstructorMarker {
    fun createTask(): TypeProjection
}
