/*
 * Handles a click on a user span by logging the user fields and opening that user's guest page
 * through the message component service obtained from ARouter.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import java.lang.ref.WeakReference

class UserSpanClickHandler(activity: FragmentActivity) : StringTripleCallback {
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    override fun handle(userId: String?, name: String?, avatar: String?) {
        AppLogger.info("TopicBaseListFragment", "onUserSpanTextClick() called with: userId = $userId, name = $name, avatar = $avatar")
        // The activity is held only weakly, so once it has been collected the click is ignored. A
        // null userId is sent as an empty string.
        val activity = activityRef.get() ?: return
        ARouter.getInstance().navigation(MessageComponentService::class.java)
            .launchGuestOfMine(activity, userId ?: "", name, avatar)
    }

}
