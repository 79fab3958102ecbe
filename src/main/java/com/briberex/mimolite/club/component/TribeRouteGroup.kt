package com.briberex.mimolite.club.component

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.briberex.mimolite.club.component.service.TribeComponentServiceImpl
import com.briberex.mimolite.club.ui.AppRoomManagerActivity
import com.briberex.mimolite.club.ui.TribeInfoActivity
import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity

/**
 * The routes of the tribe group (app-room page, DApp browser, tribe info) and the tribe service, put in ARouter's table
 * as the generated `ARouter$$Group$$tribe` puts them (ARouter's dynamic group add: nothing here scans for that table).
 */
class TribeRouteGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/tribe/AppRoomManagerActivity"] = RouteMeta.build(RouteType.ACTIVITY, AppRoomManagerActivity::class.java, "/tribe/approommanageractivity", "tribe", null, -1, Int.MIN_VALUE)
        atlas["/tribe/DAppBrowserActivity"] = RouteMeta.build(RouteType.ACTIVITY, DAppBrowserActivity::class.java, "/tribe/dappbrowseractivity", "tribe", null, -1, Int.MIN_VALUE)
        atlas["/tribe/TribeComponentService"] = RouteMeta.build(RouteType.PROVIDER, TribeComponentServiceImpl::class.java, "/tribe/tribecomponentservice", "tribe", null, -1, Int.MIN_VALUE)
        atlas["/tribe/TribeInfoActivity"] = RouteMeta.build(RouteType.ACTIVITY, TribeInfoActivity::class.java, "/tribe/tribeinfoactivity", "tribe", null, -1, Int.MIN_VALUE)
    }
}
