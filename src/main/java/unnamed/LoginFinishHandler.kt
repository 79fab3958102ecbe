package unnamed

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.applink.AppLinkStrategy.BrowsableLink
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.http.response.LoginInfoResponse
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.login.ui.UserDataSettingsActivity

/**
 * After a login: stores the account, then either asks for the missing profile or signs the
 * messaging in, opens the home page, replays a link kept from before login and closes the login screens.
 */
object LoginFinishHandler {
    fun handleLoginSuccess(activity: Activity, data: LoginInfoResponse.Data) {
        Logger2.i("LoginFinishHandler", "handleLoginSuccess user=${data.user_id}")
        PersonalUserInfoManager.instance.setUserInfo(
            PersonalUserInfo(
                userId = data.user_id,
                sessionId = data.sessid,
                nickname = data.nick,
                desc = data.desc,
                avatar = data.avatar,
                userType = data.user_type,
            )
        )
        if (data.nick.isNullOrEmpty()) {
            activity.startActivity(Intent(activity, UserDataSettingsActivity::class.java))
            return
        }
        ARouter.getInstance().navigation(MessageComponentService::class.java)
            ?.onLoginSuccess(userId = data.user_id, sessionId = data.sessid, nick = data.nick, avatar = data.avatar)
        ARouter.getInstance().build("/message/home").navigation(activity)
        BrowsableLink.checkNeedJump(activity)
        activity.finishAffinity()
    }
}
