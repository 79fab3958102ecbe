package com.briberex.mimolite.message.ui.home

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.briberex.mimolite.message.component.service.MessageComponentServiceImpl
import com.briberex.mimolite.message.router.MessageConversationService
import com.briberex.mimolite.message.ui.FeedbackActivity
import com.briberex.mimolite.message.ui.search.ChatHistoryMoreDetailActivity
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity

/**
 * The routes of the message group whose screens are in the build (home, feedback, profile, chat settings, chat
 * history) and its two services, put in ARouter's
 * table as the generated `ARouter$$Group$$message` puts them. That table names classes of the chat
 * screens that are not all in the build yet, so these routes are added on their own (ARouter's dynamic
 * group add); once the generated table is in, it loads the same entries.
 */
class HomeRouteGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/message/home"] = RouteMeta.build(RouteType.ACTIVITY, HomeActivity::class.java, "/message/home", "message", null, -1, Int.MIN_VALUE)
        atlas["/message/FeedbackActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity::class.java, "/message/feedbackactivity", "message", null, -1, Int.MIN_VALUE)
        atlas["/message/PersonDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PersonDetailActivity::class.java, "/message/persondetailactivity", "message", null, -1, Int.MIN_VALUE)
        atlas["/message/PrivateChatSettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, PrivateChatSettingActivity::class.java, "/message/privatechatsettingactivity", "message", null, -1, Int.MIN_VALUE)
        atlas["/message/MessageComponentService"] = RouteMeta.build(RouteType.PROVIDER, MessageComponentServiceImpl::class.java, "/message/messagecomponentservice", "message", null, -1, Int.MIN_VALUE)
        atlas["/message/MessageConversationService"] = RouteMeta.build(RouteType.PROVIDER, MessageConversationService::class.java, "/message/messageconversationservice", "message", null, -1, Int.MIN_VALUE)
        atlas["/message/ChatHistoryMoreDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ChatHistoryMoreDetailActivity::class.java, "/message/chathistorymoredetailactivity", "message", null, -1, Int.MIN_VALUE)
    }
}
