package com.briberex.mimolite.community.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.community.databinding.ActivityTopicSubmitBinding
import com.briberex.mimolite.community.viewmodel.TopicSubmitViewModel
import com.briberex.mimolite.community.widget.TribeSelectDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import social.cyberflow.zapry.R
import unnamed.ProviderRegistry
import unnamed.TopicMedia
import unnamed.TopicMediaAdapter
import unnamed.TopicMediaResultCallback
import unnamed.TribeNameAdapter
import unnamed.UploadProgressDialog

/**
 * Publishes a topic: a title, a text, up to nine pictures or videos and the tribes it is posted
 * to. Opened empty from the discover tab, with one tribe from a tribe's community page, or with
 * an existing topic to edit it.
 */
class TopicSubmitActivity : BaseActivity() {

    val viewModel by viewModels<TopicSubmitViewModel>()

    val binding by lazy { ActivityTopicSubmitBinding.inflate(LayoutInflater.from(this)) }

    val mediaAdapter = TopicMediaAdapter()

    val tribeAdapter = TribeNameAdapter()

    private var uploadDialog: UploadProgressDialog? = null

    /** Set once the upload of the picked files finished; the JSON the publish request sends. */
    private var mediaJson: String? = null

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    companion object Launcher {
        const val EXTRA_TOPIC_MODEL = "EXTRA_TOPIC_MODEL"
        const val EXTRA_TRIBE_ID_LIST = "EXTRA_TRIBE_ID_LIST"
        const val EXTRA_FROM_TRIBE = "EXTRA_FROM_TRIBE"

        /**
         * topic is the topic being edited (null for a new one); tribeIds are the tribes it goes
         * to; fromTribe fixes them, so the tribe picker is hidden.
         */
        @JvmStatic
        fun start(context: Context, topic: TopicBean?, tribeIds: List<String>?, fromTribe: Boolean) {
            val intent = Intent(context, TopicSubmitActivity::class.java)
            intent.putExtra(EXTRA_TOPIC_MODEL, topic)
            intent.putStringArrayListExtra(EXTRA_TRIBE_ID_LIST, tribeIds?.let { ArrayList(it) })
            intent.putExtra(EXTRA_FROM_TRIBE, fromTribe)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun showTribeSelectDialog(activity: TopicSubmitActivity, view: View) {
            // The picker loads the user's tribes only when given its arguments (the tribes already chosen).
            val dialog = TribeSelectDialog().apply { arguments = Bundle().apply { putStringArrayList(EXTRA_TRIBE_ID_LIST, activity.viewModel.tagNames ?: ArrayList()) } }
            dialog.onSelectionChanged = { ids, names ->
                activity.viewModel.tagNames = ids
                activity.showSelectedTribes(names)
            }
            dialog.show(activity.supportFragmentManager, "TribeSelectDialog")
        }

        /** Sends the topic with the text fields as they stand and the uploaded media, if any. */
        @JvmStatic
        fun publish(activity: TopicSubmitActivity) {
            activity.viewModel.topicSubmit(
                activity.binding.titleEt.text?.toString()?.trim(),
                activity.binding.contentEt.text?.toString()?.trim(),
                activity.viewModel.joinTags(),
                activity.mediaJson
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        @Suppress("DEPRECATION")
        val topic = intent.getSerializableExtra(EXTRA_TOPIC_MODEL) as? TopicBean
        val tribeIds = intent.getStringArrayListExtra(EXTRA_TRIBE_ID_LIST)
        val fromTribe = intent.getBooleanExtra(EXTRA_FROM_TRIBE, false)

        // A view model kept across a configuration change already holds the topic's media.
        val firstBind = viewModel.primaryTopic == null
        viewModel.primaryTopic = topic
        viewModel.tagNames = tribeIds ?: topic?.tbMids
        topic?.let {
            binding.titleEt.setText(it.title.orEmpty())
            binding.contentEt.setText(it.text.orEmpty())
            // Media already online keep their remote url and are not uploaded again.
            if (firstBind) it.media?.forEach { media ->
                viewModel.mediaList.add(
                    viewModel.mediaList.size - 1,
                    TopicMedia.Media(
                        availablePath = media.url,
                        mimeType = if (media.isVideo) "video/mp4" else "image/jpeg",
                        duration = media.duration.toLong(),
                        aspectRatio = media.aspectRatio,
                        remoteVideoThumbUrl = media.thumb.ifEmpty { null },
                        remoteUrl = media.url
                    )
                )
            }
            viewModel.normalizeMediaItems()
        }

        binding.ivBackArrow.setOnClickListener { finish() }
        binding.btnPublish.setOnClickListener { onSubmitClick() }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = mediaAdapter
        mediaAdapter.onAddClick = { pickMedia() }
        mediaAdapter.onRemoveClick = { media ->
            viewModel.mediaList.remove(media)
            viewModel.normalizeMediaItems()
            mediaAdapter.setData(viewModel.mediaList)
        }
        mediaAdapter.setData(viewModel.mediaList)

        binding.rvSelectedTribe.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectedTribe.adapter = tribeAdapter
        // Posting from a tribe's page fixes the tribe; elsewhere the user picks the tribes.
        binding.tribeLl.visibility = if (fromTribe) View.GONE else View.VISIBLE
        binding.tribeLl.setOnClickListener { showTribeSelectDialog(this, it) }
        binding.tvLastSelect.setOnClickListener {
            binding.tvLastSelect.visibility = View.GONE
            binding.rvSelectedTribe.visibility = View.VISIBLE
            tribeAdapter.resetSelection()
        }

        viewModel.uploadProgress.observe(this) { progress ->
            uploadDialog?.updateProgress(progress)
        }
        viewModel.mediaJson.observe(this) { json ->
            uploadDialog?.dismissAllowingStateLoss()
            uploadDialog = null
            mediaJson = json
            publish(this)
        }
        viewModel.errorMessage.observe(this) {
            uploadDialog?.dismissAllowingStateLoss()
            uploadDialog = null
            binding.btnPublish.isEnabled = true
        }
        viewModel.submittedTopic.observe(this) { submitted ->
            binding.btnPublish.isEnabled = true
            if (submitted != null) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    fun showSelectedTribes(names: List<String>) {
        binding.tribeSelectCountTv.text = if (names.isEmpty()) "" else names.size.toString()
        binding.tvLastSelect.visibility = View.GONE
        binding.rvSelectedTribe.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
        tribeAdapter.submitList(names)
    }

    /**
     * A topic needs a title or a text. Local files are uploaded first and the topic is sent once
     * their urls are known; without local files it is sent at once.
     */
    fun onSubmitClick() {
        val title = binding.titleEt.text?.toString()?.trim().orEmpty()
        val text = binding.contentEt.text?.toString()?.trim().orEmpty()
        val media = viewModel.mediaList.filterIsInstance<TopicMedia.Media>()
        if (title.isEmpty() && text.isEmpty() && media.isEmpty()) {
            Toast.makeText(this, getString(R.string.empty_input_tips), Toast.LENGTH_SHORT).show()
            return
        }
        binding.btnPublish.isEnabled = false
        if (media.any { it.remoteUrl.isNullOrEmpty() }) {
            uploadDialog = UploadProgressDialog.newInstance {
                viewModel.uploadAborted = true
                binding.btnPublish.isEnabled = true
            }.also { it.show(supportFragmentManager, "UploadingDialog") }
            viewModel.uploadFiles(viewModel.mediaList.size, viewModel.mediaList)
        } else if (media.isNotEmpty()) {
            // Everything is online already: the media JSON is built without uploading.
            viewModel.uploadFiles(viewModel.mediaList.size, viewModel.mediaList)
        } else {
            mediaJson = null
            publish(this)
        }
    }

    private fun pickMedia() {
        val free = viewModel.maxMediaCount - viewModel.mediaList.count { it is TopicMedia.Media }
        if (free <= 0) return
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAll())
            .setMaxSelectNum(free)
            .forResult(TopicMediaResultCallback(this))
    }
}
