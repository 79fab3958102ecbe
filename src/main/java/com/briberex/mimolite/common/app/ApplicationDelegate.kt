/*
 * ARouter provider interface with one parameterless onCreate callback for implementers.
 */
package com.briberex.mimolite.common.app

import com.alibaba.android.arouter.facade.template.IProvider

interface ApplicationDelegate : IProvider {

    fun onCreate()

}
