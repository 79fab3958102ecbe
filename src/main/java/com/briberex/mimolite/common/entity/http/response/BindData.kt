/*
 * Holds six Int values, one per account binding kind, compared by value.
 */
package com.briberex.mimolite.common.entity.http.response

data class BindData(
    val account: Int,
    val google: Int,
    val facebook: Int,
    val apple: Int,
    val phone: Int,
    val diy: Int
)
