package com.briberex.mimolite.common.entity.http.response

import unnamed.mz4

/**
 * Field names follow the wire keys given in the annotations.
 */
class NickInfo {
    @mz4("role_name") var roleName: String? = null
    @mz4("color_id") var colorId: String? = null
    @mz4("custom_name") var customName: String? = null

    override fun toString(): String {
        return "TribeNickInfo(roleName=$roleName, colorId=$colorId, customName=$customName)"
    }
}
