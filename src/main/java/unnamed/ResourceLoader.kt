/*
 * Opens a classpath resource as a stream. It uses the system class loader when this object's own
 * loader is null, as it is for bootstrap classes.
 */
package unnamed

import java.io.InputStream
import java.net.URL
import java.net.URLConnection

object ResourceLoader {

    /**
     * 根据指定的资源名，获取该资源的输入流
     *
     * @param path 资源文件名
     */
    fun getResourceAsStream(path: String): InputStream? {
        val loader = ResourceLoader::class.java.classLoader
        if (loader == null) {
            return ClassLoader.getSystemResourceAsStream(path)
        } else {
            // A missing resource yields null rather than an exception.
            val url: URL = loader.getResource(path) ?: return null
            val urlConnection: URLConnection = url.openConnection()
            // 不使用缓存
            urlConnection.useCaches = false
            return urlConnection.getInputStream()
        }
    }
}
