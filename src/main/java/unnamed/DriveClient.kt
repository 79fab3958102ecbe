/*
 * Holds a Drive service client, and all instances share one single-thread executor.
 */
package unnamed

import com.google.api.services.drive.Drive
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DriveClient(@JvmField val drive: Drive) {
    companion object {
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
    }

}
