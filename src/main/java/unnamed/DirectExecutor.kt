/*
 * Executor that runs each task at once on the calling thread.
 */
package unnamed

import java.util.concurrent.Executor

object DirectExecutor : Executor {

  override fun execute(runnable: Runnable) {
    runnable.run()
  }
}
