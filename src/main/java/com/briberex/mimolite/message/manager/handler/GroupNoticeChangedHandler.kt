package com.briberex.mimolite.message.manager.handler

import android.text.TextUtils
import com.briberex.mimolite.common.storage.kv2.NoticePreference
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.entity.event.GroupNoticeChangedEvent
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import unnamed.IMEventHandler

internal class GroupNoticeChangedHandler : IMEventHandler() {

    private val eventClass: Class<out IMV2Event> = GroupNoticeChangedEvent::class.java

    private val groupNewNoticeMap: HashMap<String, String> by lazy { HashMap() }

    private val groupNoticeClickMap: HashMap<String, Boolean> by lazy { HashMap() }

    override fun getEventType(): Class<out IMV2Event> {
        return eventClass
    }

    override fun onEvent(event: IMV2Event) {
        super.onEvent(event)
        val noticeEvent = event as? GroupNoticeChangedEvent ?: return

        //来了新通知，本地未读设为true
        groupNoticeClickMap[noticeEvent.groupId] = false

        NoticePreference.getInstance().let {
            it.saveNotices(groupNewNoticeMap)
            it.setNoticeRead(noticeEvent.groupId, false)
        }

        //更新群公告，公告为空时移除
        IMManager.instance.let {
            val noticeSettings = it.noticeSettings
            val groupId = noticeEvent.groupId
            val notice = noticeEvent.notice
            if (TextUtils.isEmpty(notice)) {
                noticeSettings.remove(groupId)
            } else {
                noticeSettings[groupId] = notice!!
            }
        }
    }
}
