/*
 * Single-method callback that receives a GroupNickInfo when a group nickname changes.
 */
package unnamed

import com.briberex.mimolite.common.entity.GroupNickInfo

interface GroupNickListener {
    fun onGroupNickChanged(infoEnt: GroupNickInfo)
}
