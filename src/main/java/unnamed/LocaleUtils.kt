/*
 * Builds contexts that use the app's current language. localeConfig copies the app configuration
 * once, and each createLocaleContext call sets that shared object's locale again before creating
 * the context.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import com.briberex.mimolite.common.app.BaseYXApp

object LocaleUtils {

    val localeConfig = Configuration(AppContextHolder.getApp().resources.configuration).apply {
        setLocale(LanguageUtil.loadCurrentLocale2())
    }

    fun createLocaleContext(app: BaseYXApp): Context {
        val locale = LanguageUtil.loadCurrentLocale2()
        return app.createConfigurationContext(localeConfig.apply { setLocale(locale) })
    }
}
