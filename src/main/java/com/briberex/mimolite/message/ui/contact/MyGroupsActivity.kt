/*
 * Hosts a group list fragment and, in multi-select mode, returns the chosen targets to the caller.
 * The mode comes from the launching intent, and the activity finishes at once without it. While
 * started, it collects the view model's selected targets to drive the title bar's done button. In
 * MultiSelect mode, tapping done returns the current selection with RESULT_OK.
 */
package com.briberex.mimolite.message.ui.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.message.databinding.ActivityMyGroupsBinding
import com.briberex.mimolite.message.entity.MsgTargets
import com.briberex.mimolite.message.ui.contact.viewmodel.MyGroupsViewModel
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.IntentExtras
import unnamed.Logger2
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

class MyGroupsActivity : BaseActivity() {
    companion object Launcher {
        fun createIntent(
            context: Context,
            mode: MyGroupsMode
        ) : Intent {
            // The "EXTRA_MODE" key must match the key read back in onCreate and the key put in the
            // fragment arguments.
            val intent = Intent(context, MyGroupsActivity::class.java).putExtra("EXTRA_MODE", mode)
            return intent
        }
    }

    /**
     * Stays null when onCreate finishes early for a missing mode, so the later non-null assertions
     * depend on that early return.
     */
    private var binding: ActivityMyGroupsBinding? = null
    private var mode: MyGroupsMode? = null
    private val viewModel: MyGroupsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra, or one of another type, leaves mode null and ends the activity before
        // any view is inflated.
        mode = IntentExtras.getParcelableExtraCompat(intent, "EXTRA_MODE", MyGroupsMode::class.java)
        if (mode == null) {
            finish()
            return
        }
        val binding = ActivityMyGroupsBinding.inflate(LayoutInflater.from(this))
        this.binding = binding
        setContentView(binding.root)

        // Added on the first create only: after recreation the restored fragment stays, so it
        // keeps the selection made in the activity-scoped view model.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_fragment_container, MyGroupsFragment().apply {
                // The assertion holds because a null mode already returned above.
                arguments = Bundle().apply { putParcelable("EXTRA_MODE", mode!!) }
            })
        }.commit()

        binding.clTitle.setClickBackListener { finish() }
        binding.clTitle.setTitleText(getString(R.string.address_book_my_group))
        // repeatOnLifecycle cancels collection when the activity stops and restarts it on each
        // start, so the latest selection is collected again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedTargets.collect { friends ->
                    Logger2.log(logTag, "friends $friends selected")
                    val count = friends.size
                    // With zero selected, the plain finish label is shown. With 3 selected, the
                    // share label is formatted with "3" and "9".
                    val text = if (count <= 0) {
                        getString(R.string.community_finish)
                    } else {
                        val maxSelect = 9
                        getString(R.string.share_finish, count.toString(), maxSelect.toString())
                    }
                    this@MyGroupsActivity.binding!!.clTitle.doneButton.text = text
                    when (val mode = this@MyGroupsActivity.mode!!) {
                        is MyGroupsMode.Click -> {
                            this@MyGroupsActivity.binding!!.clTitle.doneButton.visibility = View.GONE
                        }
                        is MyGroupsMode.MultiSelect -> {
                            this@MyGroupsActivity.binding!!.clTitle.doneButton.visibility = View.VISIBLE
                            // Enabled only while the selection count is within the mode's lower bound and 9
                            this@MyGroupsActivity.binding!!.clTitle.doneButton.isEnabled = count in mode.maxSelect..9
                            val doneButton = this@MyGroupsActivity.binding!!.clTitle.doneButton
                            // The handler is set again on every emission. It reads
                            // selectedTargets.value when clicked, not the collected list, so it
                            // always sends the latest selection.
                            ViewClickBinder.setOnClick({
                                // toList copies the selection into a new list for the result.
                                val result = MsgTargets(viewModel.selectedTargets.value.toList())
                                setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra("EXTRA_MULTI_SELECT_RESULT", result)
                                })
                                finish()
                            }, doneButton)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the system bars and then applies the status bar style to this window.
     */
    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }
}
