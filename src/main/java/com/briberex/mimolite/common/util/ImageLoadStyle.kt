/*
 * Defines a closed set of Glide loading recipes. Each one takes a RequestManager, a model and an
 * ImageView and ends its chain with into(iv). Fixed styles are singleton objects. Most of them set
 * an override size, a CenterCrop plus RoundedCorners transform and a placeholder drawable. Open
 * and parameterized classes (ResourceStyle, PlaceholderStyle, SizedStyle, SizedBytesStyle) take
 * the drawable, size or thumbnail bytes from the caller.
 */
package com.briberex.mimolite.common.util

import android.widget.ImageView
import social.cyberflow.zapry.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

sealed class ImageLoadStyle {
    /**
     * Every implementation starts a new request for loadable and hands it straight to Glide,
     * including when it is null.
     */
    abstract fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView)

    object TribeAvatarStyle : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            // The later transform call replaces the earlier centerCrop. A 500 px radius on a
            // 400x400 image is more than half the side, so the result is a circle.
            requestManager.load(loadable)
                .override(400, 400)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(500))
                .placeholder(R.drawable.ic_tribe_default_avatar)
                .into(iv)
        }
    }
    object CircleAvatarStyle : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            // The radius of 100 is more than half of 50, so this avatar is also circular.
            requestManager.load(loadable)
                .override(50, 50)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(100))
                .placeholder(R.drawable.ic_user_default_avatar)
                .into(iv)
        }
    }
    object DappAvatarStyle : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            // A radius of 120 on a 400 px side is less than half (200), so the result is a rounded
            // square, not a circle.
            requestManager.load(loadable)
                .override(400, 400)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(120))
                .placeholder(R.drawable.ic_default_dapp_avatar)
                .into(iv)
        }
    }
    object TopicStyle : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            // This is the same as TribeAvatarStyle except that dontAnimate() turns off the
            // transition when the image replaces the placeholder.
            requestManager.load(loadable)
                .override(400, 400)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(500))
                .placeholder(R.drawable.ic_topic)
                .dontAnimate()
                .into(iv)
        }
    }
    object TribeLogoStyle : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            requestManager.load(loadable)
                .override(400, 400)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(500))
                .placeholder(R.drawable.ic_tribe_top_logo)
                .into(iv)
        }
    }
    object AvatarStyle : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            // sizeMultiplier(0.5f) halves the 180x180 target, so the decoded bitmap is about 90x90
            // before the 8 px corners are applied.
            requestManager.asBitmap()
                .load(loadable)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(CenterCrop(), RoundedCorners(8))
                .placeholder(android.R.drawable.ic_menu_camera)
                .into(iv)
        }
    }
    object ThumbnailStyle : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            // Center crop at 200x200 with no corner rounding.
            requestManager.load(loadable)
                .override(200, 200)
                .centerCrop()
                .placeholder(android.R.drawable.ic_menu_camera)
                .into(iv)
        }
    }
    object PlainStyle : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            // No size, transform or placeholder is set, so Glide's defaults apply.
            requestManager.load(loadable).into(iv)
        }
    }
    object ShareStyle : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            // No crop is applied here, only the 30 px corner rounding at a 510x510 target.
            requestManager.load(loadable)
                .override(510, 510)
                .transform(RoundedCorners(30))
                .placeholder(R.drawable.bg_tribe_share)
                .into(iv)
        }
    }

    /**
     * These styles pass one drawable as both placeholder and error image. For example, GrayBgStyle
     * shows bg_common_gray8_normal while loading and when the load fails.
     */
    object GrayBgStyle : ResourceStyle(R.drawable.bg_common_gray8_normal)
    object TribeDetailBgStyle : ResourceStyle(R.drawable.bg_tribe_detail)

    /**
     * A 15 px radius on a 50 px side is less than half, so the result is a small rounded square
     * with no placeholder.
     */
    object SmallRoundStyle : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            requestManager.load(loadable)
                .override(50, 50)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(15))
                .into(iv)
        }
    }

    /**
     * 比如占位图
     */
    open class ResourceStyle(val placeholder: Int) : ImageLoadStyle() {
        /**
         * Because load is final, subclasses can only change the drawable, not the request chain.
         */
        final override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            requestManager.load(loadable)
            .placeholder(placeholder)
            .error(placeholder)
            .into(iv)
        }
    }

    /**
     * This builds on PlaceholderStyle, so unlike ResourceStyle it also fixes 200x200,
     * center-crops, caches with ALL and skips animation.
     */
    object DefaultAvatarStyle : ImageLoadStyle.PlaceholderStyle(R.drawable.ic_user_default_avatar)

    open class PlaceholderStyle(val placeholder: Int) : ImageLoadStyle() {
        final override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            requestManager.load(loadable).apply {
                // The disk-cache strategy is set with DiskCacheStrategy.ALL before the size, crop and
                // placeholders.
                diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .dontAnimate()
                    .into(iv)
            }
        }
    }

    class SizedStyle(val width: Int, val height: Int) : ImageLoadStyle() {
        /**
         * Only the size is set. There is no crop, transform or placeholder.
         */
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            requestManager.load(loadable)
                .override(width, height)
                .into(iv)
        }
    }

    class SizedBytesStyle(val width: Int, val height:Int, val decodedB64Bytes: ByteArray) : ImageLoadStyle() {
        override fun load(requestManager: RequestManager, loadable: Any?, iv: ImageView) {
            // The byte request runs as a thumbnail beside the main load and shows until the full
            // image arrives. The override and centerCrop apply to the main request only.
            requestManager.load(loadable)
                .thumbnail(requestManager.load(decodedB64Bytes))
                .override(width, height)
                .centerCrop()
                .into(iv)
        }
    }

}
