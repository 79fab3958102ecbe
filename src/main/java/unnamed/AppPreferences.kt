package unnamed

import android.content.SharedPreferences
import com.briberex.mimolite.common.storage.kv2.BasePreference

/** App-wide settings that belong to no one screen (per-tribe read times, the chosen language, ...). */
object AppPreferences : BasePreference() {
    override fun getPrefName(): String = "app_preferences"

    @JvmStatic
    val preference: AppPreferences get() = this

    @JvmStatic
    val instance: AppPreferences get() = this

    fun getPreferences(): SharedPreferences = prefs

    fun getInt(key: String, default: Int): Int = getInt2(key, default)
}
