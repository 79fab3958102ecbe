package unnamed

import android.content.res.AssetManager

/** The text of the app's bundled config.json; null when it cannot be read. */
fun AssetManager.readConfigJson(): String? =
    try {
        open("config.json").bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        Logger2.e("AssetsReader", "config.json unreadable: $e")
        null
    }
