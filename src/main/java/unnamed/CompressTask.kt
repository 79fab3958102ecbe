package unnamed

import java.io.File
import java.util.concurrent.Future

/** One video compression: the message it belongs to, its output file and its running future. */
class CompressTask(val msgKey: Any) {
    @Volatile
    var listener: Listener? = null
    lateinit var outputFile: File
    var future: Future<*>? = null

    interface Listener {
        fun onProgress(task: CompressTask, progress: Double)
        fun onSuccess(task: CompressTask, output: File)
        fun onFailure(task: CompressTask)
    }
}
