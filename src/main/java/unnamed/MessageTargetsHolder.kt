/*
 * Holds a message targets value and adds nothing else to AbstractPlaceholderAdapter.
 */
package unnamed

import com.briberex.mimolite.message.entity.MsgTargets

class MessageTargetsHolder(val targets: MsgTargets) : AbstractPlaceholderAdapter()
