/*
 * Relative layout that inflates its progress bar layout into itself and keeps the gray and blue
 * views from it.
 */
package com.briberex.mimolite.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import social.cyberflow.zapry.R

class YXProgressBar(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var grayProgress: View
    private var blueProgress: View

    init {
        // Must run before the lookups, since both ids live in the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.custom_progress_bar, this, true)
        grayProgress = findViewById(R.id.view_gray_progress)
        blueProgress = findViewById(R.id.view_blue_progress)
    }

}
