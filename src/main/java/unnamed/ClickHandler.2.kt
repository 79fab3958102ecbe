/*
 * One listener class serves three click actions and casts first and second to the types that each
 * action expects. Kind 0 hands a data item to its adapter's click callback. Kind 1 toggles the
 * visibility of the confirm-password field. Any other kind opens a topic detail screen.
 */
package unnamed

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.login.ui.RegisterWithEmailActivity
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TopicCardViewHolder
import com.briberex.mimolite.sdk.im.api.AbsContent

import kotlin.jvm.internal.Ref

import social.cyberflow.zapry.R

/**
 * Shared click listener: [kind] selects the action, [first] and [second] carry the values it works on.
 */
class PairClickHandler(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // If kind does not match the types of first and second, the casts below throw
        // ClassCastException at click time, not when the listener is built.
        when (kind) {
            0 -> {
                val adapter = first as DataItemAdapter
                val data = second as DataItem
                adapter.onItemClick.invoke(data)
            }
            1 -> {
                // The BooleanRef is shared with the code that built the listener, so the
                // visibility state persists across clicks.
                val pwdConfirmIsVisible = first as Ref.BooleanRef
                val activity = second as RegisterWithEmailActivity
                // Hidden becomes plain text with the open-eye icon, and visible becomes masked
                // again with the closed-eye icon; the flag is flipped to match either way.
                if (!pwdConfirmIsVisible.element) {
                    activity.binding!!.edtConfirmPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    activity.binding!!.ivConfirmEyeOff.setImageResource(R.drawable.svg_eye_open)
                    pwdConfirmIsVisible.element = true
                } else {
                    activity.binding!!.edtConfirmPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    activity.binding!!.ivConfirmEyeOff.setImageResource(R.drawable.svg_eye_off)
                    pwdConfirmIsVisible.element = false
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so a new kind needs its own branch
                // above this one.
                val holder = first as TopicCardViewHolder
                val content = second as AbsContent.TopicCardContent
                // The discover service is looked up through ARouter on each click, and it is given
                // the card's topicId and topicUserId.
                ARouter.getInstance().navigation(DiscoverComponentService::class.java)
                    .launchTopicDetailActivity(holder.context, content.topicId, content.topicUserId)
            }
        }
    }
}
