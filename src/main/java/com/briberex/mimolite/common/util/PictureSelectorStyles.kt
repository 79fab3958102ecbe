/*
 * Builds the PictureSelector style for the image picker. It sets the blue select text colors, the
 * checkbox, count and original-image drawables, and a confirm label. isSend chooses between "send"
 * and "finish" for that label.
 */
package com.briberex.mimolite.common.util

import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.ResourceUtils

object PictureSelectorStyles {
    fun createPictureStyle(isSend: Boolean): PictureSelectorStyle {
        val selectorConfig = SelectorConfig()
        val pictureStyle = PictureSelectorStyle().apply {
            setSelectMainStyle(SelectMainStyle().apply {
                // 图片选择时, 底部"Send"和预览页面"Send"的字体颜色
                selectTextColor = ResourceUtils.getColor(R.color.blue_4th)
                // 图片选择时, 预览页面"Select"字体颜色
                previewSelectTextColor = ResourceUtils.getColor(R.color.blue_1st)
                // 用于控制已选中已未选中图片的"Select"勾选框图标
                selectBackground = R.drawable.bg_checkbox_selector
                // When isSend is true the label is common_send, otherwise common_finish. The
                // string is read from the app context each time the style is built.
                selectText = if(isSend) {
                    AppContextHolder.getApp().getString(R.string.common_send)
                } else {
                    AppContextHolder.getApp().getString(R.string.common_finish)
                }
            })
            // The style's existing bottom bar object is edited and then set back, so its other
            // default fields stay as they were.
            val bottomBarStyle = getBottomBarStyle()
            bottomBarStyle.apply {
                // 图片选择时, 已选中"Select"数字样式
                bottomSelectNumResources = R.drawable.bg_picture_num_oval
                // 图片原图"Origin"字体颜色
                bottomPreviewSelectTextColor = ResourceUtils.getColor(R.color.blue_4th)
                bottomOriginalDrawableLeft =  R.drawable.bg_original_checkbox
            }
            setBottomBarStyle(bottomBarStyle)
        }
        selectorConfig.selectorStyle = pictureStyle
        return pictureStyle
    }
}
