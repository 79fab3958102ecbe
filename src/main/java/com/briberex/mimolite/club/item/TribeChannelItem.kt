/*
 * Models one channel row inside a tribe zone for a chat list. Rows match by id and count as
 * unchanged only when every constructor property is equal. copyWithDesc builds a refreshed row
 * from another item and reads its do-not-disturb state from the message component service.
 */
package com.briberex.mimolite.club.item

import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.http.response.DAppRecentEnterInfo
import com.briberex.mimolite.common.entity.http.response.TribeDapp
import kotlinx.parcelize.Parcelize
import unnamed.ChatListItem
import unnamed.DiffCallback
import unnamed.TribeDAppInfo

@Parcelize
data class TribeChannelItem(
    val id: String,
    val tbMid: String,
    var tbZid: String,
    val name: String,
    val desc: String,
    val imId: String,
    val icon: String?,
    val mapId: String?,
    val isShow: Boolean,
    val dapp: TribeDapp? = null,
    val type: Int = 1,
    val dAppRecentEnterInfo: DAppRecentEnterInfo? = null,
    val noDnd: Boolean = true,
    val msg: RealTimeMsgInfo = RealTimeMsgInfo(),
) : ChatListItem(), Parcelable {

    /**
     * A new callback is built on each read, and it compares other against this instance.
     */
    override val differenceComparator: DiffCallback
        get() =
        object : DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean {
                if (!ChatListItem.isSameType(this@TribeChannelItem, other)) return false
                // The cast runs only after isSameType accepts the pair, and rows with matching ids
                // are the same entry whatever else differs.
                return (other as TribeChannelItem).id == this@TribeChannelItem.id
            }

            override fun isContentTheSame(other: ChatListItem): Boolean {
                // Data-class equality covers all constructor properties, so a change to msg, noDnd
                // or the var tbZid marks the row as changed.
                return this@TribeChannelItem == other
            }
        }

    /**
     * Copies item's fields and replaces desc and isShow. msg is not passed, so the copy gets a
     * default RealTimeMsgInfo.
     */
    fun copyWithDesc(
        item: TribeChannelItem,
        desc: String,
        isShow: Boolean,
        tribeDAppInfo: TribeDAppInfo?
    ): TribeChannelItem {
        // A null mapId becomes an empty string, both for the DND lookup and in the copy.
        val mapId = item.mapId ?: ""
        val messageComponentService =
            ARouter.getInstance().navigation(MessageComponentService::class.java)
        val conversationDnd = messageComponentService.getConversationDnd(mapId)
        // Inverted flag: a conversation with DND enabled gives noDnd = false.
        val noDnd = !conversationDnd.isDndEnabled
        // The recent-enter info is looked up by this item's dapp, not the copied one
        val tribeDAppEnterInfo = dapp?.dappId?.let { dappId ->
            tribeDAppInfo?.recentEnterInfos?.get(dappId)
        }
        // dAppRecentEnterInfo is kept only when this instance's type is 2, and a null icon becomes
        // an empty string.
        return TribeChannelItem(
            id = item.id,
            tbMid = item.tbMid,
            tbZid = item.tbZid,
            name = item.name,
            desc = desc,
            imId = item.imId,
            icon = item.icon ?: "",
            mapId = mapId,
            isShow = isShow,
            dapp = item.dapp,
            type = item.type,
            dAppRecentEnterInfo = if (type == 2) tribeDAppEnterInfo else null,
            noDnd = noDnd
        )
    }
}
