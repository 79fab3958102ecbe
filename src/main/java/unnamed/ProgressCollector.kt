package unnamed

/** Receives a compression's progress (0.0 .. 1.0) and keeps the latest value. */
class ProgressCollector {
    @Volatile
    var progress: Double = 0.0
        private set

    fun onProgress(value: Double) {
        progress = value
    }
}
