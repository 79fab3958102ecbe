package unnamed

import java.io.InputStream

class YxUrlModelLoader(val client: ry.a) : ModelLoader<UrlModel, InputStream> {

    init {
        AppLog.d("YXAppGlideModule", "YXUrlLoader constructed")
    }

    /**
     * Accepts every UrlModel, so this loader is offered every model of that type.
     */
    override fun handles(url: UrlModel): Boolean {
        return true
    }

    override fun buildLoadData(
        model: UrlModel, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<InputStream>? {
        AppLog.d("YXAppGlideModule", "buildLoadData $model")
        // The model itself is the cache key; the fetcher does the loading with this client.
        return ModelLoader.LoadData(model, UrlDataFetcher(client, model))
    }

    class Factory(client: pq3) : ModelLoaderFactory<UrlModel, InputStream> {
        val client: ry.a = client

        override fun teardown() {
            AppLog.d("YXAppGlideModule", "teardown")
        }

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<UrlModel, InputStream> {
            AppLog.d("YXAppGlideModule", "Factory.build")
            // Each build returns a new loader holding the same client reference.
            return YxUrlModelLoader(client)
        }
    }
}
