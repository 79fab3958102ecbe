/*
 * Maps the fixed system conversation ids to the titles shown for them, and builds android.resource
 * URIs from resource ids. The class has no members beyond its companion, and getInstance hands out
 * a lazily built instance. getNotifyName falls back to a string resource and logs the case when
 * the content is null or carries an empty name. For sys_1002 and sys_1003 the content is ignored,
 * and an unknown id gets an empty string. isSystemCid recognises the same four ids.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import android.net.Uri
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.Logger2
import unnamed.ResourceUtils

class NotifyMessageManager {
    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy {
            NotifyMessageManager()
        }

        fun getInstance() = instance

        fun getResourceUri(id: Int): Uri {
            return Uri.parse("android.resource://" +  AppContextHolder.getApp().resources.getResourcePackageName(id) + "/" +
                    AppContextHolder.getApp().resources.getResourceTypeName(id) + "/" + AppContextHolder.getApp().resources.getResourceEntryName(id));
        }

        fun getNotifyName(cid: String, content: AbsContent?):String {
            return when (cid) {
                "sys_1000" -> {
                    if (null == content) {
                        Logger2.error("NotifyMessageManager", "getTribeNotifyName content is null")
                        ResourceUtils.getString(R.string.tribe_manager_notify)
                    } else {
                        // Non-null content for this id must be a NotifyTribeContent, because any
                        // other subtype makes this cast throw.
                        if ((content as AbsContent.NotifyTribeContent).s_name.isEmpty()) {
                            Logger2.error("NotifyMessageManager", "getTribeNotifyName s_name is empty")
                            ResourceUtils.getString(R.string.tribe_manager_notify)
                        } else {
                            content.s_name
                        }
                    }
                }
                "sys_1001" -> {
                    if (null == content) {
                        Logger2.error("NotifyMessageManager", "getInteractiveNotifyName content is null")
                        ResourceUtils.getString(R.string.community_interactive_msg)
                    } else {
                        (content as AbsContent.NotifyCommunityContent).nick
                    }
                }
                "sys_1002" -> { // 系统通知
                    ResourceUtils.getString(R.string.message_list_system_notification)
                }
                "sys_1003" -> { // 支付订单消息提醒
                    ResourceUtils.getString(R.string.message_notification_pay)
                }
                else -> ""
            }
        }

        fun isSystemCid(cid: String): Boolean {
            return listOf("sys_1000", "sys_1001", "sys_1002", "sys_1003").contains(cid)
        }
    }
}
