/*
 * Holds a wrapper and a callback as a no-argument function; invoking it calls
 * registerBusinessEventCallback with isSingleton false.
 */
package com.briberex.mimolite.sdk.im.huanxin

/** 注销 [HuanXinWrapper.registerBusinessEventCallback] 注册的业务事件回调。 */
internal class HuanXinWrapperBizEventRegistration(
    private val wrapper: HuanXinWrapper,
    private val callback: BizEventCallback,
) : () -> Unit {
    override fun invoke() = wrapper.registerBusinessEventCallback(callback, isSingleton = false)
}
