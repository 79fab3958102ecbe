package com.briberex.mimolite.common.app

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils

abstract class BaseSingleFragmentActivity : BaseActivity() {

    lateinit var contentLayout: FrameLayout

    protected abstract fun createFragment(): Fragment

    /**
     * Final, so subclasses provide content only through createFragment().
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets a generated id, or the restored fragment's container id, because
        // replace() needs a real view id to attach the fragment to.
        FrameLayout(this).apply {
            this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this.id = supportFragmentManager.findFragmentByTag("BaseSingleFragmentActivity")?.id ?: View.generateViewId()
            setContentView(this)
            contentLayout = this
        }.also {
            // This runs on every create; after recreation the restored fragment is kept.
            if (supportFragmentManager.findFragmentByTag("BaseSingleFragmentActivity") == null) {
                val fragment = createFragment()
                supportFragmentManager.beginTransaction()
                    .replace(it.id, fragment, "BaseSingleFragmentActivity")
                    .commit()
            }
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

}
