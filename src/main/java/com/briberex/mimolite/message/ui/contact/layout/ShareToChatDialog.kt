/*
 * Shows a confirmation dialog before content is shared into chats, with a header naming the
 * recipients and a body previewing the content, both built from the fragment arguments.
 * onCreateView inflates the binding and wires the two buttons. onStart sizes the window to 80% of
 * the display width. onViewCreated reads the MsgTargets, ShareToChatContentEntity and
 * ReverseReceiver keys, fills toUsersLl with avatars or a name, and fills contentWrapperLl with
 * one preview chosen by the entity's subtype. The helpers addAvatarView, addTextRow and
 * createPlayIcon build the repeated pieces; confirming calls resultCallback before dismissing.
 */
package com.briberex.mimolite.message.ui.contact.layout

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.LineEndingUtil
import com.briberex.mimolite.common.widget.RoundImageView
import com.briberex.mimolite.message.databinding.DialogShareToChatBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewDappCardBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewFileV2Binding
import com.briberex.mimolite.message.entity.ShareToChatContentEntity
import com.briberex.mimolite.message.ui.chat.widget.SelectedMemberModel
import com.briberex.mimolite.sdk.im.api.AbsContent

import kotlin.math.roundToInt

import social.cyberflow.zapry.R

import unnamed.AppContextHolder
import unnamed.EmotionHelper
import unnamed.ImageSizeCalculator
import unnamed.ResourceUtils
import unnamed.bind
import unnamed.click
import unnamed.dp
import unnamed.runSafely

/**
 * Nothing in this class performs the share. It only reports the user's confirmation through
 * resultCallback and renders what the arguments describe.
 */
class ShareToChatDialog : DialogFragment() {
    /**
     * Invoked with no arguments when confirm is tapped, before dismissal; if left null, confirming
     * only closes the dialog. It is not part of the arguments bundle, so a fragment recreated by
     * the system starts with it null.
     */
    var resultCallback: (() -> Unit)? = null

