package unnamed

import com.briberex.mimolite.message.entity.MsgTargets

/** UI event: the friend list's picks, handed back to the screen that opened it. */
class TargetsResult(val targets: MsgTargets) : AbstractPlaceholderAdapter()
