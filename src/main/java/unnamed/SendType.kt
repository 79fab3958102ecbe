package unnamed

/** Where a red envelope is sent: a tribe room, a private chat, or an open (lucky draw) chat. */
sealed class SendType {
    /** conversation_type sent with the envelope. */
    abstract val conversationType: Int

    class Group(val tbMid: String, val tbZid: String, val tbCid: String) : SendType() {
        override val conversationType = 1
    }

    class Single(val imId: String) : SendType() {
        override val conversationType = 3
    }

    class Open(val imId: String) : SendType() {
        override val conversationType = 4
    }
}
