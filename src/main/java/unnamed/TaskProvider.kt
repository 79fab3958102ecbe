package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker

/**
 * Something sortable and renderable that can produce a task handle.
 */
internal interface TaskProvider : Sortable, CapturedTypeConstructorMarker {
    fun createTask(): TaskHandle
}
