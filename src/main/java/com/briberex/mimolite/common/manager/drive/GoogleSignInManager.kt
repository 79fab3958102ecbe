/*
 * Signs the user in to Google with the Drive app-data scope and keeps wallet backups as files in
 * that hidden folder. Every Drive operation switches to Dispatchers.IO and goes through call,
 * which fetches a fresh token for the signed-in account and sends the request with it. Failures
 * are caught and logged: lookups return null, removal returns false, and listing returns a result
 * that may carry a recovery intent. A single instance per process comes from get.
 */
package com.briberex.mimolite.common.manager.drive

import android.accounts.Account
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.briberex.mimolite.common.entity.drive.GoogleFileInfo
import com.briberex.mimolite.common.entity.drive.GoogleFileListResult
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.gson.JsonParser
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AppLogger
import unnamed.DriveManager

/**
 * Google sign-in (Play services' client) with the Drive app-data scope, and the wallet backups kept as
 * files in the app's hidden Drive folder, through Drive's v3 REST API. The API's address is a setting
 * ("mimo.driveRootUrl", Google's by default); the access token comes from Play services for the signed-in
 * account.
 */
class GoogleSignInManager private constructor(private val context: Context) : DriveManager {

    /**
     * These options request the email and the app-data scope; getSignInIntent uses them, so a
     * completed sign-in grants both.
     */
    private val options: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestScopes(Scope(DRIVE_APPDATA))
        .build()

    /**
     * A single client is reused by every Drive request this manager sends.
     */
    private val http = OkHttpClient()

    /**
     * An account that is signed in but never granted the app-data scope counts as absent. In that
     * case isSignedIn is false and call throws "not signed in".
     */
    private fun lastAccount(): GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
        ?.takeIf { GoogleSignIn.hasPermissions(it, Scope(DRIVE_APPDATA)) }

    override suspend fun isSignedIn(): Boolean = lastAccount() != null

    override fun getSignInIntent(): Intent = GoogleSignIn.getClient(context, options).signInIntent

    override fun getAccount(): Account? = lastAccount()?.account

    /** The signed-in account; without one, Google's sign-in runs first (GoogleSignInFragment), null when it fails. */
    override suspend fun getStorageInfo(activity: AppCompatActivity): GoogleSignInAccount? = lastAccount()
        ?: withContext(Dispatchers.Main) {
            // Suspends on the main thread until the fragment's callback resumes it. Even after a
            // true result, lastAccount is read again and can still be null if the scope was
            // refused.
            suspendCancellableCoroutine<Boolean> { cont ->
                activity.supportFragmentManager.beginTransaction()
                    .add(GoogleSignInFragment().apply { callback = { cont.resume(it) } }, "GoogleSignInFragment").commit()
            }
        }.let { if (it) lastAccount() else null }

    /**
     * Three outcomes are possible: a file list; no list but an intent when the token needs the
     * user's consent; or both null for any other error.
     */
    override suspend fun listFiles(activity: AppCompatActivity): GoogleFileListResult = withContext(Dispatchers.IO) {
        try {
            // The query is restricted to the app-data space, and the reply is trimmed to each
            // file's id and name.
            val body = call(Request.Builder().url(rootUrl() + "drive/v3/files?spaces=appDataFolder&fields=files(id,name)"))
            // If the reply has no "files" array, the list comes back null rather than empty.
            val files = JsonParser.parseString(body).asJsonObject.getAsJsonArray("files")?.map {
                val file = it.asJsonObject
                GoogleFileInfo(file.get("name")?.asString ?: "", file.get("id")?.asString ?: "")
            }
            GoogleFileListResult(files, null)
        } catch (e: UserRecoverableAuthException) {
            // This catch must come before the general Exception catch, because
            // UserRecoverableAuthException is also an Exception.
            GoogleFileListResult(null, e.intent)
        } catch (e: Exception) {
            AppLogger.error(TAG, "listFiles: $e")
            GoogleFileListResult(null, null)
        }
    }

