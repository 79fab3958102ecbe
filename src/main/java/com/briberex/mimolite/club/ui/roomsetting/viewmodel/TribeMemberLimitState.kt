/*
 * Models the member limit chosen on screen: either no limit, with an empty amount, or a token name
 * paired with an amount.
 */
package com.briberex.mimolite.club.ui.roomsetting.viewmodel

sealed class TribeMemberLimitState {

    abstract val amount: String

    object EmptyState: TribeMemberLimitState() {
        override val amount: String = ""
    }

    data class TokenLimit(val tokenName: String, override val amount: String): TribeMemberLimitState()
}
