package unnamed

import java.util.Locale

/** A language the app offers: its name as shown in the picker, its stored tag and its locale. */
data class LanguageItem(val key: String, val tag: String, val locale: Locale)
