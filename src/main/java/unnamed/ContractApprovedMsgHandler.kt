/*
 * Custom event handler bound to the contract-approved notification event type.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent

class ContractApprovedMsgHandler : BaseCustomEventHandler() {
    override fun getEventType(): CustomMsgEvent {
        return CustomMsgEvent.TYPE_NOTIFY_CONTRACT_APPROVED
    }
}
