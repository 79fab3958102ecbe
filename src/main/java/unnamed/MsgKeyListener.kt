/*
 * Callback for a MsgKey's state or flag changing, each given as a boolean.
 */
package unnamed

import com.briberex.mimolite.sdk.im.entity.sdk.MsgKey

interface MsgKeyListener {

    fun onKeyStateChanged(key: MsgKey, state: Boolean)

    fun onKeyFlagChanged(key: MsgKey, flag: Boolean)
}
