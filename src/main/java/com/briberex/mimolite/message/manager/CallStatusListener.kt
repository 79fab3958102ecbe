/*
 * Callback contract for a call's lifecycle: a status-change hook taking CallManager.RCCallStatus,
 * separate event hooks, and an integer error-code hook.
 */
package com.briberex.mimolite.message.manager

/**
 * 呼叫状态的监听.
 */
interface CallStatusListener {
    /**
     * 呼叫状态变化.
     * @param callStatus [CallManager.RCCallStatus]
     */
    fun onCallStatusChanged(callStatus: CallManager.RCCallStatus)

    fun onRinging()

    fun onAccepted()

    fun onHangUp()
    fun onCallEnd()
    fun onErrorCode(errorCode: Int)
    fun onTimeout()
}
