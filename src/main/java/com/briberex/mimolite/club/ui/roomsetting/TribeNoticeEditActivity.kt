/*
 * Shows a tribe or group chat notice, read-only at first, and lets users who may edit switch into
 * an edit mode and publish new text. The page data travels in the launching intent as a
 * TribeNoticeEditPageEntity. That entity is read again on each use and is replaced after a
 * successful tribe update, so a redraw shows the saved text. The editMode flag and
 * refreshEditState work together to decide which toolbar buttons show, whether the input can take
 * focus, and whether the keyboard is up. Publishing branches on the request code given to start: a
 * menu caller gets the text back as a result, and other callers send it to the server.
 */
package com.briberex.mimolite.club.ui.roomsetting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.databinding.ActivityTribeNoticeEditBinding
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetGroupBaseInfoRequester
import com.briberex.mimolite.common.storage.kv2.NoticePreference
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.ConfirmDialog
import unnamed.DefaultConfig
import unnamed.IntentExtras
import unnamed.KeyboardUtil
import unnamed.SetNoticeRequest
import unnamed.SystemUiUtils
import unnamed.UrlLinkifyWatcher
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.showToast
import java.util.HashMap

class TribeNoticeEditActivity : BaseActivity() {

    private lateinit var binding: ActivityTribeNoticeEditBinding

    /**
     * False means read-only and true means editing; every change must be followed by
     * refreshEditState so the views match the flag.
     */
    private var editMode = false

    private val repository = TribeRepository.getInstance()

