/*
 * Saves gallery images to the system album and opens the Mojito full-screen viewer. saveImage
 * picks one of three paths. A cached image goes through GlideEngine.api.downloadFile with a
 * SaveFileToAlbumCallback. A remote URL is fetched with the shared RetrofitHelper OkHttp client
 * while the loading view shows. Any other string is treated as a local path and passed to
 * saveFileToAlbum. The two show methods turn items or URLs into the action objects that
 * Mojito.show takes.
 */
package com.briberex.mimolite.common.util

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.common.entity.GalleryMediaItem
import com.briberex.mimolite.common.network.retrofit.RetrofitHelper
import com.briberex.mimolite.gallery.Mojito
import social.cyberflow.zapry.R
import unnamed.ConfigHolder
import unnamed.FileDownloadListener
import unnamed.SaveToAlbumTask
import unnamed.FileDownloadCallback
import unnamed.ImageUtil
import unnamed.PermissionRequester
import unnamed.ResourceUtils
import unnamed.AppContextHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.showToast
import java.io.File

object GalleryUtils {

    fun saveImage(activity: FragmentActivity, isCache: Boolean, url: String?) {
        if (isCache) {
            // A null URL makes the call a no-op in both branches, so nothing is shown, downloaded
            // or saved.
            url ?: return
            // 将Glide下载好的图片文件,复制到系统相册
            GlideEngine.api.downloadFile(activity, url, SaveFileToAlbumCallback(activity))
        } else {
            url ?: return
            // The prefix check is case-sensitive and matches both "http" and "https". Anything
            // else, such as "/sdcard/a.jpg", goes to the local-file branch.
            if (url.startsWith("http")) {
                // 非本地文件,先下载图片,再保存到相册
                ConfigHolder.loadingView?.show(activity)
                val downloadListener = FileDownloadListener(activity)
                // enqueue reports back on an OkHttp worker thread, so the callback is also given a
                // Handler bound to the main looper.
                val mainHandler = Handler(Looper.getMainLooper())
                val client: OkHttpClient = RetrofitHelper.client.value
                val request: Request = Request.Builder().apply { url(url) }.build()
                client.newCall(request).enqueue(FileDownloadCallback(downloadListener, mainHandler, url))
            } else {
                // 本地文件,直接保存到相册
                saveFileToAlbum(activity, File(url))
            }
        }
    }

    fun saveFileToAlbum(activity: FragmentActivity, file: File) {
        // Below Android 10 (API 29) the save runs as the task of a WRITE_EXTERNAL_STORAGE
        // permission request. From Q on it writes at once and shows the success toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                PermissionRequester(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request(SaveToAlbumTask(file, true))
        } else {
            ImageUtil.saveToGallery(file, true)
            showToast(AppContextHolder.getApp(), ResourceUtils.getString(R.string.community_tribe_bg_save_success), true)
        }
    }

    /**
     * 全屏显示图片
     */
    fun showGallery(pageContext: Context,
                    realItems: ArrayList<GalleryMediaItem>, position: Int,
                    children: Array<View>
                    ) {
        // All three lists are filled in realItems order, so index i means the same item in each. A
        // null normalUrl or originUrl becomes "", which keeps the lists the same length.
        var thumbnailUrlList = ArrayList<String>(realItems.size).apply {
            realItems.forEach {
                add(it.thumbnailUrl)
            }
        }
        var urlList = ArrayList<String>(realItems.size).apply {
            realItems.forEach {
                add(it.normalUrl ?: "")
            }
        }
        var originUrlList = ArrayList<String>(realItems.size).apply {
            realItems.forEach {
                add(it.originUrl ?: "")
            }
        }
        Mojito.show(
            pageContext,
            ShowGalleryAction(
                thumbnailUrlList,
                urlList,
                originUrlList,
                position, children, realItems)
        )
    }

    fun showSingleGallery(
        pageContext: Context,
        imageUrl: String?, originUrl: String?,
        pictureImageView: View
    ) {
        // A null imageUrl becomes "". originUrl is passed through as it is and may be null.
        Mojito.show(
            pageContext,
            ShowSingleGalleryAction(
                imageUrl.orEmpty(),
                originUrl,
                null,
                pictureImageView,
                false
            )
        )
    }

    /**
     * 获取某个容器下的所有子View
     */
    fun getChildViews(pictureParentVG: ViewGroup): Array<View> {
        // The array is sized by childCount at call time and filled in child index order. An empty
        // group gives an empty array.
        return Array(pictureParentVG.childCount) {
             pictureParentVG.getChildAt(it)
        }
    }
}
