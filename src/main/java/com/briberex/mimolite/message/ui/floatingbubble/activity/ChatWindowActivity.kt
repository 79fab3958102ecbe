/*
 * Lets a conversation screen run in a translucent or floating window on Android 8.0 (API 26). It
 * clears the activity's stored screen orientation before the base onCreate runs and ignores
 * orientation requests on that release. On other releases it behaves like ConversationActivity.
 */
package com.briberex.mimolite.message.ui.floatingbubble.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import unnamed.OrientationFix

/**
 * 悬浮框ChatActivity
 * 特殊处理android 8.0 透明Activity不能横竖屏的问题
 */
class ChatWindowActivity : ConversationActivity() {

    private val orientationFix = OrientationFix(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        // 只在android 8.0上做这个特殊处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Uses reflection on the platform's internal Window styleable and
            // ActivityInfo.isTranslucentOrFloating to ask whether the current theme is translucent
            // or floating. Any reflection failure is logged and treated as opaque, so nothing is
            // changed.
            val isTranslucent = try {
                val style = Class.forName("com.android.internal.R\$styleable")
                val window = style.getField("Window")
                val ints = window.get(null) as IntArray
                val mActivity = orientationFix.activity
                val typed = mActivity.obtainStyledAttributes(ints)
                val method = ActivityInfo::class.java
                    .getMethod(
                        "isTranslucentOrFloating",
                        TypedArray::class.java
                    )
                method.isAccessible = true
                val ret = try {
                    method.invoke(null, typed) as Boolean
                } finally {
                    // The typed array is recycled even when the invoke throws.
                    typed.recycle()
                }
                method.isAccessible = false
                ret
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            if (isTranslucent) {
                try {
                    val mActivityInfo = Activity::class.java
                        .getDeclaredField("mActivityInfo")
                    mActivityInfo.isAccessible = true
                    val o = mActivityInfo.get(orientationFix.activity) as ActivityInfo
                    // This must happen before super.onCreate below, which reads the activity's
                    // orientation info.
                    o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    mActivityInfo.isAccessible = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * On API 26 every orientation request is dropped, so later calls cannot bring back a fixed
     * orientation.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }
}
