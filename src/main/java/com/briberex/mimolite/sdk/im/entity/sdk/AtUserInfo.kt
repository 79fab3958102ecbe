/*
 * Pairs a user ID with a nickname; equality compares both values.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

data class AtUserInfo(val userId: String, val nickname: String)
