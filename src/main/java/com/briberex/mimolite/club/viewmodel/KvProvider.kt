/*
 * Returns the default MMKV instance each time it is invoked.
 */
package com.briberex.mimolite.club.viewmodel

import com.tencent.mmkv.MMKV

internal object KvProvider : () -> MMKV by { MMKV.defaultMMKV() }
