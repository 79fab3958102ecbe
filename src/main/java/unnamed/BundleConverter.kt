/*
 * Converts an org.json object into a Bundle, one key at a time. toBundle and toList call each
 * other, so objects and arrays nested at any depth become nested Bundles and lists.
 */
package unnamed

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

/** Turns a JSON object into a Bundle, key by key; nested objects become nested Bundles. */
object BundleConverter {

    @JvmStatic
    fun toBundle(json: JSONObject): Bundle {
        val bundle = Bundle()
        // The order of the type checks matters. Int is tested before Long, and Long before Number,
        // so whole numbers keep their integer type. Only other numbers, such as 1.5, are stored as
        // doubles.
        json.keys().forEach { key ->
            when (val value = json.get(key)) {
                // JSON null is stored as a null String, so the key still exists in the Bundle.
                JSONObject.NULL -> bundle.putString(key, null)
                is JSONObject -> bundle.putBundle(key, toBundle(value))
                is JSONArray -> bundle.putSerializable(key, toList(value))
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    /**
     * An array becomes an ArrayList, which can go into the Bundle as a Serializable. Objects
     * inside it become Bundles, and other elements are added as JSONArray returned them.
     */
    private fun toList(array: JSONArray): ArrayList<Any?> = ArrayList<Any?>().apply {
        for (i in 0 until array.length()) {
            when (val value = array.get(i)) {
                JSONObject.NULL -> add(null)
                is JSONObject -> add(toBundle(value))
                is JSONArray -> add(toList(value))
                else -> add(value)
            }
        }
    }
}