    /**
     * The !! means the activity cannot run without EXTRA_NOTICE, so it must be launched through
     * start. Because modifyTribeRoomNoticeBody rewrites the extra, later calls return the saved
     * notice.
     */
    private fun getNoticeEntity(): TribeNoticeEditPageEntity {
        return IntentExtras.getParcelableExtraCompat(intent, EXTRA_NOTICE, TribeNoticeEditPageEntity::class.java)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTribeNoticeEditBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.run {
            // While editing, back first leaves edit mode, and refreshEditState reloads the stored
            // notice, dropping the draft. Only a second press closes the page.
            ViewClickBinder.bindClick({
                if (editMode) {
                    editMode = false
                    refreshEditState()
                } else {
                    finish()
                }
            }, ivBackArrow)
            // Close leaves edit mode, and unsent text is replaced by the stored notice.
            ViewClickBinder.bindClick({
                editMode = false
                refreshEditState()
            }, ivClose)
            ViewClickBinder.bindClick({
                editMode = true
                refreshEditState()
            }, tvEdit)
            ViewClickBinder.bindClick({
                val input = etInput.text.toString()
                // Only clearing a saved notice asks first; any other text is published at once.
                if (input.isEmpty() && getNoticeEntity().notice.isNotEmpty()) {
                    ConfirmDialog(titleResId = R.string.common_tip, subtitleResId = R.string.group_chat_notice_clear_confirm,
                        confirmCallback = { submitNotice(input) }).show(supportFragmentManager, "TribeNoticeEditActivity")
                } else {
                    submitNotice(input)
                }
            }, btnPublish)
            etInput.apply {
                // Lets the links that UrlLinkifyWatcher marks in the text be tapped.
                movementMethod = LinkMovementMethod.getInstance()
                addTextChangedListener(UrlLinkifyWatcher(this@TribeNoticeEditActivity))
                // In read mode focus is dropped at once, so a tap on the text follows links
                // instead of starting to edit.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && !editMode) {
                        binding.etInput.clearFocus()
                    }
                }
                viewTreeObserver.addOnGlobalLayoutListener {
                    // keep the cursor visible while the keyboard resizes the layout
                    if (editMode && binding.etInput.hasFocus()) {
                        binding.etInput.bringPointIntoView(binding.etInput.selectionStart)
                    }
                }
            }
        }
        // Group conversations get the group notice title. For other conversations the layout title
        // stays unless refreshEditState sets the tribe title for read-only users.
        if (getNoticeEntity().conversationInfo is ConversationInfo.Group) {
            binding.tvTitle.text = getString(R.string.group_chat_notice)
        }
        refreshEditState()
    }

    private fun submitNotice(str: String) {
        // A missing extra counts as REQUEST_NONE (0). The value is the same requestCode that start
        // stored.
        when (intent.getIntExtra(EXTRA_REQUEST_CODE, REQUEST_NONE)) {
            REQUEST_NONE -> {
                val noticeEntity = getNoticeEntity()
                when (val conversation = noticeEntity.conversationInfo) {
                    is ConversationInfo.Tribe -> {
                        lifecycleScope.launch {
                            modifyTribeRoomNoticeBody(conversation, str)
                        }
                    }

                    else -> {}
                }
            }

            // A menu caller receives the text under the "Input" key, and nothing is sent to the
            // server here.
            REQUEST_TYPE_MENU -> {
                setResult(
                    RESULT_OK,
                    Intent().putExtra("Input", str),
                )
                finish()
            }

            REQUEST_TYPE_CHAT -> {
                val noticeEntity = getNoticeEntity()
                when (val conversation = noticeEntity.conversationInfo) {
                    is ConversationInfo.Group -> {
                        lifecycleScope.launch {
                            // Groups need two requests in order. The base info supplies the
                            // group's uniqid, which SetNoticeRequest then takes as the group code.
                            when (val response = GetGroupBaseInfoRequester(conversation.groupId).request()) {
                                is ApiResult.Success -> {
                                    val groupCode = response.data.data?.uniqid.orEmpty()
                                    lifecycleScope.launch {
                                        when (val response = SetNoticeRequest(groupCode, str).request()) {
                                            is ApiResult.Success -> {
                                                // On success the page only closes. Unlike the tribe
                                                // path, it shows no toast and does not update
                                                // NoticePreference.
                                                finish()
                                            }
                                            else -> {
                                                showToast(this@TribeNoticeEditActivity, response.requestError(), true)
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    showToast(this@TribeNoticeEditActivity, response.requestError(), true)
                                }
                            }
                        }
                    }

                    is ConversationInfo.Tribe -> {
                        lifecycleScope.launch {
                            modifyTribeRoomNoticeBody(conversation, str)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The loading indicator is hidden before the result is checked, so it closes on both success
     * and failure.
     */
    private suspend fun modifyTribeRoomNoticeBody(conversation: ConversationInfo.Tribe, str: String) {
        DefaultConfig.show(this)
        val response = repository.modifyTribeRoomNotice(conversation, str)
        DefaultConfig.hide()
        if (response is ApiResult.Success) {
            val noticeEntity = getNoticeEntity()
            // Keeps canEdit and the conversation but swaps in the new text. Writing it back into
            // the intent makes getNoticeEntity and refreshEditState show the saved notice.
            val noticePage = TribeNoticeEditPageEntity(str, noticeEntity.canEdit, noticeEntity.conversationInfo)
            intent.putExtra(EXTRA_NOTICE, noticePage)
            editMode = false
            refreshEditState()
            val noteMap = HashMap<String, String>()
            noteMap[conversation.conversationId] = str
            // Marks this conversation's notice as unread and stores the new text under its
            // conversationId.
            NoticePreference.getInstance().setNoticeRead(conversation.conversationId, false)
            NoticePreference.getInstance().saveNotices(noteMap)
            showToast(this, getString(R.string.common_success), true)
            finish()
        } else {
            showToast(this, getString(R.string.common_failed), true)
        }
    }

    /**
     * Sets the toolbar and input focus for the current mode, then always reloads the input from
     * the stored entity, so any unpublished edit is overwritten. When canEdit is false, publish
     * and edit are hidden, so edit mode cannot be entered, and non-group conversations get the
     * tribe notice title.
     */
    private fun refreshEditState() {
        if (!editMode) {
            binding.ivBackArrow.visibility = View.VISIBLE
            binding.ivClose.visibility = View.GONE
            binding.btnPublish.visibility = View.GONE
            binding.tvEdit.visibility = View.VISIBLE
            // Together with the focus listener, this keeps the keyboard away in read mode.
            binding.etInput.isFocusable = false
            binding.etInput.isFocusableInTouchMode = false
            KeyboardUtil.hideKeyboard(binding.etInput)
        } else if (editMode) {
            binding.ivBackArrow.visibility = View.GONE
            binding.ivClose.visibility = View.VISIBLE
            binding.btnPublish.visibility = View.VISIBLE
            binding.tvEdit.visibility = View.GONE
            binding.etInput.isFocusable = true
            binding.etInput.isFocusableInTouchMode = true
            binding.etInput.requestFocus()
            KeyboardUtil.showKeyboard(binding.etInput)
        }
        binding.etInput.setText(getNoticeEntity().notice)
        if (!getNoticeEntity().canEdit) {
            binding.btnPublish.visibility = View.GONE
            binding.tvEdit.visibility = View.GONE
            if (getNoticeEntity().conversationInfo !is ConversationInfo.Group) {
                binding.tvTitle.text = resources.getText(R.string.tribe_room_notice)
            }
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        // Restores the system bars, then sets the status bar style.
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    companion object {

        /**
         * A code above REQUEST_NONE lets start use startActivityForResult, and the same code later
         * picks the submitNotice branch.
         */
        const val REQUEST_TYPE_CHAT = 0x2
        const val REQUEST_TYPE_MENU = 0x1

        private const val EXTRA_NOTICE = "EXTRA_NOTICE"
        private const val EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE"
        private const val REQUEST_NONE = 0

        /**
         * For example, start(activity, REQUEST_TYPE_MENU, page) launches for result with code 1,
         * and the caller gets "Input" back. A non-Activity context or code 0 launches with
         * FLAG_ACTIVITY_NEW_TASK and returns no result.
         */
        fun start(context: Context, requestCode: Int, page: TribeNoticeEditPageEntity) {
            val intent = Intent(context, TribeNoticeEditActivity::class.java)
            intent.putExtra(EXTRA_NOTICE, page)
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode)
            if (context is Activity && requestCode > REQUEST_NONE) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
