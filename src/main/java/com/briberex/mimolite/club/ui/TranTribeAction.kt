/*
 * Runs the tribe transfer to one member when invoked, as a no-argument function object handed to
 * other code. It starts tranTribe on the fragment's view model and observes the returned LiveData
 * for the fragment's view lifecycle. Failures are logged, and a Failure2 also shows its message.
 * On success it emits a TribeMemberChangeEvent, navigates to "/message/home" through ARouter and
 * finishes the hosting activity.
 */
package com.briberex.mimolite.club.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.launch
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.showToast

class TranTribeAction(private val fragment: RoleMembersFragment, private val member: RoleMember) :
    () -> Unit {
    override fun invoke() {
        // tribeInfo must be non-null when this runs, because the !! throws a NullPointerException
        // otherwise. A fresh LiveData is observed on every call.
        fragment.tmViewModel.tranTribe(fragment.tribeInfo!!.id, member).observe(
            fragment.viewLifecycleOwner,
            Observer {
                when (it) {
                    is ApiResult.Empty -> {
                        Logger2.e(
                            RoleMembersFragment.TAG,
                            "banMember: result error==>> code ${it.code}, msg ${it.msg}"
                        )
                    }
                    is ApiResult.Failure -> {
                        it.exception.printStackTrace()
                        Logger2.e(
                            RoleMembersFragment.TAG,
                            "banMember: result exception ${it.exception.message}"
                        )
                    }
                    is ApiResult.Failure2 -> {
                        Logger2.e(
                            RoleMembersFragment.TAG,
                            "banMember: result failure==>> code ${it.code}, msg ${it.msg}"
                        )
                        // The toast is shown only while the fragment still has a context.
                        fragment.context?.let {cxt->
                            cxt.showToast(it.msg, true)
                        }
                    }
                    is ApiResult.Success -> {
                        // The event is launched before navigating and finishing, in the fragment's
                        // lifecycleScope, so finishing the activity can cancel the coroutine if it
                        // has not run yet.
                        fragment.lifecycleScope.launch {
                            FlowEventManager.instance.emit(
                                FlowEventType.TribeMemberChangeEvent(fragment.tribeInfo?.id ?: "", 3)
                            )
                        }
                        ARouter.getInstance().build("/message/home").navigation()
                        fragment.activity?.finish()
                    }
                    else -> {}
                }
            })
    }
}
