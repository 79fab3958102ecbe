/*
 * Shows the signed-in user's profile page (nickname, introduction, avatar, level medal, app
 * version) and sends taps on its rows to other activities, component services or dialogs.
 * onCreateView inflates the binding, sets the click handlers and starts collecting the userInfo
 * flow from PersonalUserInfoManager. onViewCreated starts a second collection of the same flow and
 * observes two LiveData values from PointManager. Logout and account deletion run through chains
 * of ConfirmDialog that end in calls on MineFragmentViewModel. The collapsed toolbar row is shown
 * or hidden from the AppBarLayout scroll offset through one shared runnable.
 */
package com.wellarix.mimolite.mine.settings.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.applink.AppLinkStrategy
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.community.ui.RewardCenterActivity
import com.briberex.mimolite.message.ui.FeedbackActivity
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.YXHttpManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.wellarix.mimolite.mine.databinding.FragmentMineBinding
import com.wellarix.mimolite.mine.settings.viewmodel.MineFragmentViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.BaseFragment
import unnamed.ConfirmDialog
import unnamed.KvStorage
import unnamed.Logger2
import unnamed.EnvConfig
import unnamed.PersonalUserInfo
import unnamed.RNPage
import unnamed.ToastUtils
import unnamed.UpdateVersionDialog
import unnamed.click

class MineFragment : BaseFragment() {
    private var _binding: FragmentMineBinding? = null
    /**
     * Non-null view of _binding; it throws whenever _binding is still null, so it may only be read
     * after onCreateView has assigned it.
     */
    private val binding get() = _binding!!
    private val viewModel: MineFragmentViewModel by viewModels()
    /**
     * Latest emission of the first userInfo collector, read by the logout dialog for pwdSet; it
     * stays null until the flow first emits.
     */
    private var userInfo: PersonalUserInfo? = null
    /**
     * Holds the listener now attached to appBarLayout so the next emission can detach it.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * One shared Runnable instance so removeCallbacks can cancel a pending delayed hide; a fresh
     * lambda each time would never match the queued one.
     */
    private val hideToolbarRunnable = Runnable { binding.clColLayout.visibility = View.GONE }

    /**
     * The first dialog asks whether to log out; on confirm, pwdSet decides between logging out at
     * once and showing a second warning dialog.
     */
    private fun showLogoutCheckDialog() {
        ConfirmDialog(
            subtitleResId = R.string.settings_logout_check,
            cancelResId = R.string.common_cancel,
            confirmResId = R.string.common_ensure,
            confirmCallback = {
                // pwdSet 不为 "0" 时直接登出，并退出谷歌登录
                if (!userInfo?.pwdSet.equals("0")) {
                    // The equals call works on a nullable receiver, so a null userInfo or null
                    // pwdSet compares unequal to "0" and also takes this direct-logout branch.
                    // Example: pwdSet null gives false, negated to true.
                    activity?.let { activity ->
                        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .build()
                        // Google sign-out runs asynchronously with an empty completion listener,
                        // so the logout below does not wait for it.
                        GoogleSignIn.getClient(activity, options).signOut().addOnCompleteListener { }
                    }
                    viewModel.logout()
                    // After logout, the dApp browser window is dismissed through the
                    // TribeComponentService found by ARouter.
                    ARouter.getInstance().navigation(TribeComponentService::class.java)
                        .dAppBrowserWindowDismiss()
                } else {
                    // Reached only when pwdSet is exactly "0". Logout then needs a second
                    // confirmation. The button background is null if the fragment has no context.
                    val confirmBackground = context?.let {
                        ContextCompat.getDrawable(it, R.drawable.btn_dis_enable_shape_24)
                    }
                    ConfirmDialog(
                        title = getString(R.string.common_tip),
                        subtitle = getString(R.string.mine_logout_tip),
                        cancelResId = R.string.common_cancel,
                        confirmResId = R.string.common_ensure,
                        confirmCallback = {
                            viewModel.logout()
                        },
                        confirmBackground = confirmBackground,
                    ).show(parentFragmentManager, "MineFragment")
                }
            },
        ).show(childFragmentManager, "MineFragment")
    }

