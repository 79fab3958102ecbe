/*
 * Holds the reply for one group's base info: a nullable Data with the group's own fields, a
 * UserInfo, and lists of members and managers. Every nested class has a no-argument constructor
 * and mutable properties, so each field can be filled one by one after creation.
 */
package com.briberex.mimolite.common.entity.http.response

class GroupBaseInfoResponse : BaseResponse() {

    var data: Data? = null

    class Data {
        var id: String? = null
        var user_id: String? = null
        var type: String? = null
        var uniqid: String? = null
        var map_id: String? = null
        var name: String? = null
        var notice: String? = null
        var avatar: String? = null
        var desc: String? = null
        /**
         * This is one of only three Int fields in Data, all starting at 0, so a reply that leaves
         * them out reads the same as an explicit 0, while the String fields stay null.
         */
        var in_member: Int = 0
        var is_top: String? = null
        var chain: String? = null
        var bookmark: String? = null
        var coins: String? = null
        var ctime: String? = null
        var is_del: Int = 0
        var clean_time: String? = null
        var is_clean: String? = null
        var group_notice: String? = null
        var gnick: String? = null
        var property:String? = null
        var is_ban: Int = 0

        var userInfo: UserInfo? = null
        /**
         * Both lists stay null when absent rather than empty, so callers must null-check before
         * iterating.
         */
        var members: List<Members>? = null
        var managers: List<Managers>? = null
    }

    class UserInfo {
        var id: String? = null
        var user_id: String? = null
        var nick: String? = null
        var sex: String? = null
        var level: String? = null
        var avatar: String? = null
        var age: String? = null
        var status: String? = null
        var active_time: String? = null
    }

    class Members {
        var user_id: String? = null
        var nick: String? = null
        var gnick: String? = null
        var remarks: String? = null
        var avatar: String? = null
        var status: String? = null
    }

    class Managers {
        var user_id: String? = null
        var nick: String? = null
        var avatar: String? = null
    }
}
