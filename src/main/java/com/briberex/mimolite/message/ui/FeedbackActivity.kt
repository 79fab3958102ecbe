/*
 * Runs a feedback form: a description, an optional email, a category picked from a bottom sheet,
 * and media attachments picked from the gallery and shown in a three-column grid. The media list
 * lives in the view model and is shared by the grid adapter, the picker callback and the submit
 * path; each change to it is followed by normalizeMediaList and then by a call to setData on the
 * adapter. Submitting first uploads the media, and the view model observers then send the form and
 * close the page. The submit button's pressed look follows whether the trimmed description is
 * non-empty.
 */
package com.briberex.mimolite.message.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.briberex.mimolite.message.databinding.ActivityFeedbackBinding
import com.briberex.mimolite.message.ui.setting.viewmodel.FeedbackViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import social.cyberflow.zapry.R
import unnamed.ActivityUtil
import unnamed.DefaultConfig
import unnamed.GridSpacingItemDecoration
import unnamed.OptionsBottomSheet
import unnamed.SystemUiUtils
import unnamed.UploadProgress
import unnamed.ViewClickBinder as ViewClickHelper
import unnamed.toast

/**
 * ARouter registers this activity under this path, so it can also be opened by route as well as
 * through start.
 */
@Route(path = "/message/FeedbackActivity")
class FeedbackActivity : BaseActivity() {

    companion object {
        /** Hands an observed value to the observer of ActivityCallbackObserver kind 2. */
        @JvmStatic
        fun invokeFunction7(callback: (Any?) -> Unit, value: Any?) = callback(value)

        private const val TAG = "FeedbackActivity"

        /**
         * Builds an explicit Intent for this activity and launches it through ActivityUtil, so
         * callers need only a Context.
         */
        fun start(context: Context) {
            ActivityUtil.startActivity(context, Intent(context, FeedbackActivity::class.java))
        }
    }

    /**
     * Assigned in initView; the picker callback and the grid's click handler both call it, so they
     * rely on initView having run.
     */
    private lateinit var mediaAdapter: FeedbackMediaAdapter
    private val viewModel: FeedbackViewModel by viewModels()
    private var _binding: ActivityFeedbackBinding? = null
    /**
     * Throws if read before onCreate assigns _binding; nothing in this class sets it back to null.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 关键步骤：使用 ViewBinding 加载布局
        _binding = ActivityFeedbackBinding.inflate(LayoutInflater.from(this))
        // The layout must be set and the binding assigned before the observers are added, because
        // the mediaUrlsData observer reads the description and email fields from the binding.
        setContentView(binding.root)
        initView(binding)
        initViewModel()
    }



    private var _pictureSelector: PictureSelector? = null
    /**
     * Creates the selector on first use and returns the same instance after that, for the rest of
     * this activity's life.
     */
    private val pictureSelector: PictureSelector
        get() {
            if(_pictureSelector == null){
                _pictureSelector = PictureSelector.create(this)
            }
            return _pictureSelector!!
        }


    private fun initView(binding: ActivityFeedbackBinding) {
        //  返回
        ViewClickHelper.setOnClick(View.OnClickListener {
            finish()
        }, binding.ivBackArrow)

        //  提交按钮
        val updateButtonState = {
            val descText = binding.etDescContent.text.toString().trim()
            binding.btnSubmit.isPressed = descText.isNotEmpty()
        }
        // The watcher calls updateButtonState after every edit, so the pressed look tracks the
        // trimmed text as the user types.
        binding.etDescContent.addTextChangedListener(TextChangeWatcher(updateButtonState))
        ViewClickHelper.setOnClick(View.OnClickListener { v ->
            val descText = binding.etDescContent.text.toString().trim()
            // Text is trimmed first, so whitespace-only input counts as empty and shows the prompt
            // instead of sending.
            if (descText.isNotEmpty()) {
                // The loading dialog stays up until the errorMessageData or submitSuccessData
                // observer hides it.
                DefaultConfig.loading.show(this)
                viewModel.uploadFiles(viewModel.mediaList, viewModel.mediaList.size)
            } else
                v.context.toast(getString(R.string.feedback_for_faster_resolution), true)
        }, binding.btnSubmit)

        //  图片列表
        binding.rvMedia.layoutManager = GridLayoutManager(this, 3)
        binding.rvMedia.addItemDecoration(GridSpacingItemDecoration())
        mediaAdapter = FeedbackMediaAdapter(
            onAddClick = ::onAddMedia,
            onMediaClick = { media ->
                var found = false
                viewModel.mediaList.apply {
                    // firstOrNull and remove both match by equality, so only the first entry equal
                    // to the tapped item is removed.
                    val t = this.firstOrNull { it == media }
                    if (t != null) {
                        this.remove(t)
                        viewModel.normalizeMediaList()
                    }
                    found = t != null
                }
                if (found) {
                    // The grid and the button state are refreshed only when an item was actually
                    // removed; a tap on an item not found in the list changes nothing.
                    mediaAdapter.setData(viewModel.mediaList)
                    updateButtonState()
                }
            }
        )
        // The list comes from the view model, so the grid starts from whatever the view model
        // already holds.
        mediaAdapter.setData(viewModel.mediaList)
        binding.rvMedia.adapter = mediaAdapter

        //  类型
        ViewClickHelper.setOnClick(View.OnClickListener {
            // Nine options; the last one is Cancel and is not a category.
            val typeStr = listOf(
                getString(R.string.feedback_message_chat),
                getString(R.string.feedback_type_report_user),
                getString(R.string.feedback_type_report_group),
                getString(R.string.feedback_type_report_club),
                getString(R.string.feedback_type_report_post),
                getString(R.string.feedback_type_report_program),
                getString(R.string.mine_feedback),
                getString(R.string.feedback_others),
                getString(R.string.common_cancel)
            )
            OptionsBottomSheet(this, typeStr).apply {
                listener = object : OptionsBottomSheet.OnOptionSelectedListener {
                    override fun onOptionSelected(position: Int) {
                        // Index 8 (Cancel) is skipped, so the chosen type stays as it was. Other
                        // indices map one higher: "chat" at 0 sets pageIndex 1, and "others" at 7
                        // sets pageIndex 8. That pageIndex is later sent as the feedback type.
                        if (position < typeStr.size -1) {
                            binding.tvTypeContent.text = typeStr[position]
                            viewModel.pageIndex = (position + 1)
                        }
                    }
                }
                show()
            }
        }, binding.tvTypeContent)
    }


