package com.briberex.mimolite.message.ui.home

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * The home route of the message group, put in ARouter's table as the generated
 * `ARouter$$Group$$message` puts it. That table names classes of the chat screens that are not all
 * in the build yet, so the home route is added on its own (ARouter's dynamic group add); once the
 * generated table is in, it loads the same entry.
 */
class HomeRouteGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/message/home"] = RouteMeta.build(RouteType.ACTIVITY, HomeActivity::class.java, "/message/home", "message", null, -1, Int.MIN_VALUE)
    }
}
