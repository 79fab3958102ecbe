/*
 * Provider contract that returns the recent conversation contacts as Bundles, or null.
 */
package com.briberex.mimolite.common.component.service

import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider

interface ConversationService : IProvider {
    /**
     * 获取最近会话联系人
     */
    fun getLastContacts(): List<Bundle>?
}
