/*
 * Provides a screen for composing a friend request to one user, who is identified only by the
 * extras that newIntent puts into the launch intent. On creation the request field is pre-filled
 * with a localized text that contains the user's own nickname. The send button passes the text,
 * the remark and the source type and name to the view model. The result comes back as an
 * AddFriendResultEvent in onUIEvent, which stores the remark, shows a toast, adds the contact on
 * success, sets RESULT_OK and closes the screen.
 */
package com.briberex.mimolite.message.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.databinding.ActivityRequestAddFriendBinding
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.manager.ContactManager
import com.briberex.mimolite.message.ui.chat.viewmodel.RequestAddFriendViewModel
import social.cyberflow.zapry.R
import unnamed.AbstractPlaceholderAdapter
import unnamed.AddFriendResultEvent
import unnamed.AppContextHolder
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.onClick
import unnamed.toast

@Route(path = "/message/RequestAddFriendActivity")
class RequestAddFriendActivity : BaseActivity() {

    companion object {

        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_SOURCE_TYPE = "EXTRA_SOURCE_TYPE"
        private const val EXTRA_SOURCE_NAME = "EXTRA_SOURCE_NAME"

        /**
         * A null sourceType is stored as a null extra, and getIntExtra later returns its default
         * of 0 for it. A null sourceName is read back as null.
         */
        fun newIntent(context: Context, sourceType: Int?, userId: String, sourceName: String?): Intent {
            val intent = Intent(context, RequestAddFriendActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_SOURCE_TYPE, sourceType)
            intent.putExtra(EXTRA_SOURCE_NAME, sourceName)
            return intent
        }

    }

    private val viewModel: RequestAddFriendViewModel by viewModels()

    private var _binding: ActivityRequestAddFriendBinding? = null
    /**
     * Valid only after onCreate has inflated the layout; any earlier access throws.
     */
    private val binding get():ActivityRequestAddFriendBinding = _binding!!

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> = listOf(viewModel)

    /**
     * Read from the launch intent on every access, and a missing extra gives an empty id.
     */
    private val userId: String
        get() = intent.getStringExtra(EXTRA_USER_ID) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityRequestAddFriendBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Formatted with the current user's nickname when the screen is created, and reused as the
        // last fallback when the request field is left empty.
        val defaultRequestText =
            getString(R.string.mine_privacy_contact_request, PersonalUserInfoManager.instance.userInfo.value.nickname)
        binding.etSendRequest.setText(defaultRequestText)
        binding.btnSendAddRequest.onClick {
            // 未输入时依次使用 hint 和默认文案
            val requestText = binding.etSendRequest.text?.takeIf { it.isNotEmpty() }
                ?: binding.etSendRequest.hint?.toString()
                ?: defaultRequestText
            // This can be an empty string, and not only null, when the remark field is blank.
            val remark = binding.etSetRemark.text?.toString()
            viewModel.sendAddFriendRequest(
                intent.getIntExtra(EXTRA_SOURCE_TYPE, 0),
                userId,
                requestText.toString(),
                remark,
                intent.getStringExtra(EXTRA_SOURCE_NAME)
            )
        }
        binding.ivBack.onClick { finish() }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.enableEdgeToEdge(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    override fun onUIEvent(uiEvent: AbstractPlaceholderAdapter) {
        super.onUIEvent(uiEvent)
        when (uiEvent) {
            is AddFriendResultEvent -> {
                // A non-empty remark is saved for this user before the outcome is checked, so it
                // is stored on both success and failure.
                val remark = uiEvent.remark ?: ""
                if (remark.isNotEmpty()) userManager.remarkApi.put(userId, remark, true)
                // success is nullable, so a null is handled like false and takes the else branch.
                if (uiEvent.success == true) {
                    AppContextHolder.getApp().toast(getString(R.string.stickers_add_succeed), true)
                    ContactManager.getInstance().addContact(uiEvent.contact)
                } else {
                    AppContextHolder.getApp().toast(getString(R.string.common_send_finish), true)
                }
                // RESULT_OK is set on both paths, so the caller cannot tell success from failure
                // by the result code.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

}
