/*
 * Exposes the Hyphenate EMClient singleton, which is fetched lazily on the first read of instance.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.hyphenate.chat.EMClient

object HXClient {
    val instance by lazy { EMClient.getInstance() }
}
