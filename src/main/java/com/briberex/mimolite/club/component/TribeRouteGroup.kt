package com.briberex.mimolite.club.component

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.briberex.mimolite.club.component.service.TribeComponentServiceImpl
import com.briberex.mimolite.club.ui.TribeInfoActivity
import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity

/**
 * The routes of the tribe group whose screens are in the build (DApp browser, tribe info) and the tribe service, put in
 * ARouter's table as the generated `ARouter$$Group$$tribe` puts them. That table also names `AppRoomManagerActivity`,
 * which is not in the build yet, so these routes are added on their own (ARouter's dynamic group add); once the
 * generated table is in, it loads the same entries.
 */
class TribeRouteGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/tribe/DAppBrowserActivity"] = RouteMeta.build(RouteType.ACTIVITY, DAppBrowserActivity::class.java, "/tribe/dappbrowseractivity", "tribe", null, -1, Int.MIN_VALUE)
        atlas["/tribe/TribeComponentService"] = RouteMeta.build(RouteType.PROVIDER, TribeComponentServiceImpl::class.java, "/tribe/tribecomponentservice", "tribe", null, -1, Int.MIN_VALUE)
        atlas["/tribe/TribeInfoActivity"] = RouteMeta.build(RouteType.ACTIVITY, TribeInfoActivity::class.java, "/tribe/tribeinfoactivity", "tribe", null, -1, Int.MIN_VALUE)
    }
}
