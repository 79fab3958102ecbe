/*
 * Fills a GalleryStartConfig to open the multi-item gallery. It also sets the static hooks of
 * ImageMojitoActivity: the item provider, the cover and overlay suppliers, the action listener and
 * the indicator. These hooks are fields on the activity class, not on the config, so each
 * invocation replaces whatever an earlier launch set. On a long press it offers a save dialog, and
 * openAnimated saves at once.
 */
package com.briberex.mimolite.common.util

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.common.entity.GalleryMediaItem
import com.briberex.mimolite.gallery.MojitoView
import com.briberex.mimolite.gallery.ui.ImageMojitoActivity
import unnamed.GalleryActionListener
import unnamed.GalleryIndicator
import unnamed.GalleryOverlay
import unnamed.GallerySaveDialog
import unnamed.GalleryStartConfig
import unnamed.VideoItemView
import unnamed.ItemProvider
import unnamed.ItemView
import unnamed.PhotoItemView
import unnamed.SeeTargetCover
import unnamed.Supplier

/**
 * The URL lists and pictureList are read by the same gallery position. pictureList needs an entry
 * for every position the gallery asks about, or getItem throws IndexOutOfBoundsException.
 */
internal class ShowGalleryAction(
    private val thumbList: List<String>,
    private val normalList: List<String>,
    private val orgUrlList: List<String>,
    private val selectIndex: Int,
    private val fromViews: Array<View>?,
    private val pictureList: List<GalleryMediaItem>
) :
    (GalleryStartConfig) -> Unit {
    override fun invoke(starter: GalleryStartConfig) {
        starter.thumbnailUrls = thumbList
        starter.normalUrls = normalList
        starter.originUrls = orgUrlList

        ImageMojitoActivity.itemProvider = object : ItemProvider {
            override fun getItem(position: Int): ItemView {
                // For example, with pictureList = [photo, video], position 1 gets a VideoItemView
                // and isSelectable(1) returns false.
                return if (pictureList[position].isVideo) VideoItemView() else PhotoItemView()
            }

            override fun isSelectable(position: Int): Boolean {
                return !pictureList[position].isVideo
            }
        }

        ImageMojitoActivity.coverSupplier = object : Supplier<SeeTargetCover> {
            override fun get(): SeeTargetCover {
                return SeeTargetCover()
            }
        }

        ImageMojitoActivity.overlaySupplier = object : Supplier<GalleryOverlay> {
            override fun get(): GalleryOverlay {
                return GalleryOverlay()
            }
        }

        // Only openAnimated and onLongClick do anything; the other callbacks are left empty.
        ImageMojitoActivity.actionListener = object : GalleryActionListener {
            override fun onShow(mojitoView: MojitoView) {}
            override fun onBack() {}
            override fun onNext() {}
            override fun onPrevious() {}
            override fun onDismiss() {}
            override fun onSelect(current: MojitoView) {}

            override fun openAnimated(
                activity: FragmentActivity?,
                view: View,
                observeFullImg: Boolean,
                orgUrl: String?
            ) {
                // With a null activity nothing is saved. Otherwise the flag and the original URL
                // go straight to GalleryUtils.saveImage.
                activity?.let { GalleryUtils.saveImage(it, observeFullImg, orgUrl) }
            }

            override fun onLongClick(
                fragmentActivity: FragmentActivity?,
                view: View?,
                isImage: Boolean,
                currentLoadedUrl: String?
            ) {
                fragmentActivity?.let {
                    // The dialog gets an empty Bundle as its arguments.
                    val bundle = Bundle()
                    val dialog = GallerySaveDialog()
                    dialog.arguments = bundle
                    // The click handler ignores both of its arguments, so any item in the dialog
                    // saves the URL that is loaded at that moment.
                    dialog.onItemClick = { _, _ -> GalleryUtils.saveImage(it, isImage, currentLoadedUrl) }
                    dialog.show(it.supportFragmentManager, "GallerySaveDialog")
                }
            }

            override fun onClick(v: View?) {}
        }

        ImageMojitoActivity.indicator = GalleryIndicator()
        // selectIndex picks the item the gallery opens on. With a null fromViews, no source views
        // are set.
        starter.position = selectIndex
        fromViews?.let { starter.setViews(it) }
    }
}
