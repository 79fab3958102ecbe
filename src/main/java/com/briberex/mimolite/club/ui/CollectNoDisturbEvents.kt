/*
 * Looks up MessageComponentService through ARouter and sends every business event from its flow to
 * a NoDisturbCollector for this fragment.
 */
package com.briberex.mimolite.club.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService

 internal suspend fun TribeDetailFragment.collectNoDisturbEvents() {
        // Suspends for as long as the flow keeps emitting.
        ARouter.getInstance().navigation(MessageComponentService::class.java).getBizEventFlow()
            .collect(NoDisturbCollector(this))
    }