    /** Stores [dataName] (the encrypted backup) as a new file named after the time it was made. */
    override suspend fun createFile(activity: AppCompatActivity, dataName: String): GoogleFileInfo? = withContext(Dispatchers.IO) {
        try {
            // The name is based on the current time in milliseconds; for example, 123 gives
            // "mimo_backup_123".
            val name = "mimo_backup_${System.currentTimeMillis()}"
            val metadata = """{"name":"$name","parents":["appDataFolder"]}"""
            // Drive's multipart upload takes the JSON metadata part first and the file content
            // second.
            val multipart = MultipartBody.Builder().setType("multipart/related".toMediaType())
                .addPart(metadata.toRequestBody("application/json; charset=UTF-8".toMediaType()))
                .addPart(dataName.toRequestBody("text/plain".toMediaType()))
                .build()
            val body = call(Request.Builder().url(rootUrl() + "upload/drive/v3/files?uploadType=multipart&fields=id,name").post(multipart))
            val file = JsonParser.parseString(body).asJsonObject
            // A reply without an id makes get return null, so the following call throws; the catch
            // turns that into a null result.
            GoogleFileInfo(file.get("name")?.asString ?: name, file.get("id").asString, dataName)
        } catch (e: Exception) {
            AppLogger.error(TAG, "createFile: $e")
            null
        }
    }

    override suspend fun getFile(activity: AppCompatActivity, fileKey: String): GoogleFileInfo? = withContext(Dispatchers.IO) {
        try {
            // The key is split at its last dot. For example, "mimo_backup_123.abc" gives the name
            // "mimo_backup_123" and the id "abc". A key with no dot gives an empty name and the
            // whole key as the id.
            val (name, id) = splitKey(fileKey)
            // alt=media returns the file's content rather than its metadata.
            val content = call(Request.Builder().url(rootUrl() + "drive/v3/files/$id?alt=media"))
            GoogleFileInfo(name, id, content)
        } catch (e: Exception) {
            AppLogger.error(TAG, "getFile: $e")
            null
        }
    }

    override suspend fun removeFile(activity: AppCompatActivity, fileKey: String): Boolean = withContext(Dispatchers.IO) {
        try {
            // Only the id half of the key is used to address the file for deletion.
            call(Request.Builder().url(rootUrl() + "drive/v3/files/${splitKey(fileKey).second}").delete())
            true
        } catch (e: Exception) {
            AppLogger.error(TAG, "removeFile: $e")
            false
        }
    }

    /** Sends the request with the account's token; the body, or an IOException for a non-2xx reply. */
    private fun call(builder: Request.Builder): String {
        // Callers catch this exception, so a missing account ends as null, false, or an empty list
        // result.
        val account = getAccount() ?: throw java.io.IOException("not signed in")
        // getToken blocks on the network, so every caller runs on Dispatchers.IO. It may throw
        // UserRecoverableAuthException, which listFiles catches separately.
        val token = GoogleAuthUtil.getToken(context, account, "oauth2:$DRIVE_APPDATA")
        // The use block closes the response on every path, including when a non-2xx reply throws.
        http.newCall(builder.header("Authorization", "Bearer $token").build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("drive ${response.code}")
            return response.body?.string().orEmpty()
        }
    }

    companion object {
        private const val TAG = "GoogleSignInManager"
        private const val DRIVE_APPDATA = "https://www.googleapis.com/auth/drive.appdata"

        @Volatile
        private var manager: GoogleSignInManager? = null

        private fun rootUrl(): String = (System.getProperty("mimo.driveRootUrl") ?: "https://www.googleapis.com/")
            .let { if (it.endsWith("/")) it else "$it/" }

        /** A file key is "name.id" ([GoogleFileInfo.fileKey]); the id is after the last dot. */
        private fun splitKey(fileKey: String): Pair<String, String> =
            fileKey.substringBeforeLast('.', "") to fileKey.substringAfterLast('.')

        @JvmStatic
        fun get(context: Context): GoogleSignInManager = manager ?: synchronized(this) {
            manager ?: GoogleSignInManager(context.applicationContext).also { manager = it }
        }

        /** The manager behind the wrapper that keeps the backed-up record in step. */
        @JvmStatic
        fun wrapperFor(context: Context): DriveManager = BackedPrefsUpdateWrapper(get(context))
    }
}
