package unnamed

import com.briberex.mimolite.message.entity.MsgTargets

/** UI event: the tribe rooms picked as message targets. */
class MsgTargetsEvent(val targets: MsgTargets) : AbstractPlaceholderAdapter()
