/*
 * A Glide model loader that fetches every GlideUrl as an InputStream through a supplied OkHttp
 * Call.Factory. Glide obtains loaders from the nested Factory, which builds a new loader sharing
 * its client on each build call. Every step logs under the YXAppGlideModule tag.
 */
package unnamed

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import okhttp3.OkHttpClient
import java.io.InputStream

class YxUrlModelLoader(val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {

    init {
        Logger2.d("YXAppGlideModule", "YXUrlLoader constructed")
    }

    /**
     * Accepts every URL, so Glide can route any GlideUrl model to this loader.
     */
    override fun handles(url: GlideUrl): Boolean {
        return true
    }

    override fun buildLoadData(
        model: GlideUrl, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<InputStream>? {
        Logger2.d("YXAppGlideModule", "buildLoadData $model")
        // The model itself serves as the cache key. OkHttpStreamFetcher only issues the request
        // when Glide starts the fetch.
        return ModelLoader.LoadData(model, OkHttpStreamFetcher(client, model))
    }

    class Factory(client: OkHttpClient) : ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Each loader gets this same client, so all of them share its connection pool and
         * settings.
         */
        val client: Call.Factory = client

        /**
         * Only logs; the client is left open.
         */
        override fun teardown() {
            Logger2.d("YXAppGlideModule", "teardown")
        }

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            Logger2.d("YXAppGlideModule", "Factory.build")
            return YxUrlModelLoader(client)
        }
    }
}
