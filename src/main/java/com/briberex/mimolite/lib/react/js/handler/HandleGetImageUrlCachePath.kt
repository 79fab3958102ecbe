/*
 * Handles getImageUrlCachePath by having Glide download input.url into its disk cache. It returns
 * that cached file's absolute path together with the URL, without showing a loading indicator.
 * onHandle suspends on a cancellable continuation that ImageLoadListener resumes with the path on
 * success or with null on failure. A null path becomes an UNKNOWN_ERROR failure. The submitted
 * FutureTarget is cleared in finally once the wait ends, whether by a result or by cancellation.
 */
package com.briberex.mimolite.lib.react.js.handler

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.briberex.mimolite.lib.react.js.handler.constant.RNReject
import com.briberex.mimolite.lib.react.model.ImageUrlCachePath
import com.briberex.mimolite.lib.react.model.ImageUrlCachePathOut
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume
import unnamed.AppLogger
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import unnamed.stackTraceOf

object HandleGetImageUrlCachePath :
    AbsReactNativeModuleHandler<ImageUrlCachePath, ImageUrlCachePathOut>() {
    override val handlerName: String
        get() = "getImageUrlCachePath"

    override fun requiresLoading(): Boolean {
        return false
    }

    @SuppressLint("CheckResult")
    override suspend fun onHandle(
        input: ImageUrlCachePath, activity: AppCompatActivity
    ): ModuleResult<ImageUrlCachePathOut> {
        var futureTarget: FutureTarget<File>? = null
        // futureTarget is set inside the suspending block and read in finally, so it stays null if
        // building or submitting the request threw first.
        val path = try { suspendCancellableCoroutine<String?> { cont ->
            val imageLoadListener = ImageLoadListener(cont)
            // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk, and that cached
            // file is the path handed back.
            val requestBuilder = (Glide.with(activity)
                .downloadOnly().load(input.url) as RequestBuilder<File>).diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false) as RequestBuilder<File>
            AppLogger.info("MimoReactNativeModule", "requestBuilder=$requestBuilder")
            try {
                val listenedBuilder = requestBuilder.listener(imageLoadListener)
                // The same target serves as the request target and its listener
                futureTarget = listenedBuilder.submit()
            } finally {
                requestBuilder.listener(null)
            }
        } } finally {
            // Clearing releases the request and its target after the continuation has resumed or
            // been cancelled.
            futureTarget?.let { Glide.with(activity).clear(it) }
        }

        return if (path != null) {
            ModuleResult.Success(ImageUrlCachePathOut(input.url, path))
        } else {
            rejectWith(RNReject.UNKNOWN_ERROR)
        }
    }

    /**
     * Bridges Glide's callbacks to the suspended onHandle, resuming it with the file path on
     * success or with null on failure.
     */
    class ImageLoadListener(private val cont: CancellableContinuation<String?>) :
        RequestListener<File> {

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean
        ): Boolean {
            AppLogger.info("MimoReactNativeModule", "onLoadFailed ${e?.stackTraceOf()} $model $target $isFirstResource")
            // Returning false leaves the failure unhandled, so Glide still notifies the target as
            // usual.
            cont.resume(null)
            return false
        }

        override fun onResourceReady(
            resource: File,
            model: Any,
            target: Target<File>?,
            source: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            val file = resource as File
            val path = file.absolutePath ?: ""
            AppLogger.info("MimoReactNativeModule", "onResourceReady $path $model $target $source $isFirstResource")
            // The absolute path of the file Glide reports as ready resumes onHandle, which pairs
            // it with input.url in the output.
            cont.resume(path)
            return false
        }
    }
}
