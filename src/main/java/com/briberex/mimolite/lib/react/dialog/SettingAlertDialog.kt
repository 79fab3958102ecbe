/*
 * A dialog that shows either the biometric or the pay-password setting texts. onCreate inflates
 * the binding and chooses the title, subtitle and description: the biometric wording is used only
 * when biometrics are supported and payPasswordOnly is false. It hides the description when the
 * chain service returns a non-empty address and binds the two buttons to their listeners. show
 * then centers the window, sizes it and dims what lies behind it.
 */
package com.briberex.mimolite.lib.react.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isGone

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.lib.react.databinding.DialogBiometriceSettingBinding

import social.cyberflow.zapry.R

import unnamed.DisplayUtil
import unnamed.PositiveClickListener
import unnamed.SettingAlertNegativeListener
import unnamed.ViewClickBinder

class SettingAlertDialog(context: Context) : AppCompatDialog(context) {
    /**
     * Set this before the dialog is first shown, because onCreate reads it once when it builds the
     * texts.
     */
    @JvmField
    var payPasswordOnly: Boolean = false
    val binding: DialogBiometriceSettingBinding by lazy {
        DialogBiometriceSettingBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val canUseBiometric = BiometricHelper.isSupportBiometric(context)
        binding.tvTitle.text = if (!payPasswordOnly && canUseBiometric) context.getString(R.string.biometric_setting_biometric)
        else context.getString(R.string.biometric_setting_pay_password)

        binding.tvSubTitle.text = if (!payPasswordOnly && canUseBiometric) context.getString(R.string.biometric_setting_biometric_subtitle)
        else context.getString(R.string.biometric_setting_pay_password_subtitle)

        val address = ARouter.getInstance().navigation(ChainService::class.java).getAddress()
        // The description stays visible only when the address is null or empty; any non-empty
        // address hides it.
        binding.tvDesc.isGone = address.isNullOrEmpty().not()

        binding.tvDesc.text = if (!payPasswordOnly && canUseBiometric) context.getString(R.string.biometric_setting_biometric_desc)
        else context.getString(R.string.biometric_setting_pay_password_desc)

        // The positive listener gets canUseBiometric rather than payPasswordOnly, so it sees
        // device support even when the texts were forced to pay password.
        ViewClickBinder.setClickListener(PositiveClickListener(canUseBiometric, this), binding.tvPositive)

        ViewClickBinder.setClickListener(SettingAlertNegativeListener(this), binding.tvNegative)
    }

    override fun show() {
        super.show()
        // The layout changes run after super.show(); if there is no window, the method returns
        // without changing anything.
        val window = window ?: return
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        // The width is 85% of the screen width, truncated: a 1080 px screen gives 918 px.
        layoutParams.width = (DisplayUtil.screenWidth * 0.85).toInt()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.dimAmount = 0.6f

        window.attributes = layoutParams
        // Clears the window background so the dialog draws only its inflated layout.
        window.setBackgroundDrawable(null)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
