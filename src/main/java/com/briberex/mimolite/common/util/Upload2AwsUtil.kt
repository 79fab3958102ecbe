/*
 * Uploads local files to S3 and returns the string the upload listener resumes with, or "" when
 * the bucket name or transfer utility cannot be obtained. uploadFile2Aws and uploadFileMayBeImage
 * can first shrink an image into a temporary file and always delete that file afterwards.
 * uploadAllTypeOfFile2Aws builds the object key, starts the transfer and suspends until the
 * listener resumes. Tagged uploads are kept in uploadingList while they run, and cancelUpload
 * finds them there by transfer id.
 */
package com.briberex.mimolite.common.util

import android.os.SystemClock
import android.util.Size
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.services.s3.model.ObjectMetadata
import com.briberex.mimolite.common.manager.s3.AwsS3Manager
import java.io.File
import java.util.Collections
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ActivityUtil
import unnamed.AppLogger
import unnamed.ConfigPreference
import unnamed.CoroutineConfig
import unnamed.DisplayUtil
import unnamed.ImageUtil
import unnamed.StorageSource
import unnamed.Upload2AwsListener
import unnamed.UploadTask
import unnamed.UploadTrace
import unnamed.catching

object Upload2AwsUtil {

    /**
     * One manager is created lazily and shared by every upload.
     */
    private val s3: AwsS3Manager by lazy { AwsS3Manager() }

    /** 记录带 tag 的上传任务, 以便取消时查找 */
    val uploadingList: MutableList<UploadTask> by lazy { Collections.synchronizedList(mutableListOf()) }

    /**
     * @param filePath 文件路径
     * @param bucket 上传s3时使用的云存储空间, 参考[StorageSource.S3Source]
     * @param progressCallback 上传进度展示回调
     * @param tag 本次上传任务的标识, 当tag不为null, 才会主动记录本次上传任务
     * @return 上传结果; 获取 bucket 或 utility 失败时返回空字符串
     */
    @Throws
    suspend fun uploadAllTypeOfFile2Aws(
        filePath: String,
        bucket: StorageSource.S3Source,
        progressCallback: ((bytesCurrent: Long, bytesTotal: Long) -> Unit)? = null,
        tag: Any? = null
    ): String {
        val file = File(filePath)
        // The bucket name is resolved by suspending; null ends the upload with "".
        val s3BucketName = s3.suspendGetS3BucketName(bucket.getName())
        if (s3BucketName == null) {
            AppLogger.e("Upload2Aws","get s3BucketName error")
            return ""
        }
        val s3Uploader = s3.getTransferUtility(bucket.getName())
        if (s3Uploader == null) {
            AppLogger.e("Upload2Aws","get utility error")
            return ""
        }
        // Example: folder "img", user id "42", time 1000 and path "/a/b.jpg" give
        // "img/42-1000.jpg". A missing user id leaves the key starting with "-" after the folder.
        val keyName = buildString {
            append(if (bucket.getLocation().folder.isNotEmpty()) "${bucket.getLocation().folder}/" else "")
            append(ConfigPreference.getString3("user_id") ?: "")
            append("-")
            append(System.currentTimeMillis())
            // The suffix is taken from the last dot in the file name; dotIndex > 0 skips a path
            // that starts with its only dot.
            val dotIndex = filePath.lastIndexOf(".")
            // For "/a.b/file" the last dot comes before the last separator, so no suffix is added.
            if (dotIndex > 0 && dotIndex > filePath.lastIndexOf(File.separatorChar)) {
                append(filePath.substring(dotIndex, filePath.length))
            }
        }
        AppLogger.d("Upload2Aws", "马上aws上传")
        // It is assigned inside the suspending block so the finally below can remove it.
        var task: UploadTask? = null
        return try {
            // The coroutine stays suspended until Upload2AwsListener resumes the continuation. Its
            // value becomes the result, and its exception is thrown from here.
            suspendCancellableCoroutine { continuation ->
                val result: TransferObserver = s3Uploader.upload(
                    s3BucketName, keyName, file, ObjectMetadata(), null,
                    Upload2AwsListener(
                        continuation = continuation,
                        bucket = s3BucketName,
                        objectKey = keyName,
                        progressCallback = progressCallback
                    )
                )
                AppLogger.d("Upload2Aws", "刚刚aws上传的tag=$tag")
                // Only tagged uploads are recorded, keyed by the observer's transfer id.
                if (tag != null) {
                    val uploadTask = UploadTask(
                        t = tag,
                        s3Uploader = s3Uploader,
                        id = result.id
                    )
                    task = uploadTask
                    uploadingList.add(uploadTask)
                }
            }
        } finally {
            // A recorded task is dropped once its upload has ended.
            task?.let { uploadingList.remove(it) }
        }
    }

