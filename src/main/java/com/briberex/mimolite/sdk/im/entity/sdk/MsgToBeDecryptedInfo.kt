/*
 * Pairs a payload string with an integer version, compared by value.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

data class MsgToBeDecryptedInfo(val version: Int, val payload: String)
