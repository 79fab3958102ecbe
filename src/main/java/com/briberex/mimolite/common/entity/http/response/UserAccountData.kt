/*
 * Immutable value holding an account's bind data, pwd value and identifier strings.
 */
package com.briberex.mimolite.common.entity.http.response

data class UserAccountData(
    val bind: BindData,
    val pwd: Int,
    val account: String,
    val phoneNo: String,
    val diyNo: String,
)
