/*
 * One click listener serves several screens: kind picks the branch and target is cast to the type
 * that branch expects. Kinds 0 to 5 each map to one screen or item, and any other kind finishes a
 * ResetPasswordActivity. A kind paired with the wrong target type fails with ClassCastException at
 * click time, not at construction. The branches save tribe edits, open tribe info, open password
 * recovery with the typed account, re-sort a coin ranking, or hand the click to the screen's own
 * handler.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.ui.TribeModifyActivity
import com.briberex.mimolite.club.viewmodel.TribeManagerViewModel
import com.briberex.mimolite.login.ui.ForgetPasswordActivity
import com.briberex.mimolite.login.ui.LoginActivityByPwd
import com.briberex.mimolite.quotations.RankFragment
import com.briberex.mimolite.quotations.model.Coin
import com.briberex.mimolite.redenvelope.ui.redenvelope.SendRedEnvelopeActivity
import com.wellarix.mimolite.mine.settings.view.LoginTypeActivity
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity

class SaveClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each kind is the click handler of a different screen; target is that screen or item.
        when (kind) {
            0 -> {
                with(target as TribeModifyActivity) {
                    // With no pendingName, saving goes ahead only if the trimmed name is non-empty
                    // and differs from tribe.name, or the description differs from tribe.desc. For
                    // example, an unchanged name and an unchanged description return without a
                    // request.
                    if (pendingName.isNullOrEmpty()) {
                        val trimmedName = binding.etName.text.toString().trim()
                        var isDescModified =
                            trimmedName.isNotEmpty() && trimmedName != tribe.name
                        isDescModified =
                            isDescModified || binding.etDesc.text.toString() != tribe.desc
                        if (!isDescModified) {
                            return
                        }
                    }
                    // The params carry the untrimmed name text, and the log line shows only name,
                    // desc and avatar.
                    val params = mapOf(
                        "name" to binding.etName.text.toString(),
                        "desc" to binding.etDesc.text.toString(),
                        "avatar" to tribe.avatar
                    ).also {
                        AppLogger.debug("TribeModifyActivity", "update() called with: params = $it")
                    }.run {
                        // The read-only map is copied into a HashMap so that id and type can be
                        // added after logging.
                        HashMap(this)
                    }
                    params["id"] = tribe.id
                    params["type"] = "SUP"
                    (viewModel as TribeManagerViewModel).modifyDesc(pendingName, params)
                }
            }
            1 -> {
                with(target as VideoItem) {
                    // Routes by path to the tribe info screen, passing this item's tribeId.
                    ARouter.getInstance()
                        .build("/tribe/TribeInfoActivity")
                        .withString("tribeId", tribeId)
                        .navigation()
                }
            }
            2 -> {
                with(target as LoginActivityByPwd) {
                    val context = view.context
                    // binding must be non-null here, or the !! throws. The typed account goes
                    // along as EXTRA_ACCOUNT.
                    val account = binding!!.edtInputAccount.text.toString()
                    ActivityLauncher.start(context, Intent(context, ForgetPasswordActivity::class.java).also { intent -> intent.putExtra("EXTRA_ACCOUNT", account) })
                }
            }
            3 -> {
                with(target as RankFragment) {
                    // The sort direction is stored in the view's tag. A missing or false tag gives
                    // true and a true tag gives false, so the first click sorts with true.
                    var sortType = !(view.tag is Boolean && (view.tag as Boolean))
                    view.tag = sortType
                    toggleSortOrder(view)
                    // Re-sorts the adapter's current items by name for rankingId and submits the
                    // sorted list.
                    contentAdapter.submitList(
                        viewModel.sortCoins(
                            rankingId, "name", sortType, contentAdapter.items as List<Coin>
                        )
                    )
                }
            }
            4 -> {
                SendRedEnvelopeActivity.onMoreClick(target as SendRedEnvelopeActivity, view)
            }
            5 -> {
                with(target as LoginTypeActivity) {
                    viewModel.onActionClick()
                }
            }
            else -> {
                with(target as ResetPasswordActivity) {
                    finish()
                }
            }
        }
    }
}
