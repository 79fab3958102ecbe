/*
 * Preference holding sent text, stored under the namespace
 * StorageKey.LastSendEnvelopeKey.instance.
 */
package unnamed

class NamedText(sendText: String) : UserPreference(sendText) {

    override fun getNamespace(): StorageKey =
        StorageKey.LastSendEnvelopeKey.instance
}
