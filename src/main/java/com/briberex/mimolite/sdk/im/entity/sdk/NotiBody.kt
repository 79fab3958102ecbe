/*
 * Adds a NotiData subtype that holds only Unit, so every instance is equal.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

data class NotiBody(val none: Unit) : NotiData()
