package com.briberex.mimolite.club.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BaseDialogFragment
import unnamed.DimenUtil
import unnamed.NetworkTokenAdapter

/**
 * Picks the token a room's members must hold: the networks of the app's meta config, each with its
 * token, and above them a "no limit" row. The choice goes to [selectListener] (null for "no limit"),
 * then the sheet closes.
 */
class TokenChooseDialog : BaseDialogFragment(), NetworkTokenAdapter.OnNetworkClickListener {

    interface TokenSelectListener {
        fun onTokenSelected(networks: GetMetaTokenResponse.Networks?)
    }

    var selectListener: TokenSelectListener? = null

    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        val noLimit = TextView(context).apply {
            text = getString(R.string.tribe_room_member_limit_token_no_limit)
            textSize = 16f
            val pad = DimenUtil.dpToPx(16)
            setPadding(pad, pad, pad, pad)
            setOnClickListener {
                selectListener?.onTokenSelected(null)
                dismiss()
            }
        }
        root.addView(noLimit)
        list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(list)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            val networks = TribeRepository.getInstance().getMetaToken()?.data?.meta?.networks
            list.adapter = NetworkTokenAdapter(networks).also { it.listener = this@TokenChooseDialog }
        }
    }

    override fun onNetworkClick(network: GetMetaTokenResponse.Networks) {
        selectListener?.onTokenSelected(network)
        dismiss()
    }
}
