package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker as Renderable

/**
 * Something sortable and renderable that can produce a task handle.
 */
internal interface TaskProvider : Sortable, Renderable {
    fun createTask(): TaskHandle
}
