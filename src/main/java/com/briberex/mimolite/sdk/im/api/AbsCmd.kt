/*
 * Contract for a command that reports its action type as a string.
 */
package com.briberex.mimolite.sdk.im.api

interface AbsCmd {
    fun getAction(): String              //获取这个指令的操作类型
}
