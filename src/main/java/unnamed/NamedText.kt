package unnamed

class NamedText(sendText: String) : RequestBase(sendText) {

    /**
     * The namespace is always this same key, whatever the text.
     */
    override val namespace: StorageKey
        get() = StorageKey.LastSendEnvelopeKey.instance
}
