/*
 * Shows one image full screen from the "url" extra, with zoom enabled, loading it through
 * GlideEngine with a loading placeholder. A tap on the back icon goes through onBackPressed, while
 * a tap on the image itself simply finishes the activity.
 */
package com.briberex.mimolite.common.widget.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.databinding.ActivityLargeEmotionPreviewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import social.cyberflow.zapry.R
import unnamed.SystemUiUtils
import unnamed.applyStatusBarStyle
import unnamed.setBounceClickListener

class EmotionLargePreviewActivity : BaseActivity() {

    /**
     * Lazy, so the binding is inflated once, on the first getBinding call; onCreate makes that
     * call when it passes root to setContentView.
     */
    private val bindingLazy = lazy {
        ActivityLargeEmotionPreviewBinding.inflate(LayoutInflater.from(this))
    }

    fun getBinding(): ActivityLargeEmotionPreviewBinding = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)

        getBinding().ivCreateBack.setBounceClickListener { 
            onBackPressed()
        }
        getBinding().imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        getBinding().imageView.isZoomEnabled = true
        getBinding().imageView.options.d = true

        // The caller must put a non-null "url" string extra, or the !! below throws a
        // NullPointerException.
        val url = intent.getStringExtra("url")
        GlideEngine.instance.loadWithStyle(
            this,
            url!!,
            getBinding().imageView,
            ImageLoadStyle.PlaceholderStyle(R.drawable.ic_large_emotion_loading)
        )
        getBinding().imageView.setOnClickListener {
            finish()
        }
    }

    /**
     * Shows the system bars again and applies the status bar style with true.
     */
    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        window.applyStatusBarStyle(true)
    }
}
