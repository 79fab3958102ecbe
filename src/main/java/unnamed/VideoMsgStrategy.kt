/*
 * Supplies the message-type strategy for VIDEO_V2 messages, choosing the right-side delegate for
 * sent messages and the left-side one for received ones.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.VideoV2MsgLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.VideoV2MsgRightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

class VideoMsgStrategy : BaseMsgTypeStrategy()
{
	override fun getMsgType(): MsgType = MsgType.VIDEO_V2
	/**
	 * Built once per instance; getDelegates returns this same map on every call.
	 */
	private val delegates: Map<MsgDirection, MsgViewHolderDelegate> = hashMapOf<MsgDirection, MsgViewHolderDelegate>(
		MsgDirection.SEND to VideoV2MsgRightDelegate(),
		MsgDirection.RECEIVE to VideoV2MsgLeftDelegate()
	)

	override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
