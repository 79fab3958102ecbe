/*
 * Key-value settings store with named sections, string access, clearing and saving.
 */
package unnamed

interface SettingsStorage {
    fun getSection(name: String): SettingsSection
    fun clear()
    fun save()
    fun putString(key: String, value: String)
    fun getString(key: String): String?
}
