package unnamed

/**
 * Something sortable and renderable that can produce a task handle.
 */
internal interface TaskProvider : Sortable, Renderable {
    fun createTask(): TaskHandle
}
