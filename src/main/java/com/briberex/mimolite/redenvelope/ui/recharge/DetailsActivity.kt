/*
 * Shows the details of a single order. The launching intent supplies an action id and an order
 * number. onCreate maps the action id to a sub-group number and passes it with the order number to
 * loadData, which asks LogsViewModel to load the details and observes its LiveData result. On
 * success, catheDetail fills the bound views, and the order's status picks the icon, text and
 * colour. The view model is also returned from onInitMVIViewModel, so BaseActivity receives it
 * alongside the one this screen observes.
 */
package com.briberex.mimolite.redenvelope.ui.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.redenvelope.databinding.ActivityDetailsBinding
import com.briberex.mimolite.redenvelope.viewmodel.LogsViewModel
import com.briberex.mimolite.redenvelope.viewmodel.model.LogDetail
import java.util.Date
import social.cyberflow.zapry.R
import unnamed.CloseUtil
import unnamed.ProviderRegistry
import unnamed.ToastUtils
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder

@Route(path = "/redEnvelope/DetailActivity")
class DetailsActivity : BaseActivity() {

    companion object {
        /**
         * Callers must put these two keys into the launching intent, the action id as an Int and
         * the order number as a String.
         */
        private const val EXTRA_ACTION_ID = "extra_action_id"
        private const val EXTRA_ORDER_NO = "extra_order_no"
    }

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later binding access reuses that same view tree.
     */
    private val binding by lazy {
        ActivityDetailsBinding.inflate(LayoutInflater.from(this))
    }

    private val viewModel: LogsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUiUtils.applyStatusBarStyle(
            window, SystemUiUtils.Style(0, false, true)
        )
        setContentView(binding.root)

        ViewClickBinder.bindClick(View.OnClickListener { finish() }, binding.ivBackArrow)

        // If the extra is missing, the action id is -1, which falls through to the else branch
        // below.
        val actionId = intent.getIntExtra(EXTRA_ACTION_ID, -1)

        // For example, 10201 gives 1, 20002 gives 0, and a missing id or 10300 gives -1. The value
        // is passed as the first argument of loadDetails.
        val subGroup = when (actionId) {
            10200, 10201, 10202 -> 1
            20000, 20001, 20002 -> 0
            else -> -1
        }
        val orderNo = intent.getStringExtra(EXTRA_ORDER_NO)
        // Without an order number nothing is requested or observed, so the views keep their layout
        // defaults.
        if (orderNo != null) {
            loadData(orderNo, subGroup)
        }
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> =
        listOf(viewModel)

    private fun loadData(orderNo: String, subGroup: Int) {
        viewModel.loadDetails(subGroup, orderNo)
        // The observer is attached right after the request and is bound to this activity's
        // lifecycle. LiveData delivers the latest value once the activity is active, so a result
        // set before this line still arrives. Empty and Failure2 show their message as a toast,
        // and Failure only prints the stack trace.
        viewModel.logDetailsLiveData.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    catheDetail(result.data, orderNo)
                }

                is ApiResult.Empty -> {
                    ToastUtils.showToast(this, result.msg, true)
                }

                is ApiResult.Failure -> {
                    result.exception.printStackTrace()
                }

                is ApiResult.Failure2 -> {
                    ToastUtils.showToast(this, result.msg, true)
                }
            }
        }
    }

    private fun catheDetail(detail: LogDetail, orderNo: String) {
        binding.tvTotalAmount.text = detail.amount
        binding.tvTotalAmountCurrency.text = detail.token
        binding.tvWallet.text = detail.from
        binding.tvFee.text = detail.fee

        binding.tvOrder.text = orderNo
        // The timestamp is in seconds and Date needs milliseconds. For example, a ctime of 60
        // becomes 60000 ms. The 1000L keeps the product in Long.
        binding.tvCtime.text = CloseUtil.formatTime(this, Date(detail.ctime * 1000L), false)

        // This group is shown only for status 2 when actId is not 20000. The text below is set
        // either way.
        binding.groupOptTime.visibility = if (detail.status == 2 && detail.actId != 20000) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvAptTime.text = CloseUtil.formatTime(this, Date(detail.aptTime * 1000L), false)

        // Status 0 or 1 shows progress and 2 shows success. Any other value, including negatives,
        // shows failure. In each branch, actId 20000 picks the draw strings and every other actId
        // picks the recharge strings.
        when (detail.status) {
            0, 1 -> {
                binding.ivStatus.setImageResource(R.drawable.ic_status_progress)
                binding.tvStatus.text = if (detail.actId == 20000) {
                    getString(R.string.im_crypto_box_draw_process)
                } else {
                    getString(R.string.im_crypto_box_recharge_process)
                }
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.yellow_1st))
            }

            2 -> {
                binding.ivStatus.setImageResource(R.drawable.ic_status_success)
                binding.tvStatus.text = if (detail.actId == 20000) {
                    getString(R.string.im_crypto_box_draw_succ)
                } else {
                    getString(R.string.im_crypto_box_recharge_succ)
                }
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.black_11th))
            }

            else -> {
                binding.ivStatus.setImageResource(R.drawable.ic_status_failed)
                binding.tvStatus.text = if (detail.actId == 20000) {
                    getString(R.string.im_crypto_box_draw_fail)
                } else {
                    getString(R.string.im_crypto_box_recharge_fail)
                }
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red_2nd))
            }
        }
    }
}
