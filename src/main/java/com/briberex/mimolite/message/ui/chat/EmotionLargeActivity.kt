/*
 * Shows the user's custom large stickers in a four-column grid and lets them add, reorder and
 * delete them. The view model loads the list and holds it; its LiveData observers push each result
 * into the grid adapter and update the refresh layout, title and buttons. A "manage" toggle
 * switches the adapter into selection mode, and the bottom bar then moves or deletes the selected
 * stickers through the view model. Adding opens a single-image gallery picker, uploads the picked
 * file, then submits the upload result. Reload, reorder and update events from the shared event
 * manager keep the list in step with changes made elsewhere.
 */
package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.briberex.mimolite.message.databinding.ActivityLargeEmotionManagerBinding
import com.briberex.mimolite.message.entity.response.PageLoadState
import com.briberex.mimolite.message.ui.chat.layout.EmotionGridAdapter
import com.briberex.mimolite.message.ui.chat.strategy.LargeEmotionLongClickAction
import com.briberex.mimolite.message.ui.chat.viewmodel.LargeEmotionSubmitViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.ConfirmDialog
import unnamed.DimenUtil
import unnamed.FlowEventType
import unnamed.EmotionMenuDialog
import unnamed.ProviderRegistry
import unnamed.SpacingItemDecoration
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder as ViewClickHelper
import unnamed.WindowInsetsUtils

class EmotionLargeActivity : BaseActivity() {
    /**
     * The companion-object helpers read this list and the binding directly, so both stay
     * non-private.
     */
    val viewModel: LargeEmotionSubmitViewModel by viewModels()

