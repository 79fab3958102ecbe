/*
 * Shows a red envelope dialog, opened by route, and lets the user claim it or go to its detail
 * screen. onCreate reads the route arguments and skips straight to the detail screen when they
 * already show the envelope as claimed or in status 3 or 4. onViewCreated first fills the views
 * from those arguments, then asks for the envelope info. A successful reply overwrites isReceive,
 * status and content and reports them to the caller. The open button calls receive, and
 * checkReceiveResult either moves to the detail screen or refreshes the status text.
 */
package com.briberex.mimolite.redenvelope.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.redenvelope.databinding.DialogOpenRedEnvelopeBinding
import com.briberex.mimolite.redenvelope.ui.redenvelope.RedEnvelopeDetailActivity
import com.briberex.mimolite.redenvelope.viewmodel.InfoViewModel
import com.briberex.mimolite.redenvelope.viewmodel.model.ReceiveResult
import social.cyberflow.zapry.R
import unnamed.OnResultListener
import unnamed.ResultListenerSetter
import unnamed.ThemedDialogFragment
import unnamed.ViewClickBinder
import unnamed.dpToPx
import unnamed.logV
import unnamed.logW
import unnamed.showToast
import unnamed.toStackTraceString

@Route(path="/redEnvelop/OpenRedEnvelopeDialog")
class OpenRedEnvelopeDialog : ThemedDialogFragment(), ResultListenerSetter {

    /**
     * Set by ARouter injection; 1 means the current user has already claimed it, which sends
     * onCreate straight to the detail screen.
     */
    @JvmField
    @Autowired(name= "is_receive")
    var isReceive= 0

    /**
     * Status code: 1, 3 and 4 get fixed texts in showStatusDesc, and 3 or 4 also make onCreate
     * jump to the detail screen.
     */
    @JvmField
    @Autowired(name = "status")
    var status= 0

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: DialogOpenRedEnvelopeBinding
        get() = _binding!!
    /**
     * Shown as the content text only when no fixed status text applies; replaced by the server
     * value once info loads.
     */
    @JvmField
    @Autowired(name = "content")
    var content= ""

    @JvmField
    @Autowired(name = "sendNick")
    var sendNick=""

    /**
     * Order number used for getInfo, for receive and as the detail screen's orderId.
     */
    @JvmField
    @Autowired(name = "morder_no")
    var morderNo= ""

    /**
     * Passed only to the detail screen.
     */
    @JvmField
    @Autowired(name = "cid")
    var conversationId = ""

    /**
     * Picks a background before server info arrives; values other than CIQI and ALG keep the
     * layout's default image.
     */
    @JvmField
    @Autowired(name = "coinName")
    var coinName= ""

    private var _binding: DialogOpenRedEnvelopeBinding? = null
    private val viewModel: InfoViewModel by viewModels()

    /**
     * Set by the caller through setOnResultListener and read by callBackResult.
     */
    private var resultListener: OnResultListener?=null

    override val onResultListener: OnResultListener?
        get() = resultListener

    override fun setOnResultListener(onResultListener: OnResultListener?) {
        resultListener= onResultListener
    }

