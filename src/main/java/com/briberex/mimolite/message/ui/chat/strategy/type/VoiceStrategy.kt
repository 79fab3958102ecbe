/*
 * Strategy for voice messages. It maps send and receive to the audio delegates. It changes the
 * forward rule so a forwarded voice message becomes text: its display digest plus its length.
 */
package com.briberex.mimolite.message.ui.chat.strategy.type

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.AudioMsgLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.AudioMsgRightDelegate
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.entity.sdk.ForwardTextualizeRule
import unnamed.DelegateBase
import unnamed.MsgViewHolderDelegate

class VoiceStrategy: DelegateBase() {

    override fun getMsgType(): MsgType =
        MsgType.VOICE

    private val delegates = hashMapOf<MsgDirection, MsgViewHolderDelegate>(
        MsgDirection.SEND to AudioMsgRightDelegate(),
        MsgDirection.RECEIVE to AudioMsgLeftDelegate(),
    )

    /**
     * Keeps the inherited rule's flags and replaces only the textualizer.
     */
    override fun getForwardRule(): ForwardTextualizeRule =
        super.getForwardRule().copy(
            textualizer = forwardTextualizer
        )

    /**
     * With VoiceContent of length 5 and digest D, seconds is a space, 5 and a quote mark, giving
     * D, two spaces, then 5". Non-voice content or a null length gives D followed by one trailing
     * space.
     */
    val forwardTextualizer: (AbsMessage.() -> String) = {
        val seconds = ((content as? AbsContent.VoiceContent)?.length?.let { " $it\"" } ?: "")
        "${digestForDisplay} $seconds"
    }

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
