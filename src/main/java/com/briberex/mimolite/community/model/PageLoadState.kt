package com.briberex.mimolite.community.model

enum class PageLoadState {
    SuccessHasMore,  // 有更多可加载的数据
    SuccessNoMore, // 服务器无更多数据可加载
    CodeError, // 服务器返回错误码
    NetworkFail, // 网络请求失败

    /**
     * The Page variants mirror the four states above for a separate page-level load.
     */
    PageSuccessHasMore,  // 有更多可加载的数据
    PageSuccessNoMore, // 服务器无更多数据可加载
    PageCodeError, // 服务器返回错误码
    PageNetworkFail // 网络请求失败
    ;
}
