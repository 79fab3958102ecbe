package unnamed

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/**
 * The Parcelable extra under [key], or null; API 33 and up uses the class-checked lookup.
 */
fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }
