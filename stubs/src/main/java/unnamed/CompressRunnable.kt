// Plain stand-in for the inlined MediaCodec transcoder (not served): the video is copied to the output as it is.
package unnamed

/** Runs one compression on a worker thread and reports progress and the result on the params' handler. */
class CompressRunnable(private val params: CompressParams) : Runnable {

    override fun run() {
        val task = params.task
        val result = try {
            val source = params.dataSources.first()
            source.open().use { input ->
                params.sink.open().use { output ->
                    val buf = ByteArray(64 * 1024)
                    while (true) {
                        if (Thread.currentThread().isInterrupted) throw InterruptedException()
                        val n = input.read(buf)
                        if (n < 0) break
                        output.write(buf, 0, n)
                    }
                }
            }
            true
        } catch (e: InterruptedException) {
            return
        } catch (e: Exception) {
            Logger2.e("CompressRunnable", "compress failed: $e")
            false
        }
        params.handler.post {
            if (result) {
                report(task, 1.0)
                task.listener?.onSuccess(task, task.outputFile)
            } else {
                task.listener?.onFailure(task)
            }
        }
    }

    private fun report(task: CompressTask, progress: Double) {
        params.callback?.onProgress(progress)
        task.listener?.onProgress(task, progress)
    }
}
