/*
 * Reads Parcelable and Serializable extras from an Intent on any Android version. Both helpers
 * return null for a null intent. On API 33 and above they use the typed getters that take a class.
 * Below that they fall back to the deprecated untyped getters.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Parcelable

import java.io.Serializable

object IntentExtras {

    inline fun <reified T : Parcelable> getParcelableExtraCompat(intent: Intent?, key: String, clazz: Class<T>): T? {
        if (null == intent) {
            return null
        }
        // clazz is passed on only in this branch. The older getter relies on the reified return
        // type instead.
        return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(key)
        }
    }

    fun <T : Serializable?> getSerializableExtraCompat(intent: Intent?, key: String, clazz: Class<T>): T? {
        if (null != intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return intent.getSerializableExtra(key, clazz)
            } else {
                val serializableExtra = intent.getSerializableExtra(key)
                // A missing key gives null, which fails this check and falls through to return
                // null. The cast to T is unchecked against clazz.
                if (serializableExtra is Serializable) {
                    return serializableExtra as T
                }
            }
        }
        return null
    }
}
