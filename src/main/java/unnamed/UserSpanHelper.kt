package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService

/**
 * Clicks on the spans of topic and comment text: a user's name opens that user's page; a link
 * (reported with no user id, the link text in the middle) opens in the browser.
 */
class UserSpanHelper(private val activity: Activity) : StringTripleCallback {
    override fun handle(userId: String?, nick: String?, avatar: String?) {
        if (!userId.isNullOrEmpty()) {
            ARouter.getInstance().navigation(MessageComponentService::class.java)
                .launchGuestOfMine(activity, userId, nick ?: "", avatar ?: "")
            return
        }
        val link = nick ?: return
        try {
            val uri = Uri.parse(if (link.contains("://")) link else "https://$link")
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Logger2.i("UserSpanHelper", "no app opens $link")
        }
    }
}
