package com.briberex.mimolite.community.component

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.briberex.mimolite.community.ui.search.PrepareSearchActivity
import com.briberex.mimolite.community.ui.search.SearchResultActivity

/**
 * The search routes of the community group, put in ARouter's table as the generated `ARouter$$Group$$community`
 * puts them. That table also names `DiscoverComponentServiceImpl`, which is not in the build yet, so these routes
 * are added on their own (ARouter's dynamic group add); once the generated table is in, it loads the same entries.
 */
class CommunityRouteGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/community/PrepareSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, PrepareSearchActivity::class.java, "/community/preparesearchactivity", "community", null, -1, Int.MIN_VALUE)
        atlas["/community/SearchResultActivity"] = RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity::class.java, "/community/searchresultactivity", "community", null, -1, Int.MIN_VALUE)
    }
}