    private fun callBackResult(
        isReceive: Int,
        status: Int,
    ) {
        // Uses the same keys as the route arguments, so the caller gets back the same shape it
        // passed in.
        val bundle = Bundle().apply {
            putInt("status",status)
            putInt("is_receive",isReceive)
        }

        onResultListener?.onResult(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setStyle(STYLE_NORMAL,R.style.Theme_client_Dialog_scale)

        // Example: isReceive 0 and status 4 gives 4 in 3..4, so the detail screen starts and this
        // dialog is dismissed.
        if(isReceive==1 || (status in 3..4)){
            openDetailClick()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= DialogOpenRedEnvelopeBinding.inflate(inflater,container,false)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set up ui
        binding.ivAvatar.roundCorner = dpToPx(18).toInt()
        binding.ivAvatar.bitmapConfig = Bitmap.Config.ARGB_8888

        //加载默认背景
        when(coinName){
            "CIQI"->{
                binding.ivBgIconType.setImageResource(R.drawable.bg_crypto_box_ciqi)
            }
            "ALG"->{
                binding.ivBgIconType.setImageResource(R.drawable.bg_crypto_box_alg)
            }
        }

        //获取元素红包信息
        viewModel.getInfo(1, 1, morderNo)
        // Failure is only logged, while Failure2 and Empty show their message as a toast. A
        // Success whose info is null returns early and leaves every field unchanged.
        viewModel.infoLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Failure -> {
                    logW("OpenRedEnvelopeDialog", "onCreate: ${it.throwable.toStackTraceString()}")
                }
                is ApiResult.Failure2 -> {
                    "receive info: code = ${it.code}, msg = ${it.msg}".logV("OpenRedEnvelopeDialog")
                    showToast(requireContext(), it.msg, true)
                }
                is ApiResult.Empty -> {
                    "receive info: code = ${it.code}, msg = ${it.msg}".logV("OpenRedEnvelopeDialog")
                    showToast(requireContext(), it.msg, true)
                }
                is ApiResult.Success -> {
                    val info = it.data.info ?: return@observe

                    binding.tvNick.text = getString(
                        R.string.im_open_crypto_box_whos,
                        info.name
                    )

                    when{
                        // The server background applies only on the ALG_L2 chain; any other chain
                        // keeps the image chosen from coinName.
                        info.chain== com.briberex.mimolite.common.component.service.ChainCode.ALG_L2.code && info.token == "CIQI"->{
                            binding.ivBgIconType.setImageResource(R.drawable.bg_crypto_box_ciqi)
                        }
                        info.chain== com.briberex.mimolite.common.component.service.ChainCode.ALG_L2.code && info.token == "ALG"->{
                            binding.ivBgIconType.setImageResource(R.drawable.bg_crypto_box_alg)
                        }
                    }
                    GlideEngine.instance.loadWithStyle(binding.ivAvatar, info.avatar, binding.ivAvatar, ImageLoadStyle.AvatarStyle)
                    // Storing these values makes showStatusDesc read server values, content
                    // included, from here on.
                    isReceive = info.isReceive
                    status = info.status
                    content = info.content
                    showStatusDesc(isReceive,status)
                    callBackResult(isReceive,status)

                }
                else -> {}
            }
        }

        // Centres a wrap-content window with 0.6 dim and no window background, so only the
        // layout's own drawing shows.
        getDialog()?.window?.run {
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.dimAmount = 0.6F
            setBackgroundDrawable(null)
        }

        // The first status text comes from the route arguments, until the info request returns.
        showStatusDesc(isReceive,status)

        // Sender name from the route argument; the info Success branch writes tvNick again with
        // the server name.
        binding.tvNick.text= getString(R.string.im_open_crypto_box_whos, sendNick)

        ViewClickBinder.bind({
            dismiss()
        }, binding.ivClose)

        ViewClickBinder.bind({
            // Hides the open button and shows progress while receive runs; the observer restores
            // both for every result type.
            binding.ivOpen.setVisibility(View.INVISIBLE)
            binding.progressOpen.setVisibility(View.VISIBLE)
            viewModel.receive(morderNo).observe(viewLifecycleOwner){ result->
                binding.ivOpen.setVisibility(View.VISIBLE)
                binding.progressOpen.setVisibility(View.GONE)
                when (result) {
                    is ApiResult.Failure -> {
                        logW("OpenRedEnvelopeDialog", "onCreate: ${result.throwable.toStackTraceString()}")
                    }
                    is ApiResult.Failure2 -> {
                        "receive info: code = ${result.code}, msg = ${result.msg}".logV("OpenRedEnvelopeDialog")
                        showToast(requireContext(), result.msg, true)
                    }
                    is ApiResult.Empty -> {
                        "receive info: code = ${result.code}, msg = ${result.msg}".logV("OpenRedEnvelopeDialog")
                        showToast(requireContext(), result.msg, true)
                    }
                    is ApiResult.Success -> {
                        val receiveResult = result.data
                        checkReceiveResult(receiveResult)
                    }
                    else -> {}
                }
            }
        }, binding.ivOpen)

        ViewClickBinder.bind({
            openDetailClick()
        }, binding.tvOpenDetail)
    }

    /**
     * Reports the new state to the caller before acting on it. A claimed envelope then goes to the
     * detail screen, and any other state only updates the text and the open button.
     */
    private fun checkReceiveResult(
        resultData: ReceiveResult,
    ) {
        callBackResult(resultData.isReceive,resultData.status)

        if (resultData.isReceive == 1) {
            openDetailClick()
        } else {
            showStatusDesc(resultData.isReceive,resultData.status)
        }
    }

    private fun openDetailClick() {
        // Starts the detail screen with this envelope's order and conversation, then closes the
        // dialog.
        RedEnvelopeDetailActivity.Starter.start(requireContext(),
            orderId = morderNo,
            conversationId = conversationId,
        )
        dismiss()
    }

    /**
     * isReceive 1 takes priority over any status. Otherwise status 1, 3 and 4 hide the open button
     * and show a fixed string, and every other status shows the button with content. Example:
     * isReceive 0, status 2 leaves the button visible with tvContent equal to content. Progress is
     * hidden in every case.
     */
    private fun showStatusDesc(
        isReceive: Int,
        status: Int,
    ) {
        binding.progressOpen.visibility=View.GONE

        binding.tvContent.text = if (isReceive == 1) {
            binding.ivOpen.visibility=View.INVISIBLE
            getString(R.string.im_custom_msg_received)
        } else {
            when (status) {
                1 -> {
                    binding.ivOpen.visibility=View.INVISIBLE
                    getString(R.string.im_send_record_creating)
                }
                3 -> {
                    binding.ivOpen.visibility=View.INVISIBLE
                    getString(R.string.im_open_crypto_box_received)
                }
                4 -> {
                    binding.ivOpen.visibility=View.INVISIBLE
                    getString(R.string.im_open_crypto_box_expired)
                }
                else -> {
                    binding.ivOpen.visibility=View.VISIBLE
                    content
                }
            }
        }
    }

}
