package backend

import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import unnamed.ConfigPreference
import unnamed.PersonalUserInfo

/**
 * Leaves [account] signed in as a login does: the backend knows its [session], the app stores its id and session and,
 * with [profile], holds the user's profile (id, session, nick, [pwdSet]).
 */
fun signIn(account: AccountRoutes.Account, session: String, profile: Boolean = false, pwdSet: String? = null): AccountRoutes.Account {
    account.sessionId = session
    ConfigPreference.put("user_id", account.userId, false)
    ConfigPreference.put("sessid", session, false)
    if (profile) PersonalUserInfoManager.instance.setUserInfo(
        PersonalUserInfo(userId = account.userId, sessionId = session, nickname = account.nick, pwdSet = pwdSet))
    return account
}

/** [from] sends [to] the private text [text] through the IM server, which hands it over once [to] is online. */
fun sendText(from: String, to: String, text: String): EMMessage =
    EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody(text)); this.from = from; this.to = to }
        .also { ImRoutes.post(to, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, it, from)) }

/** [from] sends [to] a custom message of [event] with [params] through the IM server, as [sendText] sends a text. */
fun sendCustom(from: String, to: String, event: CustomMsgEvent, params: Map<String, String>): EMMessage =
    EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM).apply { addBody(EMCustomMessageBody(event.event).apply { this.params = params }); this.from = from; this.to = to }
        .also { ImRoutes.post(to, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, it, from)) }

/** Lays the list out in a 1000x4000 window, as a drawn frame would, so the rows it shows are its children. */
fun <T : RecyclerView> T.laidOut(): T = apply { measure(0, 0); layout(0, 0, 1000, 4000) }