    /**
     * Set in onCreateView and never cleared here. Every later use dereferences it with !!, so each
     * of them assumes onCreateView has already run.
     */
    private var binding: DialogShareToChatBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogShareToChatBinding.inflate(inflater, container, false)
        // Cancel only dismisses, so resultCallback is not invoked on this path.
        binding!!.cancelTv.click {
            dismiss()
        }
        binding!!.confirmTv.click {
            // The callback runs first and dismiss() second. An exception thrown by the callback
            // would therefore leave the dialog open.
            resultCallback?.invoke()
            dismiss()
        }
        return binding!!.root
    }

    /**
     * The dialog's window exists by onStart, so setLayout takes effect here. Example: a display
     * 1080 pixels wide gives a dialog 864 pixels wide, with its height wrapping the content.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        // If activity is null, the metrics keep their default zero width, and the computed width
        // is then 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With the window background removed, only the layout's own background is drawn around the
        // content.
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing below runs, and the dialog shows only what the inflated layout
        // defines.
        arguments?.apply {
            // API 33 introduced the typed getters and older versions fall back to the deprecated
            // untyped ones. Either returns null when the key is absent.
            val msgTargets =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.getParcelableArrayList(
                        "MsgTargets",
                        SelectedMemberModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    this.getParcelableArrayList<SelectedMemberModel>("MsgTargets")
                }
            val entity =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.getParcelable(
                        "ShareToChatContentEntity",
                        ShareToChatContentEntity::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    this.getParcelable<ShareToChatContentEntity>("ShareToChatContentEntity")
                }
            // Defaults to false. When true and the entity is a Card, the header shows the card's
            // own avatar and name, and the body names the first target instead of the card.
            val isReverse =
                this.getBoolean("ReverseReceiver", false)
            // Only the title text changes for several targets. With zero or one target, the
            // layout's default title stays.
            if (msgTargets != null && msgTargets.size > 1) {
                binding!!.tvTitle.text =
                    this@ShareToChatDialog.getString(R.string.share_confirm_send_separately_to)
            }
            if (isReverse && entity is ShareToChatContentEntity.Card) {
                // The avatar is skipped when it is null or empty, so the name row then starts the
                // header.
                if (!entity.avatar.isNullOrEmpty()) {
                    addAvatarView(binding!!.toUsersLl, Uri.parse(entity.avatar), 0)
                }
                addTextRow(binding!!.toUsersLl, entity.name, false)
            } else {
                // Outside the reverse-card case, a null target list leaves both the header and the
                // confirm label untouched.
                if (msgTargets != null) {
                    // Example: three targets give the send label followed by (3), while one target
                    // gives the label alone. An empty list also gets the plain label, and the loop
                    // below then adds no avatars.
                    binding!!.confirmTv.text = if (msgTargets.size > 1)
                        (this@ShareToChatDialog.getString(R.string.common_send) + "(" + msgTargets.size + ")")
                    else
                        this@ShareToChatDialog.getString(R.string.common_send)
                    if (msgTargets.size == 1) {
                        addAvatarView(binding!!.toUsersLl, msgTargets[0].avatar, 0)
                        addTextRow(binding!!.toUsersLl, msgTargets[0].nick.toString(), false)
                    } else {
                        // Up to four avatars, then one badge showing the total count
                        for (index in msgTargets.indices) {
                            // Example: seven targets produce avatars for indices 0 to 3, then at
                            // index 4 a badge reading 7 (the full size, not the remainder), and
                            // then the loop stops. With two to four targets, no badge appears.
                            if (index < 4) {
                                addAvatarView(binding!!.toUsersLl, msgTargets[index].avatar, index)
                            } else {
                                val count = msgTargets.size
                                val moreTextView = TextView(requireContext())
                                moreTextView.textSize = 20f
                                moreTextView.maxLines = 1
                                moreTextView.text = "$count"
                                moreTextView.gravity = Gravity.CENTER
                                // Resolves the theme attribute mimoColorGray2 and falls back to
                                // gray when it is unset. The TypedArray is recycled once the color
                                // has been read.
                                moreTextView.setTextColor(
                                    intArrayOf(R.attr.mimoColorGray2).let {
                                        val typedArray = requireContext().obtainStyledAttributes(it)
                                        val color = typedArray.getColor(0, Color.GRAY)
                                        typedArray.recycle()
                                        color
                                    }
                                )
                                moreTextView.setBackgroundResource(R.drawable.bg_white_circle_press)
                                // The 38dp size and 6dp left margin match those that addAvatarView
                                // gives to every avatar after the first, so the badge lines up
                                // with the avatars.
                                val layoutParams =
                                    LinearLayout.LayoutParams(38.dp, 38.dp).apply {
                                        leftMargin = 6.dp
                                    }
                                binding!!.toUsersLl.addView(
                                    moreTextView,
                                    layoutParams
                                )
                                // Stops after the badge, so at most five views are added to the
                                // header.
                                break
                            }
                        }
                    }
                }
            }

            // Each branch appends its preview to contentWrapperLl. A subtype not matched here, or
            // a null entity, adds no body.
            if (entity != null) {
                when {
                    entity is ShareToChatContentEntity.Text -> {
                        // Only plain Text passes emoji = true, so only this row goes through
                        // EmotionHelper.
                        addTextRow(binding!!.contentWrapperLl, entity.content, true)
                    }

                    entity is ShareToChatContentEntity.Card -> {
                        // The label depends on isGroup and is prefixed directly to a name.
                        val text =
                            if (entity.isGroup)
                                resources.getString(R.string.session_page_show_group_card)
                            else
                                resources.getString(R.string.session_page_show_user_card)
                        // In reverse mode the name comes from the first target, and the label
                        // stands alone if there are no targets. Otherwise the card's own name is
                        // used.
                        if (isReverse) {
                            val result = StringBuilder(text)
                            if (!msgTargets.isNullOrEmpty()) {
                                result.append(msgTargets[0].nick)
                            }
                            addTextRow(binding!!.contentWrapperLl, result.toString(), false)
                        } else addTextRow(binding!!.contentWrapperLl, text + entity.name, false)
                    }

                    entity is ShareToChatContentEntity.Image -> {
                        // run makes contentWrapperLl the receiver, so gravity and addView below
                        // apply to it.
                        binding!!.contentWrapperLl.run {
                            gravity = Gravity.CENTER
                            val imageView = RoundImageView(requireContext(), null).apply {
                                roundCorner = 10.dp
                            }
                            // The returned width, height, scale type and source decide how the
                            // view is sized and which of the URIs passed in is loaded. The view is
                            // added at that size before the load starts.
                            val imageSize = ImageSizeCalculator.calculate(
                                requireContext(),
                                entity.width,
                                entity.height,
                                entity.remoteUrl,
                                entity.thumbnailUrl,
                                entity.localUri,
                                entity.thumbnailLocalUri
                            )
                            val width = imageSize.width
                            val height = imageSize.height
                            val layoutParams = LinearLayout.LayoutParams(width, height)
                            imageView.scaleType = imageSize.scaleType
                            addView(imageView, layoutParams)
                            GlideEngine.api.loadWithStyle(
                                this@ShareToChatDialog,
                                imageSize.source,
                                imageView,
                                ImageLoadStyle.PlainStyle,
                            )
                        }
                    }

                    entity is ShareToChatContentEntity.ImageV2 -> {
                        binding!!.contentWrapperLl.run {
                            gravity = Gravity.CENTER
                            val imageView = RoundImageView(requireContext(), null).apply {
                                this.scaleType = ImageView.ScaleType.CENTER_CROP
                                this.roundCorner = 10.dp
                            }
                            // Wrapping the fields in ImageV2Content lets its bindViewHolderArgs
                            // and b64 supply the local thumbnail path and the inline thumbnail
                            // data.
                            val imageContent = AbsContent.ImageV2Content(
                                entity.remotePath,
                                entity.thumbnailBase64,
                                entity.thumbnailRemotePath,
                                entity.sizeRate,
                                entity.originPath,
                                entity.localPath,
                            )
                            // Width is fixed at 180dp and height is width times sizeRate. Example:
                            // a sizeRate of 1.5 gives 180dp by 270dp. If the toFloat conversion
                            // inside runSafely yields null, the preview is square.
                            val width = 180.dp
                            val height = width * (runSafely { imageContent.sizeRate?.toFloat() } ?: 1f)
                            val itemWidth = width
                            val itemHeight = height.roundToInt()
                            val thumbPath =
                                imageContent.bindViewHolderArgs.localThumbnailPath
                            // When a local thumbnail path exists, it is loaded at the exact item
                            // size with b64 passed to the style. Otherwise only b64 is loaded
                            // through loadDefault.
                            if (thumbPath != null) {
                                GlideEngine.api.loadWithStyle(
                                    imageView,
                                    thumbPath,
                                    imageView,
                                    ImageLoadStyle.SizedBytesStyle(
                                        itemWidth,
                                        itemHeight,
                                        imageContent.b64
                                    ),
                                )
                            } else {
                                GlideEngine.api.loadDefault(
                                    imageView,
                                    imageContent.b64,
                                    imageView
                                )
                            }
                            // The view is added with the same size it was loaded for.
                            addView(imageView, LinearLayout.LayoutParams(itemWidth, itemHeight))
                        }
                    }

                    entity is ShareToChatContentEntity.Dapp -> {
                        binding!!.contentWrapperLl.run {
                            gravity = Gravity.CENTER
                            // The card is inflated without a parent, so its layout params are
                            // supplied explicitly when it is added.
                            val msgInnerViewDappCardBinding =
                                ItemMsgInnerViewDappCardBinding.inflate(LayoutInflater.from(this@ShareToChatDialog.context))
                            val layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )

                            addView(msgInnerViewDappCardBinding.root, layoutParams)

                            // The logo and the share image each load only when their value is
                            // non-null, with a tiny and a regular placeholder respectively.
                            // Otherwise the inflated layout's defaults remain.
                            entity.dappLogo?.apply {
                                GlideEngine.api.loadWithStyle(
                                    this@ShareToChatDialog,
                                    this,
                                    msgInnerViewDappCardBinding.logoImageView,
                                    ImageLoadStyle.PlaceholderStyle(R.drawable.tribe_room_dapp_placeholder_tiny)
                                )
                            }

                            msgInnerViewDappCardBinding.topicTitleTv.text = entity.dappName
                            // maxLines follows the line count that LineEndingUtil reports for the
                            // description, and the text shown is the trimmed version. A null
                            // description is treated as an empty string in both calls.
                            msgInnerViewDappCardBinding.topicContentTv.maxLines =
                                LineEndingUtil.countLines(entity.dappDesc ?: "")
                            msgInnerViewDappCardBinding.topicContentTv.text =
                                LineEndingUtil.trimTextLines(entity.dappDesc ?: "")

                            entity.dappShareImage?.apply {
                                GlideEngine.api.loadWithStyle(
                                    this@ShareToChatDialog,
                                    this,
                                    msgInnerViewDappCardBinding.ivImage,
                                    ImageLoadStyle.PlaceholderStyle(R.drawable.tribe_room_dapp_placeholder)
                                )
                            }

                            msgInnerViewDappCardBinding.root.setBackgroundResource(R.drawable.bg_white_round_gray_stroke)
                        }
                    }

                    entity is ShareToChatContentEntity.FileV2 -> {
                        binding!!.contentWrapperLl.run {
                            // The inflater is fetched from the fragment's context. If that context
                            // is null or the service is not a LayoutInflater, no file preview is
                            // added and gravity stays unchanged.
                            val emptyIm =
                                (this@ShareToChatDialog.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)
                            emptyIm?.let {
                                gravity = Gravity.CENTER
                                val fileV2Binding =
                                    ItemMsgInnerViewFileV2Binding.inflate(it, this, true)
                                // The card's views are filled from a FileV2Content built from the
                                // entity's map.
                                fileV2Binding.bind(
                                    AbsContent.FileV2Content.of(entity.map)
                                )
                            }
                        }
                    }

                    // Uses the same 180dp sizing and thumbnail loading as ImageV2. A FrameLayout
                    // stacks the thumbnail under the centered play icon from createPlayIcon.
                    entity is ShareToChatContentEntity.VideoV2 -> {
                        binding!!.contentWrapperLl.run {
                            gravity = Gravity.CENTER
                            val frameLayout = FrameLayout(requireContext())
                            val imageView = RoundImageView(requireContext(), null).apply {
                                this.scaleType = ImageView.ScaleType.CENTER_CROP
                                this.roundCorner = 10.dp
                            }
                            val itemWidth = 180.dp

                            // Example: a sizeRate of 0.75 gives 180dp by 135dp. If the conversion
                            // yields null, the ratio falls back to 1, giving a 180dp square.
                            val itemHeight =
                                (itemWidth * (runSafely { entity.sizeRate?.toFloat() } ?: 1f)).roundToInt()
                            val mediaContent = AbsContent.ImageV2Content(
                                entity.remotePath,
                                entity.thumbnailBase64,
                                entity.thumbnailRemotePath,
                                entity.sizeRate,
                                entity.originPath,
                                entity.localPath,
                            )
                            val thumbPath =
                                mediaContent.bindViewHolderArgs.localThumbnailPath
                            if (thumbPath != null) {
                                // The image view itself is passed as the first argument here, as
                                // in the ImageV2 branch.
                                GlideEngine.api.loadWithStyle(
                                    imageView,
                                    thumbPath,
                                    imageView,
                                    ImageLoadStyle.SizedBytesStyle(
                                        itemWidth,
                                        itemHeight,
                                        mediaContent.b64
                                    ),
                                )
                            } else {
                                GlideEngine.api.loadDefault(
                                    imageView,
                                    mediaContent.b64,
                                    imageView
                                )
                            }
                            // The frame and the image get identical sizes, so the play icon
                            // centers on the thumbnail.
                            frameLayout.addView(imageView, FrameLayout.LayoutParams(itemWidth, itemHeight))
                            frameLayout.addView(createPlayIcon())
                            addView(frameLayout, LinearLayout.LayoutParams(itemWidth, itemHeight))
                        }
                    }

                    entity is ShareToChatContentEntity.Topic -> {
                        binding!!.contentWrapperLl.run {
                            this.gravity = Gravity.START
                            // Vertical orientation stacks the title row above the media.
                            this.orientation = LinearLayout.VERTICAL
                            this.gravity = Gravity.CENTER
                            val textView = TextView(requireContext())
                            // The title is set only when non-empty, and the check at addView then
                            // skips an empty row entirely.
                            if (!entity.title.isNullOrEmpty()) {
                                textView.text =
                                    this@ShareToChatDialog.getString(R.string.session_page_show_post) + " " + entity.title
                            }
                            textView.textSize = 14f
                            // The padding on the right and bottom keeps the single ellipsized line
                            // clear of the edge and of the media below.
                            textView.setPadding(0, 0, 15.dp, 15.dp)
                            textView.maxLines = 1
                            textView.ellipsize = TextUtils.TruncateAt.END
                            textView.gravity = Gravity.START
                            textView.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            if (textView.text.isNotEmpty()) {
                                addView(textView)
                            }
                            if (!entity.mediaUrl.isNullOrEmpty()) {
                                val roundImageView = RoundImageView(requireContext(), null).apply {
                                    this.scaleType = ImageView.ScaleType.CENTER_CROP
                                    this.roundCorner = 10.dp
                                }
                                // Unknown ratios fall back to a portrait default; tall media is capped at 2:3
                                val aspectRatio = when {
                                    // Example with width 180dp: a ratio of 0.5 is raised to 2/3,
                                    // giving a height of 270dp; a ratio of 1.6 gives about 113dp;
                                    // a ratio of 0 or below uses 166/222 and gives about 241dp.
                                    entity.mediaAspectRatio > 1 -> entity.mediaAspectRatio
                                    entity.mediaAspectRatio <= 0 -> 166f / 222f
                                    else -> entity.mediaAspectRatio.coerceAtLeast(2f / 3f)
                                }
                                val width = 180.dp
                                val height = (width / aspectRatio).roundToInt()
                                // The load is started before the view is attached. The view's size
                                // comes from the FrameLayout params set below.
                                GlideEngine.api.loadWithStyle(
                                    requireContext(),
                                    entity.mediaUrl,
                                    roundImageView,
                                    ImageLoadStyle.GrayBgStyle
                                )
                                val frameLayout = FrameLayout(requireContext()).apply {
                                    layoutParams =
                                        LinearLayout.LayoutParams(width, height).apply {
                                            gravity = Gravity.CENTER_HORIZONTAL
                                        }
                                }
                                frameLayout.addView(
                                    roundImageView,
                                    FrameLayout.LayoutParams(width, height)
                                )
                                // The play overlay is added only for these three mediaType codes;
                                // any other value shows the image alone.
                                if (entity.mediaType == "4" || entity.mediaType == "6" || entity.mediaType == "8") {
                                    frameLayout.addView(createPlayIcon())
                                }
                                addView(frameLayout)
                            }
                        }
                    }

                    // Unlike the other branches, this one replaces contentWrapperLl's background
                    // and its layout params, with 41dp side margins and extra bottom space. It
                    // then adds a round icon frame followed by a name and chain column.
                    entity is ShareToChatContentEntity.TokenShare -> {
                        binding!!.contentWrapperLl.run {
                            gravity = Gravity.CENTER
                            this.setBackgroundResource(R.drawable.bg_share_tribe_toggle)
                            this.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                this.setMargins(41.dp, 15.dp, 41.dp, 30.dp)
                            }
                            val frameLayout = FrameLayout(requireContext()).apply {
                                this.layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                            val iconImageView = RoundImageView(requireContext(), null).apply {
                                this.scaleType = ImageView.ScaleType.CENTER_CROP
                                // A corner radius of 100dp exceeds half of the 42dp size set
                                // below, so the icon is drawn as a circle.
                                this.roundCorner = 100.dp
                            }
                            GlideEngine.api.loadWithStyle(
                                requireContext(),
                                entity.tokenIcon,
                                iconImageView,
                                ImageLoadStyle.GrayBgStyle
                            )
                            iconImageView.layoutParams = FrameLayout.LayoutParams(
                                42.dp,
                                42.dp
                            ).also { it.gravity = Gravity.CENTER }
                            frameLayout.addView(iconImageView)

                            // The column matches the parent width and has 10dp horizontal padding,
                            // so long names and chains ellipsize within the space left after the
                            // icon.
                            val infoContainer = LinearLayout(requireContext()).apply {
                                this.orientation=LinearLayout.VERTICAL
                                this.setPadding(10.dp,0,10.dp,0)
                                this.layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            }
                            val nameTextView = TextView(requireContext()).apply {
                                this.text=entity.tokenName
                                this.textSize=15f
                                this.setTextColor(ResourceUtils.getColor(R.color.black_2nd))
                                this.setPadding(0,0,0,5.dp)
                                this.gravity=Gravity.START
                                this.maxLines=1
                                this.ellipsize= TextUtils.TruncateAt.END
                                layoutParams=LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                            val chainTextView = TextView(requireContext()).apply {
                                this.text=entity.chainName
                                this.textSize=12f
                                this.setTextColor(ResourceUtils.getColor(R.color.gray_4th))
                                this.gravity=Gravity.START
                                this.maxLines=1
                                this.ellipsize= TextUtils.TruncateAt.END
                                layoutParams=LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                            infoContainer.addView(nameTextView)
                            infoContainer.addView(chainTextView)
                            // The icon frame is centered vertically against the two-line text
                            // column.
                            addView(frameLayout, LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).also { it.gravity=Gravity.CENTER_VERTICAL })
                            addView(infoContainer)
                        }
                    }

                    entity is ShareToChatContentEntity.MutableText -> {
                        // MutableText, TribeNameCard and Unknown all render as one plain row
                        // without emoji processing, each from its own field.
                        addTextRow(binding!!.contentWrapperLl, entity.content, false)
                    }

                    entity is ShareToChatContentEntity.TribeNameCard -> {
                        addTextRow(binding!!.contentWrapperLl, entity.content, false)
                    }

                    entity is ShareToChatContentEntity.Unknown -> {
                        addTextRow(binding!!.contentWrapperLl, entity.digest, false)
                    }
                }
            }
        }
    }

    /**
     * Returns a wrap-content image centered through FrameLayout params, so it only centers inside
     * a FrameLayout parent. The drawable is resolved with the application's resources and theme
     * rather than the dialog's.
     */
    fun createPlayIcon(): ImageView {
        val imageView = ImageView(requireContext())
        val drawable = ResourcesCompat.getDrawable(
            AppContextHolder.getApp().getResources(),
            R.drawable.ic_video_play,
            AppContextHolder.getApp().getTheme()
        )
        imageView.setImageDrawable(drawable)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).also { it.gravity = Gravity.CENTER }
        imageView.layoutParams = layoutParams
        return imageView
    }
    /**
     * Appends a full-width row of at most two lines, ellipsized at the end, to either the header
     * or the body. The emoji path passes the current textSize to EmotionHelper, which is why
     * textSize is assigned first.
     */
    fun addTextRow(parentLL: LinearLayout, text: String, emoji: Boolean) {
        val textView = TextView(requireContext())
        textView.apply {
            textSize = 16f
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            if (emoji) {
                val sb = SpannableStringBuilder(text)
                val spannableString = EmotionHelper.addEmotions(this@ShareToChatDialog.requireContext(), sb, textSize)
                setText(spannableString)
            } else {
                this.text = text
            }
            setPadding(10.dp, 0, 0, 0)
            // Resolves the theme attribute mimoColorBlack7 and falls back to black when it is
            // unset; the TypedArray is recycled after reading.
            setTextColor(
                intArrayOf(R.attr.mimoColorBlack7).let {
                    val typedArray = requireContext().obtainStyledAttributes(it)
                    val color = typedArray.getColor(0, Color.BLACK)
                    typedArray.recycle()
                    color
                }
            )
        }
        parentLL.addView(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Adds a 38dp avatar whose 19dp corner radius makes it circular. An index of 0 or below gets
     * no left margin, while later ones get 6dp. The view is attached before the load starts, and a
     * null avatar is still handed to the loader with DefaultAvatarStyle.
     */
    fun addAvatarView(parentLL: LinearLayout, avatar: Uri?, index: Int) {
        val iconImageView = RoundImageView(requireContext(), null).apply {
            roundCorner = 19.dp
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val lp = LinearLayout.LayoutParams(38.dp, 38.dp)
        lp.leftMargin =
            if (index <= 0) 0.dp else 6.dp
        parentLL.addView(iconImageView, lp)
        GlideEngine.api.loadWithStyle(
            this@ShareToChatDialog,
            avatar,
            iconImageView,
            ImageLoadStyle.DefaultAvatarStyle,
        )
    }
}
