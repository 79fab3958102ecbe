// Stand-in for the IM server behind the Hyphenate SDK: relays messages, recalls and read acks between accounts, keeps attachments, groups, issued IM tokens and FCM tokens in memory.
package backend

import com.hyphenate.chat.EMMessage
import java.util.concurrent.ConcurrentHashMap

object ImRoutes {
    /** What the server hands an account: a message, a recall of one, a read ack for one, or a group's new announcement (a text to the group). */
    class Envelope(val kind: Kind, val message: EMMessage, val by: String)

    enum class Kind { MESSAGE, RECALL, READ_ACK, ANNOUNCEMENT }

    class Group(val id: String, var name: String, var owner: String, val members: MutableList<String>) {
        var allMuted = false
        var announcement = ""
    }

    private val mailboxes = ConcurrentHashMap<String, MutableList<Envelope>>()
    val groups = ConcurrentHashMap<String, Group>()
    /** IM tokens the app backend issued, per account (the SDK login checks against them). */
    val issuedTokens = ConcurrentHashMap<String, String>()
    /** FCM tokens bound per account, for offline push. */
    val fcmTokens = ConcurrentHashMap<String, String>()
    /** The attachments of sent file messages, under the address (remote url) their delivered copies carry. */
    val files = ConcurrentHashMap<String, ByteArray>()
    /** Every message the server accepted, in order (what a test or the start command can inspect). */
    val accepted: MutableList<EMMessage> = java.util.Collections.synchronizedList(ArrayList())

    /** The account whose client is connected now, and how it takes envelopes. */
    @Volatile
    private var online: Pair<String, java.util.function.Consumer<Envelope>>? = null

    fun connect(user: String, receiver: java.util.function.Consumer<Envelope>) {
        online = user to receiver
        drain(user).forEach { receiver.accept(it) }
    }

    fun disconnect(user: String) {
        if (online?.first == user) online = null
    }

    fun issueToken(user: String): String = ("im-" + user + "-" + System.nanoTime().toString(36)).also { issuedTokens[user] = it }

    /** A token is good when it is not empty and, if the backend issued one for [user], equals it. */
    fun isTokenValid(user: String, token: String?): Boolean =
        !token.isNullOrEmpty() && (issuedTokens[user] == null || issuedTokens[user] == token)

    /** The accounts a message goes to: the peer, or the other members of a known group or of the club whose room it is. */
    fun recipientsOf(message: EMMessage): List<String> = when (message.chatType) {
        EMMessage.ChatType.Chat -> listOfNotNull(message.to)
        else -> (groups[message.to]?.members ?: TribeRoutes.membersOfRoom(message.to)).filter { it != message.from }
    }

    fun post(recipient: String, envelope: Envelope) {
        if (envelope.kind == Kind.MESSAGE) accepted.add(envelope.message)
        val current = online
        if (current != null && current.first == recipient) {
            current.second.accept(envelope)
        } else {
            mailboxes.getOrPut(recipient) { java.util.Collections.synchronizedList(ArrayList()) }.add(envelope)
        }
    }

    /** Keeps [file]'s bytes and answers the address they are kept under. */
    fun keepFile(file: java.io.File): String = "chatfiles/${java.util.UUID.randomUUID()}/${file.name}".also { files[it] = file.readBytes() }

    /** Writes the attachment kept under [url] to [to]; false when the server has none there. */
    fun fetchFile(url: String, to: java.io.File): Boolean = files[url]?.let { to.parentFile.mkdirs(); to.writeBytes(it); true } ?: false

    fun drain(user: String): List<Envelope> = mailboxes.remove(user)?.toList().orEmpty()

    fun pending(user: String): Int = mailboxes[user]?.size ?: 0

    fun reset() {
        mailboxes.clear(); groups.clear(); issuedTokens.clear(); fcmTokens.clear(); accepted.clear(); files.clear(); online = null
    }
}

/** The IM server's part of the backend stand-in: the IM server's data starts afresh whenever the backend does. */
object ImResetRoutes : BackendServer.BackendRoutes {
    override fun register(server: BackendServer) {
        ImRoutes.reset()
    }
}