    /**
     * Inflated on first access; onCreate touches it first through setContentView, so every later
     * view lookup uses the same inflated tree.
     */
    val binding: ActivityLargeEmotionManagerBinding by lazy {
        ActivityLargeEmotionManagerBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Assigned only in onCreate; the click handlers, observers and updateBottomButtons all read
     * it, so none of them may run before onCreate.
     */
    private lateinit var mediaAdapter: EmotionGridAdapter
    /**
     * Kept so the spacing decoration is added to the grid once; without the null check, a second
     * setup would stack a second set of gaps.
     */
    private var itemDecoration: SpacingItemDecoration? = null

    /**
     * Created on the first add click and reused for every later one.
     */
    private var pictureSelector: PictureSelector? = null


    /**
     * The view model handed to the base activity's setup.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        binding.clTitle.setClickBackListener { finish() }
        binding.clTitle.setTitleText(getString(R.string.stickers_custom))
        // Hidden until the first successful load, when the pageState observer makes it visible.
        binding.clTitle.doneButton.apply {
            visibility = View.GONE
            text = getString(R.string.stickers_manage)
            ViewClickHelper.bind(
                {
                    // Flips selection mode and drops any earlier selection, so each manage session
                    // starts with nothing selected.
                    var autoManager = mediaAdapter.selectionMode
                    mediaAdapter.selectionMode = !autoManager
                    mediaAdapter.selectedItems.clear()
                    // every cell redraws for the new mode (its checkbox shows or goes)
                    mediaAdapter.notifyDataSetChanged()
                    updateBottomButtons()
                    binding.clTitle.doneButton.text = (
                        when (mediaAdapter.selectionMode) {
                            true -> {
                                getString(R.string.common_cancel)
                            }

                            false -> {
                                getString(R.string.stickers_manage)
                            }
                        }
                    )

                    // The move/delete bar shows only while selection mode is on.
                    binding.bottomLl.isVisible = mediaAdapter.selectionMode
                },
                this
            )
        }
        // the selected stickers go to the front, in the order they were picked
        binding.bottomMoveTv.setOnClickListener {
            // Example: selected A, B, C are moved as C, then B, then A, so A ends up first,
            // followed by B and C.
            mediaAdapter.selectedItems.reversed().forEach { viewModel.moveToFront(it.emotionId) }
        }
        binding.bottomDeleteTv.setOnClickListener {
            showClearConfirmDialog(this@EmotionLargeActivity)
        }

        binding.emotionLargeRv.apply {
            // Four cells per row.
            layoutManager = GridLayoutManager(this@EmotionLargeActivity, 4)
            if (itemDecoration == null) {
                itemDecoration =
                    SpacingItemDecoration(DimenUtil.dpToPx(12), DimenUtil.dpToPx(12)).apply { binding.emotionLargeRv.addItemDecoration(this) }

            }
            // Read before the adapter exists so that any list the view model already holds is
            // shown at once, without waiting for the load started below.
            val hasData = viewModel.hasData()
            mediaAdapter = EmotionGridAdapter(
                showBackground = true,
                onAddClick = {
                    if (pictureSelector == null) {
                        pictureSelector = PictureSelector.create(this@EmotionLargeActivity)
                    }
                    pictureSelector!!.openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.Singleton.INSTANCE)
                        .isGif(true)
                        .isWebp(true)
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(false))
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // the picked picture is uploaded, then submitted as a new sticker
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // Only the first picked item is uploaded; a null or empty result
                                // does nothing.
                                result?.firstOrNull()?.let { viewModel.upload(it) }
                            }

                            override fun onCancel() {}
                        })
                },
                onItemLongClick = { item, view ->
                    var dp = DimenUtil.dpToPx(160)
                    EmotionMenuDialog(
                        this@EmotionLargeActivity
                    ).apply {
                        // The long-press menu offers only Move and Remove, each acting on this one
                        // sticker; the favourite callback does nothing.
                        setup(
                            dp,
                            item.emotionId,
                            item.remoteUrl ?: "",
                            listOf(
                                LargeEmotionLongClickAction.Move,
                                LargeEmotionLongClickAction.Remove
                            ),
                            onMove = {
                                viewModel.moveToFront(item.emotionId)
                            },
                            onRemove = {
                                viewModel.delete(item.emotionId)
                            },
                            onFav = {
                            })
                        // The menu is anchored to the pressed cell, aligned left with no vertical
                        // offset.
                        gravity = Gravity.LEFT
                        yOff = 0
                    }.show(view)
                    true
                },
                onItemClick = {
                    if (mediaAdapter.selectionMode) {
                        // Outside selection mode a tap changes nothing here; inside it, the bottom
                        // buttons are recomputed after each tap.
                        updateBottomButtons()
                    }
                }
            )
            binding.emotionLargeRv.adapter = mediaAdapter
            if (hasData) {
                mediaAdapter.setData(viewModel.emotions)
            }
        }
        binding.refreshLayout.apply {
            // Load-more stays switched off; its listener would request the next page with the same
            // false flag as the first load.
            setEnableLoadMore(false)
            setOnLoadMoreListener { viewModel.loadEmotions(false) }
        }

        // The pair's first value is passed straight to setPageData as its flag, and both branches
        // then redraw the grid from the view model's merged list.
        viewModel.emotionsData.observe(this) {
            if (it.first) {
                viewModel.setPageData(it.second, true)
                mediaAdapter.setData(viewModel.emotions)
            } else {
                viewModel.setPageData(it.second, false)
                mediaAdapter.setData(viewModel.emotions)
            }
        }
        // Plain states answer the first load; the Page-prefixed states answer later pages and only
        // settle the load-more footer.
        viewModel.pageState.observe(this) {
            when (it) {
                PageLoadState.SuccessHasMore, PageLoadState.SuccessNoMore -> {
                    // Zero delay closes the refresh at once; the list, the manage button and the
                    // counted title appear only after a successful first load.
                    binding.refreshLayout.finishRefresh(0)
                    binding.loadingTv.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.clTitle.doneButton.visibility = View.VISIBLE
                    updateTitle(this@EmotionLargeActivity)
                    when (it) {
                        PageLoadState.SuccessHasMore -> {
                            binding.refreshLayout.finishLoadMore()
                        }

                        PageLoadState.SuccessNoMore -> {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }

                        else -> {}
                    }
                }

                // On a failed first load the list is still shown and load-more is marked finished,
                // but the manage button stays hidden and the title keeps no count.
                PageLoadState.NetworkFail, PageLoadState.CodeError -> {
                    binding.refreshLayout.finishRefresh(0)
                    binding.loadingTv.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                PageLoadState.PageSuccessHasMore, PageLoadState.PageSuccessNoMore -> {
                    when (it) {
                        PageLoadState.PageSuccessHasMore -> {
                            binding.refreshLayout.finishLoadMore()
                        }

                        PageLoadState.PageSuccessNoMore -> {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }

                        else -> {}
                    }
                }

                // A failed later page only stops the footer spinner, so load-more can be tried
                // again.
                PageLoadState.PageNetworkFail, PageLoadState.PageCodeError -> {
                    binding.refreshLayout.finishLoadMore()
                }

                else -> {}
            }
        }
        // url, width and height must be in the upload result or the non-null assertions throw;
        // size may be absent.
        viewModel.submitResult.observe(this) {
            viewModel.submit(
                it["url"]!!, it["width"]!!, it["height"]!!, it["size"]
            )
        }
        // Started after every observer above is registered, so the first results go straight to
        // the grid and title.
        viewModel.loadEmotions(false)
        // Collection runs in the activity's lifecycle scope and stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            FlowEventManager.instance.observeEvents(
                listOf(
                    FlowEventType.Reload::class.java,
                    FlowEventType.Reorder::class.java,
                    FlowEventType.Update::class.java,
                )
            ).collect {
                when (it) {
                    is FlowEventType.Reload -> {
                        // A reload replaces the whole list, so any selection is dropped and the
                        // bar, title and view model's listeners are refreshed.
                        viewModel.setEmotions(it.emotions)
                        mediaAdapter.setData(viewModel.emotions)
                        mediaAdapter.selectedItems.clear()
                        updateBottomButtons()
                        updateTitle(this@EmotionLargeActivity)
                        viewModel.notifyChanged()
                    }

                    is FlowEventType.Reorder -> {
                        // Positions of the selected stickers are looked up in the reordered list
                        // before the selection is cleared, so exactly those cells redraw without
                        // their checkmarks.
                        viewModel.moveEmotions(it.from, it.to)
                        mediaAdapter.setData(viewModel.emotions)
                        val list = arrayListOf<Int>()
                        mediaAdapter.selectedItems.forEach {
                            list.add(viewModel.emotions.indexOf(it))
                        }
                        mediaAdapter.selectedItems.clear()
                        list.forEach {
                            mediaAdapter.notifyItemChanged(it)
                        }
                        updateBottomButtons()
                        viewModel.notifyChanged()
                    }

                    is FlowEventType.Update -> {
                        // The view model applies the change to its list; the grid and the counted
                        // title then redraw from it.
                        viewModel.updateEmotion(it.emotionId, it.index, it.name, it.url)
                        mediaAdapter.setData(viewModel.emotions)
                        updateTitle(this@EmotionLargeActivity)
                        viewModel.notifyChanged()
                    }
                }
            }
        }
    }

    /**
     * With nothing selected both buttons fade to 0.2 alpha and stop taking taps; otherwise they
     * are fully shown and the delete label gets the count, e.g. "(3)" appended for three selected
     * stickers.
     */
    private fun updateBottomButtons() {
        if (mediaAdapter.selectedItems.isEmpty()) {
            binding.bottomMoveTv.alpha = 0.2f
            binding.bottomDeleteTv.alpha = 0.2f
            binding.bottomMoveTv.isEnabled = false
            binding.bottomDeleteTv.isEnabled = false
            binding.bottomDeleteTv.text =
                getString(R.string.message_list_delete)
        } else {
            binding.bottomMoveTv.alpha = 1f
            binding.bottomDeleteTv.alpha = 1f
            binding.bottomMoveTv.isEnabled = true
            binding.bottomDeleteTv.isEnabled = true
            binding.bottomDeleteTv.text =
                getString(R.string.message_list_delete) + "(${mediaAdapter.selectedItems.size})"
        }
    }

    companion object {
        /**
         * Index below which no comma is written when the ids to delete are joined.
         */
        const val defaultIndex = 0

        /**
         * Example: a list of 6 entries gives the title text followed by "(5)".
         */
        private fun updateTitle(emotionLargeActivity: EmotionLargeActivity) {
            // The list holds one extra entry besides the stickers, so it is not counted
            val sb = StringBuilder().apply {
                append(emotionLargeActivity.getString(R.string.stickers_custom))
                append("(${(emotionLargeActivity.viewModel.emotions.size - 1)})")
            }
            emotionLargeActivity.binding.clTitle.setTitleText(sb.toString())
        }

        /**
         * On confirm the selected ids are joined with commas in selection order, e.g. a, b, c
         * become "a,b,c", and sent in one delete call.
         */
        private fun showClearConfirmDialog(emotionLargeActivity: EmotionLargeActivity) {
            val confirmDialog = ConfirmDialog.Factory.create(
                emotionLargeActivity.getString(R.string.common_tip),
                emotionLargeActivity.getString(R.string.stickers_cannot_recover)
            ) {
                val sb = StringBuilder()
                emotionLargeActivity.mediaAdapter.selectedItems.forEachIndexed { index, uiEmotion ->
                    if (index > defaultIndex) {
                        sb.append(",")
                    }
                    sb.append(uiEmotion.emotionId)
                }
                emotionLargeActivity.viewModel.delete(sb.toString())
            }
            // Shown through the fragment manager with a fixed tag.
            confirmDialog.show(emotionLargeActivity.supportFragmentManager, "CommonConfirmDialog")
        }
    }
}
