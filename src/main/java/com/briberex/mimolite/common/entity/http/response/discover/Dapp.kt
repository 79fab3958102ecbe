package com.briberex.mimolite.common.entity.http.response.discover

import java.util.Date

/**
 * 发现页佳作推荐
 */
class Dapp {
    /**
     *
     * 作者
     */
    var user_id = 0
    /**
     *
     * dapp Id
     */
    var dapp_id: String? = null

    /**
     *
     * dapp 名称
     */
    var dapp_name: String? = null
    /**
     *
     * 跳转网站
     */
    var dapp_site: String? = null

    /**
     *
     * 图片
     */
    var dapp_logo: String? = null

    /**
     *
     * 大图
     */
    var dapp_big_picture: String? = null
    /**
     *
     * dapp 简介
     */
    var dapp_desc: String? = null

    /**
     *
     * dapp 排行
     */
    var dapp_rank = 0
    /**
     *
     * 是否是发现页默认推荐
     */
    var is_discovery_recommend = 0

    /**
     *
     * 是否是搜索页默认推荐
     */
    var is_search_recommend = 0

    /**
     *
     * 创建时间
     */
    var created: Date? = null
    /**
     *
     * dapp 链接
     */
    var dapp_url: String? = null

    /**
     * Unlike dapp_id this is numeric; created is parsed as a Date here but kept as a String in
     * DiscoverDApp.
     */
    var id = 0
}
