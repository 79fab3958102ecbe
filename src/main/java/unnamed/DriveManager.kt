package unnamed

import android.accounts.Account
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.briberex.mimolite.common.entity.drive.GoogleFileInfo
import com.briberex.mimolite.common.entity.drive.GoogleFileListResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * The wallet backup store on the user's Google Drive (the app's own hidden folder). A null or false
 * answer means the Drive call failed.
 */
interface DriveManager {
    suspend fun isSignedIn(): Boolean
    fun getSignInIntent(): Intent?
    suspend fun listFiles(activity: AppCompatActivity): GoogleFileListResult
    suspend fun createFile(activity: AppCompatActivity, dataName: String): GoogleFileInfo?
    fun getAccount(): Account?
    suspend fun getStorageInfo(activity: AppCompatActivity): GoogleSignInAccount?
    suspend fun getFile(activity: AppCompatActivity, fileKey: String): GoogleFileInfo?
    suspend fun removeFile(activity: AppCompatActivity, fileKey: String): Boolean
}
