/*
 * Shows the tribe-room member-limit screen, where a token and an amount are picked and confirmed.
 * onCreateView inflates the binding and wires the back button, a token row that opens the dialog,
 * a watcher on the amount field and the confirm button. onViewCreated collects the view model's
 * pageState to show or hide the amount fields and set the token label, then seeds the view model
 * from the default amount and token. A token picked in the dialog returns through onTokenSelected
 * to the view model.
 */
package com.briberex.mimolite.club.ui.roomsetting

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.databinding.FragmentTribeMemberLimitBinding
import com.briberex.mimolite.club.ui.roomsetting.viewmodel.TribeMemberLimitState
import com.briberex.mimolite.club.ui.roomsetting.viewmodel.TribeMemberLimitViewModel
import com.briberex.mimolite.club.widget.TokenChooseDialog
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.util.GsonUtils
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.TribeMemberLimitTextWatcher
import unnamed.ViewClickBinder

class TribeMemberLimitFragment : BaseFragment(), TokenChooseDialog.TokenSelectListener {

    companion object {

        const val requestCode = 0

    }

    val viewModel: TribeMemberLimitViewModel by viewModels()

    /**
     * Set in onCreateView; any access before then throws.
     */
    lateinit var binding: FragmentTribeMemberLimitBinding

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentTribeMemberLimitBinding.inflate(inflater, container, false)

        binding.clTitle.run {

            setTitleText(getString(R.string.tribe_room_member_limit))

            setClickBackListener {
                requireActivity().finish()
            }
        }

        ViewClickBinder.onClick({

            tokenChooseDialog
                .show(childFragmentManager, "TokenChooseDialog")

        }, binding.llTokenContent)

        binding.etAmount.addTextChangedListener(TribeMemberLimitTextWatcher(this,binding))

        ViewClickBinder.onClick({

            // Sends the tribe info from the room-setting args carried in this page's arguments.
            viewModel.confirm(pageArgs.roomSettingPageArgs.tribeInfo)

        }, binding.btnConfirm)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {

            // States other than EmptyState and TokenLimit match no branch and leave the views
            // unchanged.
            viewModel.pageState.collect { state ->

                when {

                    state == TribeMemberLimitState.EmptyState -> {

                        binding.tvAmountTitle.visibility = View.GONE

                        binding.etAmount.visibility = View.GONE

                        binding.tvToken.text = getString(R.string.tribe_room_member_limit_token_no_limit)

                    }

                    state is TribeMemberLimitState.TokenLimit -> {

                        binding.tvAmountTitle.visibility = View.VISIBLE

                        binding.etAmount.visibility = View.VISIBLE

                        binding.tvToken.text = state.tokenName

                        // setText also fires the TextWatcher added in onCreateView, so the watcher
                        // sees every amount pushed from state.
                        binding.etAmount.setText(state.amount)

                    }

                }

            }

        }

        // Defaults are applied after the collector is launched; a null defaultAmount or
        // defaultToken leaves that part of the view model untouched.
        pageArgs.run{

            defaultAmount?.let {
                viewModel.amount = it
            }

            defaultToken?.let {
                viewModel.setAmountInput(defaultToken)
            }
        }

    }

    /**
     * Built on the first click and reused afterwards; this fragment receives its selection.
     */
    val tokenChooseDialog by lazy {

        TokenChooseDialog().apply {

            selectListener = this@TribeMemberLimitFragment

        }

    }

    override fun onTokenSelected(networks: GetMetaTokenResponse.Networks?) {

        // A null selection or a null token becomes an empty string before reaching the view model.
        val token = networks?.token ?: ""

        Logger2.log("TribeMemberLimitFragment", "onTokenChosen " + GsonUtils.toJson(networks))

        viewModel.setAmountInput(token)

    }
}

val TribeMemberLimitFragment.pageArgs: TribeMemberLimitPageArgs
    get() {
        val arguments = arguments
        val args = if (arguments == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("EXTRA_PAGE_ARGS", TribeMemberLimitPageArgs::class.java)
        } else {
            arguments.getParcelable<TribeMemberLimitPageArgs>("EXTRA_PAGE_ARGS")
        }
        // Throws if the arguments are missing or lack "EXTRA_PAGE_ARGS". Android 13 and later use
        // the typed getParcelable, and older versions use the untyped one.
        return args!!
    }
