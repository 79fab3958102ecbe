/*
 * Loads images through Glide and keeps each pending download target under its caller's id so it
 * can be cancelled later. loadImage returns at once for paths that already exist on disk;
 * otherwise it stores a target and starts the request. cancel and cancelAll look targets up in
 * that map. The map is guarded by the instance lock, which the synchronized block and the
 * @Synchronized methods share.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.briberex.mimolite.common.app.BaseYXApp
import java.io.File

/**
 * Glide实现
 */
class GlideImageLoader(context: BaseYXApp) : ImageLoader {

    private val context: Context = context
    private val requestManager: qi4
    /**
     * Keyed by targetId. A second load with the same id replaces the earlier entry without
     * cancelling it.
     */
    private val pendingTargets = HashMap<Int, vf2>(3)

    /**
     * Turns the two callbacks into a single Boolean: c reports false, d reports true, and both
     * return true.
     */
    private class PrefetchListener(private val onResult: (Boolean) -> Unit) :
        oi4<File> {
        override fun c(
            e: GlideException?,
            model: Any?,
            target: cf5,
            isFirstResource: Boolean,
        ): Boolean {
            onResult(false)
            return true
        }

        override fun d(
            resource: File?,
            model: Any,
            target: cf5?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            onResult(true)
            return true
        }

    }

    /**
     * 使用context来构建Glide的requestManager
     */
    init {
        this.requestManager = com.bumptech.glide.a.c(context).b(context)
    }

    /**
     * 使用Glide加载图片
     *
     * @param targetId 唯一的key，可以用来在下面的cancel方法中取消
     * @param uri      需要请求的图片的uri
     * @param callback 成功或者错误的回调
     */
    override fun loadImage(targetId: Int, uri: Uri, skipCache: Boolean, callback: ImageLoadCallback) {
        // The uri string is first tried as a local file path. An existing file is reported at once
        // and no target is stored, so cancel finds nothing for that id.
        val cachedFile = File(uri.toString())
        if (cachedFile.exists()) {
            callback.onSuccess(cachedFile)
            return
        }
        val url = uri.toString()
        val target = ImageDownloadTarget(callback, url)
        synchronized(this) {
            pendingTargets[targetId] = target
        }
        val builder = requestManager.o().q(skipCache).Y(uri)
        builder.U(target, null, builder, fg1.a)
    }

    @Synchronized
    override fun cancelAll() {
        // Iterates over a copy of the values, so the map itself is not walked while requests are
        // being cancelled.
        for (target in ArrayList(pendingTargets.values)) {
            if (target != null) {
                requestManager.n(target)
            }
        }
    }

    /**
     * 预下载
     */
    override fun prefetch(url: String, onResult: (Boolean) -> Unit) {
        val builder = com.bumptech.glide.a.e(context)
            .m()
            .a0(url)
            .q(true)
            .O(PrefetchListener(onResult))
        builder.U(i34<File>(builder.B), null, builder, fg1.a)
    }

    /**
     * 按照targetId取消之前执行的请求
     */
    @Synchronized
    override fun cancel(targetId: Int) {
        val target = pendingTargets.remove(targetId)
        if (target != null) {
            requestManager.n(target)
        }
    }
}
