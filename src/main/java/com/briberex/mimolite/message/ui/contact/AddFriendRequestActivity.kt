/*
 * Shows incoming friend requests in a list and lets the user accept one, delete one with a long
 * press, or open the sender's profile. onCreate inflates the layout, sets the title and back
 * button, styles the list, and attaches an adapter whose three callbacks route through the view
 * model and ContactManager. The view model's listData flow is collected by ListCollector, which
 * reads the public binding to switch between the empty view and the list and to pass rows to the
 * adapter. Because of this, binding must be set before collection starts.
 */
package com.briberex.mimolite.message.ui.contact

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.message.databinding.ActivityAddFriendRequestBinding
import com.briberex.mimolite.message.manager.ContactManager
import com.briberex.mimolite.message.ui.contact.viewmodel.AddFriendRequestViewModel
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import kotlinx.coroutines.launch
import unnamed.CollectionUtils2
import unnamed.FriendRelationPreference
import unnamed.ListDividerDecoration
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.ToastUtils
import unnamed.TripleCallbackItem
import unnamed.WindowInsetsUtils

class AddFriendRequestActivity : BaseActivity() {
    companion object {
        const val initialPosition = 0

    }

    private val viewModel by viewModels<AddFriendRequestViewModel>()

    /**
     * This is public and nullable so ListCollector can reach it. It is assigned early in onCreate,
     * and every later access uses !!.
     */
    var binding: ActivityAddFriendRequestBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFriendRequestBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)

        binding!!.clTitle.setTitleText(getString(social.cyberflow.zapry.R.string.address_book_dating_application))
        binding!!.clTitle.setClickBackListener {
            finish()
        }

        // Reads the theme's mimoColorGray7 attribute for the divider colour and falls back to
        // Color.GRAY when the theme leaves it unset. The TypedArray is recycled once the colour is
        // read.
        val typedArray = obtainStyledAttributes(intArrayOf(social.cyberflow.zapry.R.attr.mimoColorGray7))
        val grayColor = typedArray.getColor(0, Color.GRAY)
        typedArray.recycle()

        val dividerItemDecoration = ListDividerDecoration(this, 1, 0, 1)
        ListDividerDecoration.setDividerStyle(dividerItemDecoration, grayColor, 1, 72.0f)
        binding!!.rvList.addItemDecoration(dividerItemDecoration)
        binding!!.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Accepting a request also removes it from ContactManager's unhandled requests, so that
        // record no longer counts it.
        binding!!.rvList.adapter = TripleCallbackItem(
            callback = { item ->
                viewModel.handleFriendRequest(item.ouid)
                ContactManager.Instance.getInstance().removeUnHandledRequest(item.ouid)
            },
            onLongClick = { item ->
                // Delete the contact, then reload the request list.
                lifecycleScope.launch {
                    // Only a true result shows the toast, clears the unhandled entry and reloads
                    // the list. A false result leaves everything as it was.
                    if (viewModel.settingRepository.deleteFriendRequestItem(item.ouid)) {
                        ToastUtils.showToast(
                            this@AddFriendRequestActivity,
                            getString(social.cyberflow.zapry.R.string.mine_privacy_contact_deleted),
                            true
                        )
                        ContactManager.Instance.getInstance().removeUnHandledRequest(item.ouid)
                        viewModel.fetchData()
                    }
                }
            },
            onHeaderClick = { item ->
                val id = item.ouid
                PersonDetailActivity.start(
                    this,
                    id,
                    item.nick,
                    item.avatar,
                    FriendRelationPreference.isFriend(item.ouid)
                )
            },
        )

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on start, so hidden views are not updated.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listData.collect(ListCollector(this@AddFriendRequestActivity))
            }
        }
        viewModel.fetchData()
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = this.window)
    }

    /**
     * Hands the single view model to the base activity as a one-item list. The strategies argument
     * is not used.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return CollectionUtils2.listOfItem(viewModel)
    }
}
