/*
 * Applies a zone's expand flag to the view model's tribe data. The zone list is rebuilt so that
 * only the zone whose id matches is replaced by a copy with the new flag, and every other zone
 * keeps its old object. The rebuilt list is wrapped in a new TribeDetail, stored in the view
 * model, and then the conversation list is refreshed.
 */
package com.briberex.mimolite.club.ui

import com.briberex.mimolite.club.item.TribeZoneItem
import unnamed.TribeDetail

/**
 * 更新 Zone 数据
 */
class ZoneItemUpdater(private val fragment: TribeDetailFragment) : (TribeZoneItem?) -> Unit {
    override fun invoke(changedZone: TribeZoneItem?) {
        // 1. 获取当前的所有数据
        val currentData = fragment.getTribeViewModel().currentTribeData ?: return
        // If there is no tribe data or no zone list, the call returns here and nothing is
        // refreshed.
        val currentItems = currentData.zones?.toMutableList() ?: return

        // 2. 生成新的列表数据
        val newItems = currentItems.map { oldItem ->
            if (oldItem.zoneId == changedZone?.id) {
                // 如果是当前修改的zone，构造新对象，保留原来的数据，只修改需要的字段
                TribeDetail.Zone(
                    zoneId = oldItem.zoneId,
                    zoneName = oldItem.zoneName,
                    zoneDesc = oldItem.zoneDesc,
                    channels = oldItem.channels,
                    zoneType = oldItem.zoneType,
                    isExpanded = changedZone!!.expand,
                )
            } else {
                // 其他的Zone，直接复用旧对象，保持引用不变
                oldItem
            }
        }

        // 3. 构造新的 Data 对象，只替换 zone 列表
        val newData = TribeDetail(currentData.tribeId, currentData.dapp, currentData.accessList, newItems)

        // 4. 更新 ViewModel 的持有对象并通知 UI
        fragment.getTribeViewModel().currentTribeData = newData

        // This line is reached only when both the tribe data and its zone list exist.
        fragment.getTribeViewModel().refreshConversationList()
    }
}
