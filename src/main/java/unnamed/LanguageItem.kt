package unnamed

import java.util.Locale

/**
 * One language the app offers: [key] is its name as shown in the picker, [tag] the code sent to the
 * backend and pages, [locale] what the app switches to.
 */
data class LanguageItem(val key: String, val tag: String, val locale: Locale)
