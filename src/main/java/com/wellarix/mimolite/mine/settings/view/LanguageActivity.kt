package com.wellarix.mimolite.mine.settings.view

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.briberex.mimolite.common.app.BaseActivity
import com.wellarix.mimolite.mine.settings.viewmodel.MineFragmentViewModel
import unnamed.ConfigPreference
import unnamed.LanguageUtil

/**
 * The app language: "follow system" and the app's languages as LanguageUtil's picker lists them (its last item,
 * cancel, is the back key here). Picking one stores its index under "language" (where LanguageUtil and every
 * screen read the locale from), applies it and tells the server (MineFragmentViewModel.setLanguage).
 */
class LanguageActivity : BaseActivity() {
    private val viewModel: MineFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = ConfigPreference.getInt2("language", 0)
        val group = RadioGroup(this).apply { setPadding(48, 48, 48, 48) }
        LanguageUtil.getPickerItems().dropLast(1).forEachIndexed { index, name ->
            group.addView(RadioButton(this).apply {
                text = name
                isChecked = index == current
                setOnClickListener {
                    ConfigPreference.put("language", index, true)
                    viewModel.setLanguage(LanguageUtil.getLanguage())
                    LanguageUtil.applyLanguage2(LanguageUtil.getLocaleByIndex(index))
                }
            })
        }
        setContentView(group)
    }
}