    /**
     * Two-step confirmation. Confirming the first dialog opens a second one, and only the second
     * dialog's confirm calls accountCancellation. Cancelling at either step does nothing here.
     */
    private fun showDeleteAccountDialog() {
        val confirmBackground = context?.let {
            ContextCompat.getDrawable(it, R.drawable.btn_dis_enable_shape_24)
        }
        ConfirmDialog(
            title = getString(R.string.common_tip),
            subtitle = getString(R.string.mine_delete_account_tip),
            cancelResId = R.string.common_cancel,
            confirmResId = R.string.common_ensure,
            confirmCallback = {
                ConfirmDialog(
                    title = getString(R.string.common_tip),
                    subtitle = getString(R.string.mine_delete_account_success),
                    cancelResId = R.string.common_cancel,
                    confirmText = getString(R.string.tribe_confirm),
                    confirmCallback = { viewModel.accountCancellation() },
                ).show(parentFragmentManager, "MineFragment")
            },
            confirmBackground = confirmBackground,
        ).show(parentFragmentManager, "MineFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        // The scan icon only shows a toast and opens no screen.
        binding.ivScan.click { ToastUtils.showToast(requireContext(), "${resources.getString(R.string.s2024112410187)}～", true) }
        // A long press on the version text opens DebugActivity. Returning true consumes the event,
        // so no click fires after it.
        binding.tvAppVersion.setOnLongClickListener { view ->
            view.context.startActivity(
                Intent(
                    view.context, DebugActivity::class.java
                )
            )
            return@setOnLongClickListener true
        }
        binding.ivEditMsg.click {
            // 编辑资料
            startActivity(Intent(activity, PersonalMessageActivity::class.java))
        }
        binding.medalIv.click {
            // The reward centre gets its page address under the extra key "url", built by
            // AppLinkStrategy.PointRewardH5.
            startActivity(Intent(activity, RewardCenterActivity::class.java).putExtra("url", AppLinkStrategy.PointRewardH5.generateUrl()))
        }
        // Collection is tied to the view lifecycle, so it stops when the view is torn down.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission redraws the header. A null nickname, desc or avatar becomes an empty
            // string, and an empty desc shows the mine_no_introduction text instead. Example: desc
            // null gives "", which shows the placeholder.
            PersonalUserInfoManager.getInstance().userInfo.collect { userInfo ->
                Logger2.log("MineFragment", "userInfo=$userInfo")
                this@MineFragment.userInfo = userInfo
                val nickname = userInfo.nickname ?: ""
                binding.tvUserNick.text = nickname
                binding.tvUserIntroduce.text =
                    (userInfo.desc ?: "").ifEmpty { getString(R.string.mine_no_introduction) }
                val avatar = userInfo.avatar ?: ""
                Logger2.log("MineFragment", "avatar=$avatar")
                GlideEngine.getApi().loadWithStyle(
                    requireContext(),
                    avatar,
                    binding.ivMineAvatar,
                    ImageLoadStyle.DefaultAvatarStyle
                )
                binding.tvToolbar.text = nickname
                GlideEngine.getApi().loadWithStyle(
                    this@MineFragment,
                    avatar,
                    binding.ivToolbar,
                    ImageLoadStyle.CircleAvatarStyle
                )
                // The listener from the previous emission is removed before a new one is added,
                // so only one callback stays on the AppBarLayout.
                offsetChangedListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
                // verticalOffset is 0 when fully expanded and grows negative while collapsing.
                // Example with totalScrollRange 300: offset 0 hides the row on the next frame;
                // offset -300 gives abs 300 >= 300, which shows it; offset -120 schedules a hide
                // 300 ms later.
                binding.appBarLayout.addOnOffsetChangedListener(
                    AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                        if (verticalOffset == 0) {
                            // 完全展开
                            binding.clColLayout.post { binding.clColLayout.visibility = View.GONE }
                        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                            // 完全折叠
                            binding.clColLayout.removeCallbacks(hideToolbarRunnable)
                            // The pending delayed hide is cancelled first, so a hide queued
                            // mid-scroll cannot undo the visible state once fully collapsed.
                            binding.clColLayout.post { binding.clColLayout.visibility = View.VISIBLE }
                        } else {
                            // 延期隐藏 toolbar
                            binding.clColLayout.removeCallbacks(hideToolbarRunnable)
                            // Every mid-range offset restarts the 300 ms timer, so the row hides
                            // 300 ms after the last mid-range callback unless a full collapse
                            // cancels it first.
                            binding.clColLayout.postDelayed(hideToolbarRunnable, 300L)
                        }
                    }.also { offsetChangedListener = it }
                )
            }
        }


