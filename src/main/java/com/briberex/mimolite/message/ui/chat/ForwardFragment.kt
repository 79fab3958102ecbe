/*
 * Forwards a message part to targets the user picks. show replaces any earlier instance tagged
 * ForwardFragment with a new fragment that holds the part in its arguments and keeps the caller's
 * callback. On first creation the fragment opens the target picker. For a non-empty selection it
 * sends one message per target through ConversationRepository in a coroutine and reports true to
 * the callback. show must store the part before onCreate reads it through getPart.
 */
package com.briberex.mimolite.message.ui.chat

import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.ShareToChatContentEntity
import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectMode
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectResultContract
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.entity.sdk.IMSendMessageResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseFragment
import java.lang.ref.WeakReference

class ForwardFragment : BaseFragment() {

    private val repository: ConversationRepository = ConversationRepository()
    /**
     * Read when the selection returns; callbackHolder keeps the same lambda strongly, so this
     * reference stays filled while the fragment lives.
     */
    private var callback: WeakReference<(Boolean) -> Unit>? = null
    private var callbackHolder: ((Boolean) -> Unit)? = null
    private lateinit var forwardLauncher: ActivityResultLauncher<MsgTargetSelectMode>
    companion object ForwardLauncher {
        fun getPart(fragment: ForwardFragment): PartOfForwardMessage {
            // The !! covers the whole chain, so this throws if the arguments or the stored part
            // are missing; API 33 and later use the typed overload.
            return fragment.arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(EXTRA_PART, PartOfForwardMessage::class.java)
                } else {
                    it.getParcelable(EXTRA_PART)
                }
            }!!
        }

        fun show(
            fm: FragmentManager,
            message: PartOfForwardMessage?,
            callback: (Boolean) -> Unit
        ) {
            val fragment = fm.findFragmentByTag(FORWARD_TOKEN)

            // Removing the old instance and adding the new one go in a single commit, so the tag
            // moves to the new fragment.
            fm.beginTransaction().run {
                fragment?.let { remove(it) }

                val f = ForwardFragment()
                f.arguments = Bundle().apply {
                    putParcelable(EXTRA_PART, message)
                }
                // Held strongly by the fragment so the callback is still there when a selection
                // arrives.
                f.callbackHolder = callback
                f.callback = WeakReference(callback)

                add(f, FORWARD_TOKEN)

                commit()
            }
        }

        private val FORWARD_TOKEN = "ForwardFragment"
        private val EXTRA_PART = "EXTRA_PART"
        private const val TAG = "ForwardFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation from saved state nothing is registered or launched, so the picker is
        // not opened a second time.
        if (savedInstanceState != null) return

        // Registering in onCreate meets the rule that result launchers are registered before the
        // fragment starts.
        forwardLauncher = registerForActivityResult(
            MsgTargetSelectResultContract()
        ) { selected ->
            val targets = selected ?: emptyList()
            // A cancelled or empty pick only logs, and the callback is not invoked.
            if (targets.isEmpty()) {
                AppLogger.log(TAG, "no targets")
                return@registerForActivityResult
            }

            // Sends run one after another in a single coroutine that is not awaited, so the
            // callback below gets true before they finish, whatever their results.
            lifecycleScope.launch {
                targets.forEachIndexed { index, target ->
                    AppLogger.log(TAG, "send msg $index")
                    val scene = getPart(this@ForwardFragment)
                    val message = scene.createMessage(target.conversationType, target.id)

                    // The disconnect handler opens the chat only for a single target and one of
                    // the five card contents; a name card sent to two targets opens nothing.
                    val status = repository.sendMessage(message, onDisconnect = {
                        if (targets.size == 1) {// 跳转到单聊
                            when (message.content) {
                                is AbsContent.TopicCardContent,
                                is AbsContent.DigitalCurrencyContent,
                                is AbsContent.NameCardContent,
                                is AbsContent.DappCardContent,
                                is AbsContent.TribeNameCardContent ->
                                    jumpToConversation(target, message)
                                else -> Unit
                            }
                        }
                    })
                    AppLogger.log(
                        TAG,
                        "send msg $index ${status is IMSendMessageResult.Success}"
                    )
                }
            }

            callback?.get()?.invoke(true)
        }

        // The private type and fixed id only build the picker's preview content; real messages are
        // created per target after selection.
        val message = getPart(this).createMessage(ConversationType.PRIVATE, "1")

        forwardLauncher.launch(
            MsgTargetSelectMode.Click(
                content = ShareToChatContentEntity.newInstance(message),
                includeConversationTypes = 5,
            )
        )
    }

    /**
     * Pairs the target's type with the sent message's conversation id, not the target id.
     */
    private fun jumpToConversation(target: MsgTarget, message: AbsMessage) {
        val arguments = ConversationPageArgs.Factory.create(
            target.conversationType,
            message.conversationId,
        )
        requireContext()
            .startActivities(ConversationActivity.createBackStackIntents(requireContext(), arguments))
    }
}
