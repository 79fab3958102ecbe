package com.briberex.mimolite.common.util

import android.widget.ImageView
import social.cyberflow.zapry.R
import unnamed.em4
import unnamed.qi4
import unnamed.u01
import unnamed.x00

/**
 * Each style bundles a fixed size, transforms and a placeholder, so call sites pick a look without
 * repeating the request chain.
 */
sealed class ImageLoadStyle {
    abstract fun load(requestManager: qi4, loadable: Any, iv: ImageView)

    object TribeAvatarStyle : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            // The x values are the target size in pixels, and em4 sets the corner radius, for
            // example 400 x 400 with a radius of 500.
            requestManager.p(loadable)
                .x(400, 400)
                .c()
                .M(x00(), em4(500))
                .y(R.drawable.ic_tribe_default_avatar)
                .V(iv)
        }
    }
    object CircleAvatarStyle : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            requestManager.p(loadable)
                .x(50, 50)
                .c()
                .M(x00(), em4(100))
                .y(R.drawable.ic_user_default_avatar)
                .V(iv)
        }
    }
    object DappAvatarStyle : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            requestManager.p(loadable)
                .x(400, 400)
                .c()
                .M(x00(), em4(120))
                .y(R.drawable.ic_default_dapp_avatar)
                .V(iv)
        }
    }
    object TopicStyle : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            requestManager.p(loadable)
                .x(400, 400)
                .c()
                .M(x00(), em4(500))
                .y(R.drawable.ic_topic)
                .e0()
                .V(iv)
        }
    }
    object TribeLogoStyle : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            requestManager.p(loadable)
                .x(400, 400)
                .c()
                .M(x00(), em4(500))
                .y(R.drawable.ic_tribe_top_logo)
                .V(iv)
        }
    }
    object AvatarStyle : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            // This style starts from d() and then loads with Z, unlike the others which load with
            // p().
            requestManager.d()
                .Z(loadable)
                .x(180, 180)
                .G(0.5f)
                .M(x00(), em4(8))
                .y(android.R.drawable.ic_menu_camera)
                .V(iv)
        }
    }
    object ThumbnailStyle : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            requestManager.p(loadable)
                .x(200, 200)
                .c()
                .y(android.R.drawable.ic_menu_camera)
                .V(iv)
        }
    }
    object PlainStyle : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            requestManager.p(loadable).V(iv)
        }
    }
    object ShareStyle : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            // This one has no centre crop. The 30-pixel rounding is applied through I.
            requestManager.p(loadable)
                .x(510, 510)
                .I(em4(30))
                .y(R.drawable.bg_tribe_share)
                .V(iv)
        }
    }

    /**
     * These two reuse one drawable as both the placeholder and the error image.
     */
    object GrayBgStyle : ResourceStyle(R.drawable.bg_common_gray8_normal)
    object TribeDetailBgStyle : ResourceStyle(R.drawable.bg_tribe_detail)

    object SmallRoundStyle : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            requestManager.p(loadable)
                .x(50, 50)
                .c()
                .M(x00(), em4(15))
                .V(iv)
        }
    }

    /**
     * 比如占位图
     */
    open class ResourceStyle(val placeholder: Int) : ImageLoadStyle() {
        /**
         * The method is final, so subclasses differ only in which drawable they show.
         */
        final override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            requestManager.p(loadable)
            .y(placeholder)
            .l(placeholder)
            .V(iv)
        }
    }

    object DefaultAvatarStyle : ImageLoadStyle.PlaceholderStyle(R.drawable.ic_user_default_avatar)

    open class PlaceholderStyle(val placeholder: Int) : ImageLoadStyle() {
        final override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            // The result of apply is discarded. The chain inside it still runs and starts the load
            // into iv.
            requestManager.p(loadable).apply {
                // The disk-cache strategy is set with u01.a before the size, crop and
                // placeholders.
                h(u01.a)
                    .x(200, 200)
                    .c()
                    .y(placeholder)
                    .l(placeholder)
                    .i()
                    .V(iv)
            }
        }
    }

    class SizedStyle(val width: Int, val height: Int) : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            requestManager.p(loadable)
                .x(width, height)
                .V(iv)
        }
    }

    /**
     * The given bytes are loaded as the thumbnail request, so they show while the full source is
     * still loading.
     */
    class SizedBytesStyle(val width: Int, val height:Int, val decodedB64Bytes: ByteArray) : ImageLoadStyle() {
        override fun load(requestManager: qi4, loadable: Any, iv: ImageView) {
            requestManager.p(loadable)
                .d0(requestManager.r(decodedB64Bytes))
                .x(width, height)
                .c()
                .V(iv)
        }
    }

}
