/*
 * Defines the code and message pairs that ModuleResult.Failure carries when a module call rejects.
 */
package com.briberex.mimolite.lib.react.js.handler.constant

/*
RN 模块调用时， reject 错误 code 指定
*/
enum class RNReject(val code: Int, val msg: String) {
    /**
     * UNKNOWN_ERROR is the only entry with code 0, and every other code is negative.
     */
    UNKNOWN_ERROR(0,"unknown error"),
    PASSWORD_ERROR(-10002,"password error"),
    /**
     * The -80000 group covers argument, activity, output and coroutine failures.
     */
    ARGUMENT_ERROR(-80000,"argument error"),
    ACTIVITY_IS_NULL_ERROR(-80001,"activity is null error"),
    GENERATE_OUTPUT_ERROR(-80002,"generate output error"),
    COROUTINE_CANCELED_ERROR(-80003,"coroutine canceled error"),
    COROUTINE_EXCEPTION_ERROR(-80004,"coroutine exception error"),

    //90000 start
    DRIVE_OPERATION_ERROR(-90000,"drive operation error"),
    ENCRYPT_ERROR(-90001,"encrypt error"),
    GET_FILE_ID_ERROR(-90002,"get file id error"),
    GET_MNEMONIC_ERROR(-90003,"get mnemonic error"),
    GET_BACKED_UP_FILE_KEY_ERROR(-90004,"get backed up file key error"),
    //90000 end //
}
