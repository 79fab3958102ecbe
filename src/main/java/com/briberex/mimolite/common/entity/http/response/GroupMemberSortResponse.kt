/*
 * Parses a member list grouped under string keys. Each entry plugs its nick, gnick and remarks
 * into MultiNickEntity, so display names and search come from there.
 */
package com.briberex.mimolite.common.entity.http.response

class GroupMemberSortResponse : BaseResponse() {
    
    /**
     * Starts as an empty HashMap, so it is non-null until replaced.
     */
    var data: Map<String, List<Data>> = HashMap()

    class Data(
        val user_id: String? = null,
        val nick: String? = null,
        val avatar: String? = null,
        val status: Int = 0,
        val gnick: String? = null,
        val remarks: String? = null
    ) : MultiNickEntity() {
        override val originalName: String?
            get() = nick

        override val nickNameInGroup: String?
            get() = gnick

        override val myRemarkToHxx: String?
            get() = remarks

    }
}
