/*
 * Shares one click listener across several tribe and settings screens, and kind picks the
 * behaviour. Target and extra are cast to the types each branch expects. The branches cover
 * channel items, avatar picking during tribe creation, fast share-code requests and the friend
 * checkbox rows.
 */
package unnamed

import android.view.View
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.ui.TribeCreateActivity
import com.briberex.mimolite.club.widget.ShareTribeDialog
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.community.QRCodeType
import com.briberex.mimolite.message.ui.setting.layout.FriendListCheckboxBinder
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import kotlin.jvm.internal.Ref

class TribeClickListener(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as TribeDetailAdapter.ChannelHolder
                val item = extra as TribeChannelItem
                // A plain click here runs the holder's long-click callback for the item.
                holder.onChannelLongClick.invoke(item)
            }
            1 -> {
                val name = target as TribeCreateActivity
                @Suppress("UNCHECKED_CAST") val avatarGalleryPickup = extra as Ref.ObjectRef<String>
                // The reference holder is passed through so the picker can fill in the chosen
                // avatar.
                TribeCreateActivity.launchImagePicker(name, avatarGalleryPickup)
            }
            2 -> {
                val showShareTribe2TwitterDialog = target as ShareTribeDialog
                val tribeInfo = extra as TribeInfo
                // The share code is requested only when the dialog's QR code type is Fast. Any
                // other type makes the click a no-op.
                if (showShareTribe2TwitterDialog.qrCodeType == QRCodeType.Fast) {
                    showShareTribe2TwitterDialog.requestShareCode(true, tribeInfo)
                }
            }
            else -> {
                val data = target as SettingListItem.UserItem
                val binder = extra as FriendListCheckboxBinder
                // Disabled rows ignore clicks.
                if (data.enabled) {
                    // The inverted state is only handed to the callback, and data.checked is not
                    // changed here. For example, an unchecked row reports true.
                    val checked = !data.checked
                    binder.onCheckChanged.invoke(data, checked)
                }
            }
        }
    }
}
