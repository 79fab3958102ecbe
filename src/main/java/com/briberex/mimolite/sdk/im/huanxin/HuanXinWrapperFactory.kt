/*
 * Lets callers obtain wrappers through a plain function type instead of the constructor.
 */
package com.briberex.mimolite.sdk.im.huanxin

/**
 * HuanXinWrapper 的工厂：每次无参调用都返回一个新的 HuanXinWrapper。
 */
internal object HuanXinWrapperFactory : () -> HuanXinWrapper {
    override fun invoke(): HuanXinWrapper = HuanXinWrapper()
}
