package unnamed

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectMode

/**
 * Holds the friend picker's launcher and the chats tab "+" popup's entries: new group chat (onContactPicked),
 * the name card (onGroupPicked) and scan (onCancelled).
 */
class ContactSelectController(private val launcher: ActivityResultLauncher<MsgTargetSelectMode>) {
    var selectionHandler: OutsideClickPopupController? = null
    /**
     * Read once at construction, so a later user change is not seen.
     */
    private val userId: String = PersonalUserInfoManager.getInstance().userInfo.value.userId.toString()

    /** New group chat: the friend picker (the user checked, up to 8 picks); the popup closes. */
    val onContactPicked = View.OnClickListener {
        launcher.launch(MsgTargetSelectMode.MultiSelect(2, 8, listOf(MsgTarget(userId)), true))
        selectionHandler?.let { OutsideClickPopupController.dismiss(it) }
    }
    /** The name card: the user's QR code page; the popup closes. */
    val onGroupPicked = View.OnClickListener {
        ARouter.getInstance().build("/mine/MyQRCodeActivity").navigation()
        selectionHandler?.let { OutsideClickPopupController.dismiss(it) }
    }

    /** Scan: the QR scanner once the camera is granted, whose code opens as a link (as the tribe tab's scan); the popup closes. */
    val onCancelled = View.OnClickListener {
        val activity = findActivity(it) as FragmentActivity
        PermissionRequester(activity).permissions("android.permission.CAMERA").request(CameraPermissionCallback(activity))
        selectionHandler?.let { OutsideClickPopupController.dismiss(it) }
    }
}
