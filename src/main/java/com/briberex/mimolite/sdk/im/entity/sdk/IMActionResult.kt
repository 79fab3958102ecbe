/*
 * Models an action outcome as either the single Success object or a Failure carrying code and
 * message.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

sealed class IMActionResult {
    class Failure(val code: Int, val msg: String) : IMActionResult() {
        override fun toString(): String = "Failure(code=$code, msg='$msg')"
    }

    object Success : IMActionResult()
}
