/*
 * Puts each emitted list of zone items into the adapter held in the ObjectRef, then requests a
 * relayout of the refresh layout.
 */
package com.briberex.mimolite.club.ui

import unnamed.TribeDetailAdapter
import unnamed.ValueEmitter
import kotlin.jvm.internal.Ref

class TribeListCollector(
        private val tribeAdapter: Ref.ObjectRef<TribeDetailAdapter>,
        private val fragment: TribeDetailFragment
    ) : ValueEmitter<List<TribeZoneItem>> {
        override suspend fun emit(value: List<TribeZoneItem>) {
            // The element is read on each emission.
            tribeAdapter.element.setData(value)
            fragment.binding.refreshLayout.requestLayout()
        }

    }
