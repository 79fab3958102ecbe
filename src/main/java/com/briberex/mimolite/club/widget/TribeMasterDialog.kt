/*
 * Shows the tribe master's panel, which fetches a share code for the current tribe and lets the
 * invite row open a share dialog. Creating the view starts the request through TribeViewModel.
 * onViewCreated stores each value from shareCodeLiveData, and the invite handler opens
 * ShareTribeDialog only once a code is stored.
 */
package com.briberex.mimolite.club.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.briberex.mimolite.club.databinding.DialogTribeMasterBinding
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.briberex.mimolite.common.entity.http.response.community.QRCodeType
import com.briberex.mimolite.common.entity.http.response.community.ShareCode
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import unnamed.click

class TribeMasterDialog:BaseTribePanelDialog() {
    private var binding:DialogTribeMasterBinding?=null
    private val viewModel by viewModels<TribeViewModel>()
    /**
     * Stays null until the view model publishes a code, so taps on the invite row before then do
     * nothing.
     */
    private var shareCode:ShareCode?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTribeMasterBinding.inflate(inflater,container,false)
        // Sent before the observer exists; LiveData still hands its latest value to the observer
        // added in onViewCreated.
        requestShareCode()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.shareCodeLiveData.observe(this){
            shareCode = it
        }

        click({
            if(shareCode!=null){
                ShareTribeDialog().apply { arguments = bundleOf("TRIBE_INFO" to TribeInfoArgs.getTribeInfo(this@TribeMasterDialog)) }
                    .show(childFragmentManager, ShareTribeDialog.TAG)
            }
        }, binding!!.llInvite)
    }


    fun requestShareCode(){
        // Asks for a Fast QR code, keyed by the current user's id and this tribe's id.
        viewModel.getShareCode(PersonalUserInfoManager.getInstance().userId, TribeInfoArgs.getTribeInfo(this).id, QRCodeType.Fast, false)
    }

    companion object{
        const val DEFAULT_MODE = 0
    }
}
