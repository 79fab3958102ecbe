/*
 * Activity base that builds its layout from a ViewBinding class read from the subclass's type
 * argument. onCreate first checks shouldInitialize and finishes early when it returns false.
 * Otherwise it inflates the binding, sets it as content, then calls onBindingReady and
 * onContentReady in that order.
 */
package com.briberex.mimolite.common.app

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import unnamed.ContentReadyCallback
import unnamed.ViewBindingDelegate

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity(), ContentReadyCallback {

    protected lateinit var binding: T

    open fun shouldInitialize(): Boolean = true

    protected abstract fun onBindingReady(binding: T)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!shouldInitialize()) {
            finish()
            return
        }
        // This only works when the runtime class directly names a concrete binding class as its
        // type argument.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        @Suppress("UNCHECKED_CAST")
        val viewBindingClass = type as Class<T>
        val delegate = ViewBindingDelegate<T>(viewBindingClass)
        binding = delegate.inflate(LayoutInflater.from(this))
        setContentView(this.binding.root)
        onBindingReady(binding)
        onContentReady()
    }

    override fun onContentReady() {
    }
}
