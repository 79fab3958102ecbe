/*
 * Names for stored data: each nested subclass is a single-instance key with a private constructor,
 * reached through its companion instance, and its getKey returns a fixed string.
 */
package unnamed

abstract class StorageKey {
    /**
     * Each key below returns a different literal, so no two of these keys share a name.
     */
    abstract fun getKey(): String

    /**
     * [模块唯一存储的标识]
     */

    class LastSendEnvelopeKey private constructor() : StorageKey() {
        companion object {
            /**
             * The private constructor leaves this as the only instance, so keys can be compared by
             * reference.
             */
            val instance = LastSendEnvelopeKey()
        }

        override fun getKey(): String {
            return "LastSendEnvelope"
        }
    }

    class UserGlobalDataKey private constructor() : StorageKey() {
        companion object {
            val instance = UserGlobalDataKey()
        }

        override fun getKey(): String {
            return "UserGlobalData"
        }
    }

    class ChatDraftKey private constructor() : StorageKey() {
        companion object {
            val instance = ChatDraftKey()
        }

        override fun getKey(): String {
            return "ChatDraft"
        }
    }

    class RemarkV2Key private constructor() : StorageKey() {
        companion object {
            val instance = RemarkV2Key()
        }

        override fun getKey(): String {
            return "RemarkV2"
        }
    }

    class MsgEncryptKey private constructor() : StorageKey() {
        companion object {
            val instance = MsgEncryptKey()
        }

        override fun getKey(): String {
            return "MsgEncrypt"
        }
    }

    class ShowDAppFloatChatKey private constructor() : StorageKey() {
        companion object {
            val instance = ShowDAppFloatChatKey()
        }

        override fun getKey(): String {
            return "ShowDAppFloatChat"
        }
    }
}
