/*
 * Exposes MMKV.defaultMMKV as a function, so callers depend on a provider instead of the static
 * call.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.tencent.mmkv.MMKV

/** 提供默认的 MMKV 实例。 */
internal object MmkvProvider : () -> MMKV {
    override fun invoke(): MMKV = MMKV.defaultMMKV()
}
