/*
 * Shows the email-binding change screen from its view binding, and its save button simply closes
 * the activity.
 */
package com.wellarix.mimolite.mine.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.wellarix.mimolite.mine.databinding.ActivityChangeBindEmailBinding
import com.wellarix.mimolite.mine.settings.viewmodel.BindAccountViewModel
import unnamed.click

class ChangeBindEmailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChangeBindEmailBinding
    private val viewModel by viewModels<BindAccountViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeBindEmailBinding.inflate(LayoutInflater.from(this))
        intent.getStringExtra("email")
        // finish() runs without setResult, so a caller that launched this screen for a result
        // receives RESULT_CANCELED.
        binding.btnSave.click {
            finish()
        }
        // The order is safe because the listener attaches to an already inflated view, which does
        // not need to be on screen yet.
        setContentView(binding.root)
    }

    companion object {
        const val requestCode: Int = 0
    }
}
