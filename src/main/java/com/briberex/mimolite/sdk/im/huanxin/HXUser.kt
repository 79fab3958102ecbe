/*
 * Immutable user record whose display nickname falls back to userId when the raw nickname is
 * empty; the remark-aware name comes from the HuanXinWrapper user manager.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.briberex.mimolite.sdk.im.api.AbsUser

class HXUser(override val userId: String,
             private val rawNickname: String,
             override val avatar: String,
) : AbsUser {

    override val nickname: String
        get() {
            return rawNickname.ifEmpty { userId }
        }

    override val nicknameWithRemark: String
        get() {
            return HuanXinWrapper.instance.userManager().getRemark2(nickname, userId)
        }

    fun formatIdentity() = "[$userId:$rawNickname:$avatar]"

    /**
     * Equality uses userId alone, matching hashCode, so users differing only in nickname or avatar
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as HXUser

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun toString(): String {
        return formatIdentity()
    }

}
