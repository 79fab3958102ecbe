/*
 * Shows a DApp's link and logo from the "d_app" argument, together with the chain held in
 * selectedChain: its name, wallet address, icon and balance. Callers create it with getInstance
 * and set the two listeners and selectedChain before the view is created, because onViewCreated
 * reads them only once. The address and balance come from an H5ViewModel shared with the host
 * activity. onStart expands the sheet and forwards the dialog's dismiss and cancel events to the
 * fragment.
 */
package com.briberex.mimolite.club.ui.webview

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import com.briberex.mimolite.club.databinding.DialogConnectWalletBinding
import com.briberex.mimolite.club.model.Chain
import com.briberex.mimolite.club.viewmodel.H5ViewModel
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment

class ConnectWalletAlertDialog : BaseBottomSheetFragment() {
    private val viewModel by activityViewModels<H5ViewModel>()

    private lateinit var binding: DialogConnectWalletBinding
    /**
     * Both listeners are attached in onViewCreated, so changing them later does not affect a view
     * that already exists.
     */
    var positiveListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null

    var selectedChain: Chain? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogConnectWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //设置dialog初始状态为展开状态
        dialog?.let {
            (it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))?.let { view ->
                val behavior = BottomSheetBehavior.from(view)
                // Expanding on start shows the whole sheet at once instead of a partly collapsed
                // sheet.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // These listeners replace the dialog's own, so they pass each event back to the fragment's
        // onDismiss and onCancel.
        dialog?.setOnDismissListener(DismissListener())
        dialog?.setOnCancelListener(CancelListener())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // DApp信息相关
        arguments?.let { args ->
            val app = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("d_app", DApp::class.java)
            } else {
                args.getParcelable<DApp>("d_app")
            }
            if (app != null) {
                binding.tvDAppLink.text = app.dappUrl
                // An empty logo string hides the icon view, but the image load below still runs.
                binding.ivDAppIcon.isGone = app.dappLogo.isEmpty()
                GlideEngine.api.loadWithStyle(
                    this,
                    app.dappLogo,
                    binding.ivDAppIcon,
                    ImageLoadStyle.DappAvatarStyle,
                )
            }
        }

        // 按钮事件
        binding.btnPositive.setOnClickListener(positiveListener)
        binding.btnNegative.setOnClickListener(cancelListener)
        // The close icon and the negative button share cancelListener, so both act the same way.
        binding.ivClose.setOnClickListener(cancelListener)

        // 默认选中的链改变时
        selectedChain = selectedChain.apply {
            if (this == selectedChain) return@apply
        }
        selectedChain.let { chain ->
            if (chain == null) {
                // With no chain, the fields are cleared and the icon is set to transparent, so no
                // earlier values stay on screen.
                binding.tvCurrencyName.text = null
                binding.tvAddress.text = null
                binding.tvBalance.text = null
                binding.ivCurrencyIcon.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
                return@let
            }

            // 链的相关信息
            binding.tvCurrencyName.text = chain.chainName
            binding.tvAddress.text = viewModel.getAddressByChain2(chain.chainCode.toString())
            viewModel.getWalletBalance(chain).observe(viewLifecycleOwner) { walletBalances ->
                val balances = walletBalances.orEmpty()
                // The first chain token whose key is in the balance map is used; with tokens [A,
                // B] and only B in the map, B's balance and gas symbol are shown.
                val firstToken = chain.tokens?.firstOrNull {
                    balances.containsKey(it.token)
                }
                val key = firstToken?.token
                // If no token matches or the balance is null, the text falls back to "0.00",
                // followed by a space and an empty symbol.
                val balance = if (key != null && balances.containsKey(key)) balances[key]?.balance ?: "0.00" else "0.00"
                val symbol = firstToken?.gasSymbol
                "$balance ${symbol.orEmpty()}".let {
                    binding.tvBalance.text = it
                }
            }

            // A null chain icon is passed as an empty string.
            GlideEngine.api.loadDefault(
                this,
                chain.icon ?: "",
                binding.ivCurrencyIcon,
            )
        }
    }

    private inner class DismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            // The fragment's onDismiss and onCancel need a non-null dialog, so a null dialog is
            // ignored.
            if (dialog != null) this@ConnectWalletAlertDialog.onDismiss(dialog)
        }

    }

    private inner class CancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            if (dialog != null) this@ConnectWalletAlertDialog.onCancel(dialog)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * If dApp is null, onViewCreated reads a null app and leaves the DApp views as they were
         * inflated.
         */
        fun getInstance(dApp: DApp?): ConnectWalletAlertDialog = ConnectWalletAlertDialog().apply {
            arguments = Bundle().apply { putParcelable("d_app", dApp) }
        }
    }
}
