/*
 * Message direction with integer codes: send 0, receive 1, system 2.
 */
package com.briberex.mimolite.sdk.im.constant

enum class MsgDirection(val code: Int) {
    SEND(0),
    RECEIVE(1),
    SYSTEM(2);

    companion object
}
