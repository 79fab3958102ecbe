package com.briberex.mimolite.common.layout

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * A page's title bar: a back button that closes the page and the title, given as android:text in the layout
 * or set through [setTitle].
 */
class SimpleTitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply {
        textSize = 17f
        text = attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "text").orEmpty()
    }

    init {
        addView(ImageView(context).apply {
            setImageResource(android.R.drawable.ic_media_previous)
            contentDescription = "back"
            setOnClickListener { activityOf(context)?.onBackPressed() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    private fun activityOf(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }
}