        binding.btnSettingLogout.click {
            showLogoutCheckDialog()
        }

        binding.ivMineQrcode.click {
            startActivity(Intent(activity, MyQRCodeActivity::class.java))
        }
        binding.tvSetLanguage.click {
            startActivity(Intent(activity, LanguageActivity::class.java))
        }
        binding.llMineWallet.click {
            // The wallet is a page launched through RedEnvelopeComponentService, found via
            // ARouter, with an RNPage.Wallet bundle.
            ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
                .launchRNWallet(it.context, RNPage.Wallet(null, null, false).toBundle(), -1)
        }
        binding.llMineChanges.click {
            it.context.startActivity(Intent(it.context, MyChangesActivity::class.java))
        }
        binding.tvLogOff.click {
            showDeleteAccountDialog()
        }
        binding.tvMineSpace.click {
            // The storage page opens in the dApp browser. Its URL is the current environment's
            // officeLink followed by "/mine/storagePower".
            ARouter.getInstance()
                            .navigation(TribeComponentService::class.java)
                            .launchDAppBrowser(
                                requireActivity(), DApp(
                                    dappName = getString(R.string.mine_storage),
                                    dappUrl = EnvConfig.current().officeLink + "/mine/storagePower"
                        ),
                    )
        }
        binding.tvMineFeedback.click {
            it.context.startActivity(Intent(it.context, FeedbackActivity::class.java))
        }
        binding.tvAccountSecurity.click {
            it.context.startActivity(Intent(it.context, AccountSecurityActivity::class.java))
        }
        binding.tvMsgNotification.click {
            it.context.startActivity(Intent(it.context, MsgNotificationActivity::class.java))
        }
        // The NEW_VERSION flag is read once per view creation. When it is true, the red dot shows
        // and the version row opens UpdateVersionDialog. When it is false, the row gets no click
        // handler at all. A flag change shows only after the view is recreated.
        if (KvStorage.getBoolean("NEW_VERSION", false)) {
            binding.ivVersionRed.visibility = View.VISIBLE
            binding.clTvVersion.click {
                UpdateVersionDialog().show(childFragmentManager, "VersionDialog")
            }
        } else {
            binding.ivVersionRed.visibility = View.GONE
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The version text is reset on every resume from AppContextHolder's version name for the
        // app.
        binding.tvAppVersion.text =
            YXHttpManager.instance.let { AppContextHolder.getVersionName(AppContextHolder.getApp()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the view model to load user info. The collector below renders whatever the
        // manager's flow emits.
        viewModel.getUserInfo()
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the first collector, this one writes the nickname as it comes, and a null
            // desc sets the text to null. Only an empty desc gets the placeholder. Every emission
            // with a null pwdSet calls getBindList again.
            PersonalUserInfoManager.getInstance().userInfo.collect {
                Logger2.log("MineFragment", "personal user info: $it")
                binding.tvUserNick.text = it.nickname
                binding.tvUserIntroduce.text =
                    it.desc?.ifEmpty { getString(R.string.mine_no_introduction) }
                if (it.pwdSet == null) {
                    viewModel.getBindList()
                }
                GlideEngine.getApi().loadWithStyle(
                    this@MineFragment, it.avatar ?: "", binding.ivMineAvatar, ImageLoadStyle.DefaultAvatarStyle
                )
            }
        }
        // The icon is set for any level, but the medal is visible only when the level is above 0.
        // Example: level 0 sets the icon and hides the view.
        PointManager.getInstance().userLevelLive.observe(viewLifecycleOwner) {
            binding.medalIv.setImageResource(PointManager.getInstance().levelIconRes(it))
            if (it > 0) {
                binding.medalIv.visibility = View.VISIBLE
            } else {
                binding.medalIv.visibility = View.GONE
            }
        }
        // The small dot on the medal shows whenever PointManager reports a claimable task.
        PointManager.getInstance().hasClaimableTaskLive.observe(viewLifecycleOwner) { hasTask ->
            binding.medalUnreadView.visibility = if (hasTask) View.VISIBLE else View.GONE
        }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
