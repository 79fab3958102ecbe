/*
 * Serializable command holding tribe join audit fields, inside the sealed BaseCmd hierarchy.
 */
package com.briberex.mimolite.common.entity.cmd

import kotlinx.serialization.Serializable

@Serializable
class ApplyTribeJoinRequest(override val name: String, val data: Data) : BaseCmd() {
    @Serializable
    class Data(
        val is_pass: String = "",
        val msg_id: String = "",
        val tb_mid: String = "", //部落Id
        val audit_user_id: String = "", //审核人
        val apply_user_id: String = "" //申请人
    )
}
