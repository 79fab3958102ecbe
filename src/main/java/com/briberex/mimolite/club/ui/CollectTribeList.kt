/*
 * Passes each conversation list the view model emits to TribeListCollector, which puts it into the
 * adapter held in the ObjectRef.
 */
package com.briberex.mimolite.club.ui

import unnamed.TribeDetailAdapter
import kotlin.jvm.internal.Ref

internal suspend fun TribeDetailFragment.collectTribeList(tribeAdapter: Ref.ObjectRef<TribeDetailAdapter>) {
        getTribeViewModel().conversationListObservable.collect(TribeListCollector(tribeAdapter, this))
    }
