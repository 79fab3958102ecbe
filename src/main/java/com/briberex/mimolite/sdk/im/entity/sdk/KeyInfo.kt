/*
 * Pairs a key string with its integer version, compared by value.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

data class KeyInfo(val key: String, val version: Int) {
}
