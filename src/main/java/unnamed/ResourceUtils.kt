package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Resources of the application, for code without a context. */
object ResourceUtils {
    @JvmStatic
    fun getString(@StringRes id: Int, vararg args: Any): String = AppContextHolder.getApp().getString(id, *args)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContextHolder.getApp(), id)
}