    /**
     * Submission is a chain. Once mediaUrlsData delivers the uploaded attachment string,
     * submitFeedback sends it with the current form text. A success result hides the loading
     * dialog, thanks the user and closes the page, while an error only hides the dialog.
     */
    private fun initViewModel() {
        //  上传媒体文件的回调
        viewModel.uploadProgressData.observe(this) { value: UploadProgress ->
            Log.e(TAG, "某个文件上传成功 $value")
        }
        //  上传文件的错误结果
        viewModel.errorMessageData.observe(this) { value: String ->
            DefaultConfig.loading.hide()
        }
        //  上传媒体文件的结果，结束时提交反馈
        viewModel.mediaUrlsData.observe(this) { value: String ->
            viewModel.submitFeedback(
                type = viewModel.pageIndex,
                desc = binding.etDescContent.text.toString().trim(),
                email = binding.etMailContent.text.toString(),
                media = value
            )
        }
        //  提交反馈的结果回调
        viewModel.submitSuccessData.observe(this) { value: Boolean ->
            DefaultConfig.loading.hide() //  隐藏 Loading
            toast(getString(R.string.feedback_thank_you), true)
            finish() //  退出当前页面
        }
    }


    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        // Sets the status bar to the white_5th color and passes false as the style's second
        // argument.
        SystemUiUtils.applyStatusBarStyle(this.window, SystemUiUtils.Style(ContextCompat.getColor(this, R.color.white_5th), false))
    }


    //  PictureSelector 选择图片和视频
    private fun onAddMedia() {
        // The gallery opens unless the list, counted with every entry it holds, already exceeds
        // maxMediaCount.
        if (viewModel.mediaList.size > viewModel.maxMediaCount) return

        // Opens the gallery for all media types in multiple-selection mode, with no camera entry.
        // Images and videos can be mixed, and each is capped at maxMediaCount.
        pictureSelector.openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideEngine.instance)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isDisplayCamera(false)
            .setMaxSelectNum(viewModel.maxMediaCount)
            .setMaxVideoSelectNum(viewModel.maxMediaCount)
            .setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(false))
            .isWithSelectVideoImage(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The same call is made on cancel too, so the flag is set however the picker
                    // closes.
                    BiometricHelper.setSystemActivityTrigger(true)
                    for (it in result) {
                        val path = it.availablePath
                        // The check runs before each insert, so inserts continue while size is at
                        // most the limit. With maxMediaCount 9 and a list of 9, one more item is
                        // added and the loop then stops at 10.
                        if (viewModel.mediaList.size > viewModel.maxMediaCount) {
                            break // 超过上限
                        }
                        // Inserting at size - 1 keeps the current last entry at the end. The list
                        // must not be empty here, since an index of -1 would throw.
                        viewModel.mediaList.add(viewModel.mediaList.size - 1, //  减去加号占位的
                            MediaItem.Media(path, it.realPath, it.mimeType))
                    }
                    viewModel.normalizeMediaList() // 标准化
                    mediaAdapter.setData(viewModel.mediaList)
                    // Adding media does not fire the text watcher, so the button state is
                    // recomputed here by hand.
                    binding.etDescContent.text?.let { editable ->
                        val descText = editable.toString().trim()
                        binding.btnSubmit.isPressed = descText.isNotEmpty()
                    }
                }

                override fun onCancel() {
                    BiometricHelper.setSystemActivityTrigger(true)
                }
            })

    }



    /**
     * Wraps a plain lambda as a TextWatcher and calls it only after each change is applied.
     */
    class TextChangeWatcher(private val onChanged: () -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onChanged()
        }
    }




}
