package unnamed

import androidx.activity.result.ActivityResultLauncher

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectMode

/**
 * Holds the selection launcher and the callbacks for picked contacts, picked groups and cancel.
 */
class ContactSelectController(private val launcher: ActivityResultLauncher<MsgTargetSelectMode>) {
    var selectionHandler: OutsideClickPopupController? = null
    /**
     * Read once at construction, so a later user change is not seen.
     */
    private val userId: String = PersonalUserInfoManager.getInstance().userInfo.value.userId.toString()

     val onContactPicked: MultiActionClickListener<ContactListUserBean> = MultiActionClickListener { list ->

    }
     val onGroupPicked : MsgActionNoDataListener<GroupInfoBean> = MsgActionNoDataListener { list ->

    }

    val onCancelled: MsgActionNoDataListener<Boolean> = MsgActionNoDataListener { isClick  ->

    }
}
