/*
 * Holds a tribe room's base details in mutable fields that default to null or 0, so any key
 * missing from a response keeps its default; flags and times are strings and counts are ints.
 */
package com.briberex.mimolite.common.entity.http.response

class TribeRoomBaseInfo {
    var id: String? = null
    var frozen = 0
    var chain: String? = null
    var map_id: String? = null
    var im_id: String? = null
    var ctime: String? = null
    var property: String? = null
    var name: String? = null
    var channel_notice: String? = null
    var type: String? = null
    var tb_zid: String? = null
    var tb_mid: String? = null
    var icon: String? = null
    var desc: String? = null
    var coins: String? = null
    var is_del: String? = null
    var user_num = 0
    var is_ban: String? = null
    var is_block: String? = null
    var is_clean: String? = null
    var clean_time: String? = null
    var sort = 0
    var setting: Setting? = null

    /**
     * Setting keeps its own is_clean and clean_time, separate from the room-level fields of the
     * same names.
     */
    class Setting {
        var is_clean: String? = null
        var clean_time: String? = null
        var gag: String? = null
        var msg_time: String? = null
    }
}
