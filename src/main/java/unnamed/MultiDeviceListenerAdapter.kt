/*
 * Implements the multi-device listener by logging each contact and group event under a fixed tag.
 * Both callbacks are final, so subclasses cannot replace them.
 */
package unnamed

import com.hyphenate.EMMultiDeviceListener

open class MultiDeviceListenerAdapter : EMMultiDeviceListener {
    final override fun onContactEvent(event: Int, target: String?, ex: String?) {
        Logger2.log(TAG, "onContactEvent $event $target $ex")
    }

    final override fun onGroupEvent(event: Int, groupId: String?, ex: List<String?>?) {
        Logger2.log(TAG, "onGroupEvent $event $groupId $groupId $ex")
    }

    companion object {
        private const val TAG = "MultiDeviceListenerAdapter"
    }
}
