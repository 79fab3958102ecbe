// Stand-in for the mojito gallery's viewer screen (not served here): shows the chosen picture full screen, thumbnail
// first, then the normal picture; the cover can load the original; a long press hands the page to the action listener.
// A video page is the app's own gallery video item (GalleryVideoItemBinding: the video with its control panel).
package com.briberex.mimolite.gallery.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.common.databinding.GalleryVideoItemBinding
import com.briberex.mimolite.gallery.Mojito
import com.briberex.mimolite.video.GalleryVideoContainerLayout
import org.salient.artplayer.player.SystemMediaPlayer
import unnamed.GalleryActionListener
import unnamed.GalleryIndicator
import unnamed.GalleryOverlay
import unnamed.GalleryStartConfig
import unnamed.ImageCoverController
import unnamed.ItemProvider
import unnamed.MojitoFragmentHost
import unnamed.PhotoItemView
import unnamed.Supplier

class ImageMojitoActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = current
        if (config == null || config.thumbnailUrls.isEmpty()) {
            finish()
            return
        }
        val root = FrameLayout(this)
        root.id = View.generateViewId()
        root.setBackgroundColor(Color.BLACK)
        setContentView(root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(root.id, PageFragment()).commitNow()
        }
        indicator?.let {
            it.attach(root)
            it.onShow(config.position, config.thumbnailUrls.size)
        }
    }

    /** One picture of the gallery: thumbnail, then normal picture, then (asked by the cover) the original. */
    class PageFragment : Fragment(), MojitoFragmentHost {
        private var imageView: ImageView? = null
        private var cover: ImageCoverController? = null
        private var loadedUrl: String? = null

        override fun getFragment(): Fragment = this

        override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: Bundle?): View {
            val config = current ?: GalleryStartConfig()
            val position = config.position.coerceIn(0, (config.thumbnailUrls.size - 1).coerceAtLeast(0))
            val frame = FrameLayout(inflater.context)
            val image = ImageView(inflater.context)
            frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            imageView = image
            val item = itemProvider?.getItem(position) ?: PhotoItemView()
            val thumb = config.thumbnailUrls.getOrNull(position).orEmpty()
            val normal = config.normalUrls.getOrNull(position).orEmpty()
            // the app's gallery actions make exactly the video pages not selectable (no original to load): the page is the
            // app's video item, its cover through the page's loader, the video (the local file as the normal url, else the
            // remote one as the original) on the player
            if (itemProvider?.isSelectable(position) == false) {
                val video = GalleryVideoItemBinding.inflate(inflater, container, false)
                item.loadImage(video.coverIv, Uri.parse(thumb))
                (video.root as GalleryVideoContainerLayout).setUp(normal.ifEmpty { config.originUrls.getOrNull(position).orEmpty() }, SystemMediaPlayer())
                return video.root
            }
            val origin = config.originUrls.getOrNull(position).orEmpty()
            item.loadImage(image, Uri.parse(thumb))
            loadedUrl = thumb
            if (normal.isNotEmpty()) {
                item.createImageLoader().load(image, Uri.parse(normal))
                loadedUrl = normal
            }
            cover = coverSupplier?.get()
            cover?.createView(this, origin.isNotEmpty() && origin != normal)?.let { frame.addView(it) }
            cover?.updateForImageLevel(if (normal.isNotEmpty()) Mojito.ImageLevel.normal else Mojito.ImageLevel.thumb)
            val selectable = itemProvider?.isSelectable(position) ?: true
            image.setOnClickListener {
                actionListener?.onClick(it)
                activity?.finish()
            }
            image.setOnLongClickListener {
                actionListener?.onLongClick(activity, it, selectable, loadedUrl)
                true
            }
            return frame
        }

        override fun showOriginImage() {
            val config = current ?: return
            val origin = config.originUrls.getOrNull(config.position).orEmpty()
            val image = imageView ?: return
            if (origin.isEmpty()) return
            PhotoItemView().createImageLoader().load(image, Uri.parse(origin))
            loadedUrl = origin
            cover?.updateForImageLevel(Mojito.ImageLevel.largest)
        }
    }

    companion object {
        /** The settings of the gallery being shown (the viewer is one screen at a time). */
        @JvmStatic
        var current: GalleryStartConfig? = null

        @JvmStatic
        var itemProvider: ItemProvider? = null

        @JvmStatic
        var coverSupplier: Supplier<out ImageCoverController>? = null

        @JvmStatic
        var overlaySupplier: Supplier<out GalleryOverlay>? = null

        @JvmStatic
        var actionListener: GalleryActionListener? = null

        @JvmStatic
        var indicator: GalleryIndicator? = null

        fun start(context: Context, config: GalleryStartConfig) {
            current = config
            val intent = Intent(context, ImageMojitoActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
