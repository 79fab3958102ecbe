/*
 * Applies a loaded TribeInfo to the tribe detail screen. It writes the name into the banner and
 * the navigation title, and caches the info under the fragment's tribe id. It then shows or hides
 * the DApp row, loads the background image, and sets both share icons from
 * TribeInfoUtils.isShareable. A null info leaves every view unchanged. Each view access goes
 * through binding!!, so this must run only while the fragment's binding is set.
 */
package com.briberex.mimolite.club.ui

import android.view.View
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import unnamed.TribeInfoUtils

internal class SaveAndShowTribeInfo(private val fragment: TribeDetailFragment) : Function1<TribeInfo?, Unit> {
        override fun invoke(info: TribeInfo?) {
            if (info != null) {
                fragment.binding!!.banner.tvTribeName.text = info.name
                fragment.binding!!.navNormalFl.setTitle(info.name)
                fragment.getTribeViewModel().apply {
                    //缓存部落信息
                    saveTribeCacheInfo(info, fragment.getTribeId())
                }
                // The DApp row is shown when the info has a DApp and hidden otherwise.
                if (!info.dapp?.dappId.isNullOrEmpty()) {
                    fragment.binding!!.banner.llDappMsg.visibility = View.VISIBLE
                    fragment.binding!!.banner.tvAppName.text = info.dapp?.dappName
                    // A null logo is passed as an empty string.
                    GlideEngine.api.loadDefault(
                        fragment,
                        info.dapp?.dappLogo ?: "",
                        fragment.binding!!.banner.ivAppIc
                    )
                } else {
                    fragment.binding!!.banner.llDappMsg.visibility = View.GONE
                }
                // The background URL is passed as it is, with the tribe-detail background style.
                GlideEngine.api.loadWithStyle(
                    fragment,
                    info.bg,
                    fragment.binding!!.ivTribeDetailBg,
                    ImageLoadStyle.TribeDetailBgStyle
                )
                // The foreground and background image views are made visible for every non-null
                // info.
                fragment.binding!!.ivTribeForeground.visibility = View.VISIBLE
                fragment.binding!!.ivTribeDetailBg.visibility = View.VISIBLE
                // Both share icons use the same isShareable check, so they are always shown or
                // hidden together.
                fragment.binding!!.ivTribeShare.visibility = if (TribeInfoUtils.isShareable(info)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                fragment.binding!!.ivNormalTribeShare.visibility =
                    if (TribeInfoUtils.isShareable(info)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }
