/*
 * Preference built from name whose namespace is always StorageKey.ShowDAppFloatChatKey.instance.
 */
package unnamed

class NamedRequest(name: String):UserPreference(name) {
    override fun getNamespace(): StorageKey {
        return StorageKey.ShowDAppFloatChatKey.instance
    }
}