    /**
     * Scans from the end and stops at the first task with this id. That task is removed and its
     * cancelled value is returned. Returns false when no recorded task has the id.
     */
    fun cancelUpload(id: Int): Boolean {
        // A synchronized list guards only single calls, so the index loop holds the list's own
        // lock to stay consistent with concurrent adds and removes.
        synchronized(uploadingList) {
            for (index in uploadingList.size - 1 downTo 0) {
                val item = uploadingList[index]
                if (item.id == id) {
                    uploadingList.remove(item)
                    return item.cancelled
                }
            }
        }
        return false
    }

    /**
     * This thin wrapper passes no progress callback and no tag.
     */
    suspend fun uploadFile2Aws(
        filePath: String,
        bucket: StorageSource.S3Source,
        compressImageIfNeed: Boolean
    ): String {
        return uploadFileMayBeImage(
            bucket = bucket,
            filePath = filePath,
            compressImageIfNeed = compressImageIfNeed
        )
    }

    suspend fun uploadFileMayBeImage(
        bucket: StorageSource.S3Source,
        filePath: String,
        compressImageIfNeed: Boolean,
        progressCallback: ((bytesCurrent: Long, bytesTotal: Long) -> Unit)? = null,
        tag: Any? = null
    ): String = withContext(CoroutineConfig.DefaultScope) {
        // The bucket name is checked before compressing, so an unknown bucket skips that work;
        // uploadAllTypeOfFile2Aws resolves it again.
        val s3BucketName = s3.suspendGetS3BucketName(bucket.getName())
        if (s3BucketName == null) {
            AppLogger.e("Upload2Aws","get s3BucketName error")
            return@withContext ""
        }
        withContext(CoroutineConfig.DefaultScope) {
            AppLogger.e("dq","upload $filePath compress=$compressImageIfNeed")

            var realFilePath = filePath
            var tmpFilePath: String? = null

            // compress
            if (compressImageIfNeed) {
                // 307200 bytes is 300 × 1024. The image is also bounded by the screen's width and
                // height.
                val destPath = ImageUtil.getScaledImage(
                    imagePath = filePath,
                    maxFileSize = 307200L,
                    maxDstImageSize = Size(DisplayUtil.screenWidth, DisplayUtil.screenHeight)
                )
                // When the same path comes back, the original file is uploaded and nothing is
                // deleted. A different path is a temporary copy that is removed after the upload.
                if (destPath != filePath) {
                    realFilePath = destPath
                    tmpFilePath = destPath

                    AppLogger.d("Upload2Aws", "compress $filePath -> $realFilePath\n size:${catching { File(filePath).length() }} -> ${catching { File(destPath).length() }}")
                }
            }

            val uploadTrace = UploadTrace(0)
            val startTime = SystemClock.elapsedRealtime()
            val imageUrl = try {
                uploadAllTypeOfFile2Aws(
                    filePath = realFilePath,
                    bucket = bucket,
                    progressCallback = progressCallback,
                    tag = tag
                )
            } finally {
                // Runs whether the upload returned a URL, returned "" or failed.
                ActivityUtil.onUploadFinished()

                // Only the temporary copy is deleted, never the caller's original file.
                if (tmpFilePath != null) {
                    val deleteResult = catching { File(tmpFilePath).delete() }
                    AppLogger.d("Upload2Aws", "delete temp file $tmpFilePath ${deleteResult ?: false}")
                }
            }
            val timeCost = (SystemClock.elapsedRealtime() - startTime)

            // The listener's string, or "" from a failed lookup, is returned unchanged.
            imageUrl
        }
    }

}
