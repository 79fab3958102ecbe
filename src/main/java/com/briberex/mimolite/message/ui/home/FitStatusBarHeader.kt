package com.briberex.mimolite.message.ui.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.DisplayUtil

/** The profile page's header: its content starts below the status bar (the page draws under it). */
class FitStatusBarHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        if (!isInEditMode) setPadding(paddingLeft, paddingTop + DisplayUtil.statusBarHeight, paddingRight, paddingBottom)
    }
}
