/*
 * Single-method callback receiving one event of type T, so it can be written as a lambda.
 */
package com.briberex.mimolite.sdk.im.api

fun interface IMV2Callback<T> {
    fun onEvent(event: T)
}
