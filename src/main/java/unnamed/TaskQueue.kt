package unnamed

/** Runs tasks one after another: a task enqueued while another runs waits for it to finish. */
class TaskQueue {
    private val pending = ArrayDeque<() -> Unit>()
    private var running = false
    private var submitted = false

    fun enqueue(task: () -> Unit) {
        pending.addLast(task)
        if (running) return
        running = true
        try {
            while (pending.isNotEmpty()) pending.removeFirst().invoke()
        } finally {
            running = false
        }
    }

    /** A one-time step (e.g. placing a view once it first has a size): only the first submitted task runs. */
    fun submit(task: () -> Unit) {
        if (submitted) return
        submitted = true
        enqueue(task)
    }
}
