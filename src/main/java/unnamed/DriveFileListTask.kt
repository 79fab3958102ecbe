/*
 * Lists the files in Drive's app-data space through the owner's drive client when run as a
 * Callable, and wraps the outcome. A recoverable auth failure keeps its Intent and leaves the
 * files null. Any other failure leaves both null.
 */
package unnamed

import android.content.Intent
import com.briberex.mimolite.common.entity.drive.GoogleFileListResult
import com.briberex.mimolite.common.entity.drive.toFileInfo
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import java.util.concurrent.Callable

class DriveFileListTask (private val owner: DriveClient) :Callable<GoogleFileListResult>{

    override fun call(): GoogleFileListResult {

        var intent: Intent? = null
        val result = try {
            owner.drive
                .files()
                .list()
                .setFields("files(name, id, modifiedTime)")
                .setSpaces("appDataFolder")
                .execute()
        } catch (uae: UserRecoverableAuthIOException) {
            intent = uae.getIntent()
            null
        } catch (e: Throwable) {
            null
        }

        // A null result, from either failure, gives null files rather than an empty list.
        val files = result?.files?.map { file -> file.toFileInfo() }
        return GoogleFileListResult(files, intent)
    }


}
