/*
 * Restores a view's translation, scale and alpha when its animation ends. Unless avatarList holds
 * two or fewer entries, it then removes the view from the LoopScrollAvatar and adds it to that
 * container's viewPool.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.briberex.mimolite.club.widget.LoopScrollAvatar
import com.briberex.mimolite.common.widget.CircleImageView

class AvatarRecycleListener(
    private val target: View,
    private val avatar: LoopScrollAvatar
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        target.animate().setListener(null)
        target.clearAnimation()
        target.translationX = 0f
        target.scaleX = 1f
        target.scaleY = 1f
        target.alpha = 1f

        if (avatar.avatarList.size <= 2) {
            return
        }

        avatar.removeView(target)
        // The cast fails if target is not a CircleImageView.
        avatar.viewPool.add(target as CircleImageView)
    }
}
