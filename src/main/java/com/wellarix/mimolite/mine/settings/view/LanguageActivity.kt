package com.wellarix.mimolite.mine.settings.view

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.briberex.mimolite.common.app.BaseActivity
import com.wellarix.mimolite.mine.settings.viewmodel.MineFragmentViewModel
import java.util.Locale

/**
 * The app language: picking one switches the app's locale and tells the server (MineFragmentViewModel.setLanguage).
 */
class LanguageActivity : BaseActivity() {
    private val viewModel: MineFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = AppCompatDelegate.getApplicationLocales().get(0)?.language ?: Locale.getDefault().language
        val group = RadioGroup(this).apply { setPadding(48, 48, 48, 48) }
        LANGUAGES.forEach { tag ->
            group.addView(RadioButton(this).apply {
                text = Locale.forLanguageTag(tag).let { it.getDisplayName(it) }
                isChecked = tag == current
                setOnClickListener {
                    viewModel.setLanguage(tag)
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
                    finish()
                }
            })
        }
        setContentView(group)
    }

    companion object {
        private val LANGUAGES = listOf("en", "zh")
    }
}
