/*
 * Maps the saved language choice to one of eight supported locales and their tags, and applies
 * locales through AppCompatDelegate. The choice is stored as a picker index under "language",
 * where 0 means follow the system and 1 to 8 select SUPPORTED_LOCALES entries in order.
 * getLanguage reads that index, resolves a Locale, then matches it back to a supported tag,
 * falling back to zh_CN.
 */
package unnamed

import android.app.LocaleManager
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale
import social.cyberflow.zapry.R

object LanguageUtil {

    /**
     * Order matters: picker index i selects element i - 1, and getLanguage uses element 1 as its
     * fallback.
     */
    private val SUPPORTED_LOCALES = listOf(
        LanguageItem("English", "en", Locale.ENGLISH),
        LanguageItem("简体中文", "zh_CN", Locale.SIMPLIFIED_CHINESE),
        LanguageItem("繁體中文", "zh_TW", Locale.TRADITIONAL_CHINESE),
        LanguageItem("한국어", "ko_KR", Locale.KOREAN),
        LanguageItem("Tiếng Việt", "vi_VN", Locale("vi")),
        LanguageItem("日本語", "ja_JP", Locale.JAPANESE),
        LanguageItem("Монголхэл", "mn_MN", Locale("mn")),
        LanguageItem("ภาษาไทย", "th_TH", Locale("th"))
    )

    /** The language tags the app offers ("en", "zh_CN", ...). */
    fun supportedLanguages(): List<String> = SUPPORTED_LOCALES.map { it.tag }

    @JvmStatic
    fun getLanguage(): String {
        Logger2.log("LanguageUtil", "getLanguage() called")
        val locale = loadCurrentLocale2()
        Logger2.log(
            "LanguageUtil",
            "getLanguage() called current locale $locale, display language ${locale.displayLanguage}, isO3Language ${locale.isO3Language}"
        )
        // Used when no entry matches: the simplified Chinese entry.
        val defaultLocal = SUPPORTED_LOCALES[1]
        val matchedLocale =
            SUPPORTED_LOCALES.firstOrNull {
                Logger2.log("LanguageUtil", "getLanguage() called for each locale = $it, display language = ${it.locale.displayLanguage}")
                val isZh = it.locale.language == "zh"
                // An entry matches on an equal locale or a shared language. For zh, when the
                // entry's country is CN or the current language is "CN", countries must agree too.
                // So zh_HK skips zh_CN and matches zh_TW, while ko_KR matches the country-less
                // Korean entry by language alone.
                it.locale == locale || (it.locale.language == locale.language && if (isZh) {
                    if (it.locale.country == "CN" || locale.language == "CN") {
                        it.locale.country == locale.country
                    } else {
                        true
                    }
                } else {
                    true
                })
            } ?: defaultLocal

        val tag = matchedLocale.tag
        Logger2.log("LanguageUtil", "getLanguage() returned: $tag")
        return tag
    }

    /** The tag of the language the app shows now, as pages and the backend know it (e.g. "en"). */
    @JvmStatic
    fun getCurrentLanguageTag(): String = getLanguage()

    @JvmStatic
    fun isChinese(): Boolean {
        val lang = getLanguage()
        // True for both zh_CN and zh_TW.
        return lang.startsWith("zh")
    }

    @JvmStatic
    fun getLanguageCodes(): ArrayList<String> {
        // Same tags as supportedLanguages, in a mutable ArrayList for Java callers.
        return SUPPORTED_LOCALES.map { it.tag }.toCollection(ArrayList())
    }

    @JvmStatic
    fun getPickerItems(): List<String> {
        val list = arrayListOf<String>()
        // Follow-system comes first and cancel last, so the supported languages occupy picker
        // positions 1 to 8.
        list += (ResourceUtils.getString(R.string.language_follow_system))
        SUPPORTED_LOCALES.forEach { list += it.key }
        list += (ResourceUtils.getString(R.string.common_cancel))
        return list.toList()
    }

    @JvmStatic
    fun getLocaleByIndex(index : Int): Locale {
        Logger2.log("LanguageUtil", "getLocalByIndex() called with: index = $index")
        val position = index - 1
        // Index 0, negative values and anything past the list, including the cancel row at 9,
        // resolve to the system locale.
        if (position < 0 || position >= SUPPORTED_LOCALES.size) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13 and later the system locale comes from LocaleManager; the !! and
                // [0] expect the service and at least one locale to be present.
                val locale = AppContextHolder.getApp().getSystemService(LocaleManager::class.java)!!
                    .systemLocales[0]
                Logger2.log(
                    "LanguageUtil",
                    "getSystemLocale: form system service: $locale, display language = ${locale.displayLanguage}"
                )
                locale
            } else {
                // Resources.getSystem() gives the device configuration, not the app's overridden
                // one.
                val locale = Resources.getSystem().configuration.locale
                Logger2.log("LanguageUtil", "getSystemLocale: follow system $locale, display language = ${locale.displayLanguage}")
                locale
            }
        }
        val returnVale = SUPPORTED_LOCALES[position].locale
        Logger2.log("LanguageUtil", "getLocalByIndex() returned: $returnVale")
        return returnVale

    }

    @JvmStatic
    fun loadCurrentLocale2(): Locale {
        Logger2.log("LanguageUtil", "loadCurrentLocale() called")
        // Defaults to 0, follow system, when nothing is stored.
        val position = ConfigPreference.getInt2("language", 0)
        val locale = getLocaleByIndex(position)
        Logger2.log("LanguageUtil", "loadCurrentLocale() returned: $locale")
        return locale
    }

    @JvmStatic
    fun applyLanguage2(locale: Locale) {
        val tag = locale.toLanguageTag()
        Logger2.log("LanguageUtil", "applyLanguage() called with: locale = $tag")
        val currentLocale = AppCompatDelegate.getApplicationLocales()[0]
        // Skips setApplicationLocales when the first app locale already has this tag, which avoids
        // a needless configuration change.
        if (currentLocale?.toLanguageTag() == tag) {
            return
        }
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
    }
}
