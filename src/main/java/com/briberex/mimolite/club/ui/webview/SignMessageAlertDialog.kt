/*
 * A bottom sheet that asks the user to confirm signing a message for a DApp. newInstance packs the
 * DApp, chain, message and origin flag into the arguments bundle. onViewCreated reads them back to
 * fill in the DApp link and icon, the chain name, the current address, a live balance and the
 * message text. The confirm button's start icon follows the verify type reported by
 * BiometricHelper.
 */
package com.briberex.mimolite.club.ui.webview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.briberex.mimolite.club.databinding.DialogSignMessageBinding
import com.briberex.mimolite.club.model.Chain
import com.briberex.mimolite.club.viewmodel.H5ViewModel
import com.briberex.mimolite.club.viewmodel.H5ViewModel.Companion.getCurrentAddress
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.common.biometric.BiometricHelper.VerifyType
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.util.GlideEngine
import com.google.android.material.bottomsheet.BottomSheetBehavior
import social.cyberflow.zapry.R
import unnamed.BaseBottomSheetFragment
import unnamed.Logger2
import unnamed.dp

class SignMessageAlertDialog : BaseBottomSheetFragment() {

    lateinit var binding: DialogSignMessageBinding
    /**
     * Scoped to the activity, so this is the same H5ViewModel instance the hosting activity and
     * its other activity-scoped fragments get.
     */
    private val viewModel by activityViewModels<H5ViewModel>()

    /**
     * A null listener leaves the button with no click action.
     */
    var positiveListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSignMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded rather than at its peek height; if the dialog or its
        // design_bottom_sheet view is absent, nothing happens.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Listeners are set on the dialog in onStart, after it exists; null before then.
        // As in ConnectWalletAlertDialog: the buttons' listeners end the request, these do nothing more.
        dialog?.setOnDismissListener { }
        dialog?.setOnCancelListener { }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The typed getParcelable overload exists only from API 33 (TIRAMISU), so older releases
        // use the untyped call; a missing DApp leaves the link and icon views as inflated.
        val dApp = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(KEY_D_APP, DApp::class.java)
            else it.getParcelable<DApp>(KEY_D_APP)
        }
        dApp?.let { app ->
            binding.tvDAppLink.text = app.dappUrl
            // The icon view is hidden for an empty logo URL, but the load call below runs either
            // way.
            binding.ivDAppIcon.isVisible = app.dappLogo.isNotEmpty()
            GlideEngine.api.loadDefault(this, app.dappLogo, binding.ivDAppIcon)
        }

        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(KEY_CHAIN, Chain::class.java)
            else it.getParcelable<Chain>(KEY_CHAIN)
        }?.let { chain ->
            binding.tvCurrencyName.text = chain.chainName
            binding.tvAddress.text = viewModel.getCurrentAddress()
            // The observer is bound to the view lifecycle, so it stops with the view and
            // re-renders the balance text on every new value.
            viewModel.getWalletBalance(chain).observe(
                viewLifecycleOwner
            ) { balances ->
                val existTokens = balances.orEmpty()
                // first token of the chain that has a known balance
                val token = chain.tokens?.firstOrNull { existTokens.containsKey(it.token) }
                // Example: the chain's tokens are [A, B] and only B is in the map with balance
                // "1.5", so the text becomes "1.5 " plus B's unitWei; if no token matches, or the
                // entry's balance is null, it reads "0.00" followed by a space and B's unitWei or
                // nothing.
                var balance = "0.00"
                if (existTokens.containsKey(token?.token)) {
                    existTokens[token?.token]?.balance?.let {
                        balance = it
                    }
                }

                binding.tvBalance.text = "$balance ${token?.unitWei ?: ""}"
            }
            GlideEngine.api.loadDefault(
                this,
                chain.icon ?: "",
                binding.ivCurrencyIcon
            )
        }

        // Only a non-null message with the origin flag set goes through getOriginMessage;
        // otherwise it is shown as given, and a missing message leaves the text empty.
        var message = arguments?.getString(KEY_MESSAGE)
        if(message != null) {
            // This flag is the addPrefix argument passed to newInstance.
            if(arguments?.getBoolean(KEY_IS_ORIGIN, false) == true) {
                message = viewModel.getOriginMessage(message)
            }
        }

        binding.tvMessage.text = message
        // Only BIOMETRICS shows the fingerprint icon, with 10dp padding; NOT_SETTING and PASSWORD
        // clear any start drawable, and any other type leaves the button as inflated.
        when (BiometricHelper.getVerifyType()) {
            VerifyType.NOT_SETTING -> {
                binding.btnPositive.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                binding.btnPositive.compoundDrawablePadding = 0
            }

            VerifyType.PASSWORD -> {
                binding.btnPositive.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                binding.btnPositive.compoundDrawablePadding = 0
            }

            VerifyType.BIOMETRICS -> {
                binding.btnPositive.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.svg_fingerprint_white, 0, 0, 0
                )
                binding.btnPositive.compoundDrawablePadding =
                    10.dp
            }

            else -> {}
        }

        // The listeners are copied from the fields once, here, so they must be assigned before the
        // view is created; later changes to the fields do not reach the buttons.
        binding.btnPositive.setOnClickListener(positiveListener)
        binding.btnNegative.setOnClickListener(cancelListener)
        // The close icon shares the cancel listener, so closing and cancelling run the same
        // handler.
        binding.ivClose.setOnClickListener(cancelListener)
    }

    companion object Factory {

        const val DEFAULT_INT = 0
        /**
         * These keys are shared by newInstance and onViewCreated, so a key renamed on one side
         * only would stop that value from being read.
         */
        private const val KEY_D_APP = "d_app"
        private const val KEY_CHAIN = "chain"
        private const val KEY_MESSAGE = "message"
        private const val KEY_IS_ORIGIN = "is_origin"

        /**
         * A null dApp or chain is stored as null, and its section is skipped when the view is
         * built.
         */
        fun newInstance(
            dApp: DApp?,
            chain: Chain?,
            message: String,
            addPrefix: Boolean
        ): SignMessageAlertDialog {
            Logger2.logd(
                "SignMessageAlertDialog",
                "getInstance() called with: dApp = $dApp, chain = $chain, message = $message, addPrefix = $addPrefix"
            )
            return SignMessageAlertDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable(KEY_D_APP, dApp)
                bundle.putParcelable(KEY_CHAIN, chain)
                bundle.putString(KEY_MESSAGE, message)
                bundle.putBoolean(KEY_IS_ORIGIN, addPrefix)
                // Values passed through arguments are kept when the system recreates the fragment,
                // unlike fields set directly on the instance.
                arguments = bundle
            }
        }
    }

}
