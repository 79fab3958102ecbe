/*
 * Fills a GalleryStartConfig for a gallery of one item, built from one thumbnail URL and optional
 * normal and original URLs. It sets a video or a photo item provider, and uses the given view as
 * the source view.
 */
package com.briberex.mimolite.common.util

import android.text.TextUtils
import android.view.View
import com.briberex.mimolite.gallery.ui.ImageMojitoActivity
import unnamed.CollectionUtils2
import unnamed.GalleryStartConfig
import unnamed.VideoItemView
import unnamed.ItemProvider
import unnamed.ItemView
import unnamed.PhotoItemView

internal class ShowSingleGalleryAction(
    private val thumbUrl: String,
    private val normalUrl: String?,
    private val orgUrl: String?,
    private val pictureImageView: View,
    private val isVideo: Boolean
) :
    (GalleryStartConfig) -> Unit {
    override fun invoke(starter: GalleryStartConfig) {
        starter.thumbnailUrls = CollectionUtils2.listOf(thumbUrl)
        // A null or empty normalUrl falls back to thumbUrl, so the non-null assertion only runs on
        // a non-empty value.
        starter.normalUrls = CollectionUtils2.listOf(if (TextUtils.isEmpty(normalUrl)) thumbUrl else normalUrl!!)
        // A null orgUrl becomes an empty string, which keeps the list at exactly one entry.
        starter.originUrls = CollectionUtils2.listOf(if (orgUrl != null) orgUrl else "")

        if (isVideo) {
            ImageMojitoActivity.itemProvider = object : ItemProvider {
                override fun getItem(position: Int): ItemView {
                    return VideoItemView()
                }

                override fun isSelectable(position: Int): Boolean {
                    // The video item can never be selected, while the photo provider below always
                    // allows selection.
                    return false
                }
            }
        } else {
            ImageMojitoActivity.itemProvider = object : ItemProvider {
                override fun getItem(position: Int): ItemView {
                    return PhotoItemView()
                }

                override fun isSelectable(position: Int): Boolean {
                    return true
                }
            }
        }
        starter.setViews(arrayOf(pictureImageView))
    }
}
