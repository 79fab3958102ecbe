/*
 * Shows a panel for one tribe, built from a TribeInfo passed in the fragment arguments, with its
 * icon, name, description, member count and the user's nickname. When the view is created, the
 * views are looked up and each row gets a click action that opens a further screen or dialog. The
 * panel is then filled from the tribe cache, or from the arguments if nothing is cached. It next
 * asks the view model for fresh tribe details, and every update the view model posts is written to
 * the views and back into the cache. Several actions dismiss the panel first and show their dialog
 * on the parent fragment manager.
 */
package com.briberex.mimolite.club.widget

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.briberex.mimolite.club.ui.TribeInfoActivity
import com.briberex.mimolite.club.ui.TribeManagerActivity
import com.briberex.mimolite.club.ui.TribeMemberActivity
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputPageArgs
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.community.ShareCode
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import social.cyberflow.zapry.R
import unnamed.BaseDialogFragment
import unnamed.Logger
import unnamed.SetTribeNickDialog
import unnamed.TribeCache
import unnamed.ViewClickBinder
import unnamed.showToast

/**
 * Open base for tribe panels: subclasses inherit the view wiring, the click actions and the
 * cache-then-network binding done in onViewCreated.
 */
open class BaseTribePanelDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * These views stay unset until onViewCreated assigns them, so touching one earlier, including
     * through bindTribeInfo, throws UninitializedPropertyAccessException.
     */
    lateinit var ivTribeIcon: ImageView
    lateinit var tvTribeName: TextView
    lateinit var tvTribeIntroduce: TextView
    lateinit var tvTribeMembersNum: TextView
    lateinit var tvSetMyNick: TextView

    lateinit var llCreateRoom: View
    lateinit var llCreateGroup: View
    lateinit var llTribeManager: View

    lateinit var llTribeMembers: LinearLayout
    lateinit var llMyTribeNick: LinearLayout
    lateinit var ivDetailArrow: ImageView
    lateinit var llNoticeSetting: LinearLayout
    /**
     * Scoped to this dialog fragment, so the view model lives as long as this panel instance and
     * is not shared with the hosting activity.
     */
    private val viewModel by viewModels<TribeViewModel>()

        object TribeInfoArgs {
            // Reads the TribeInfo stored under EXTRA_TRIBE_INFO each time it is called, using the
            // class-typed getParcelable on API 33 and later and the cast form before that. If the
            // arguments or that entry are missing, the !! throws NullPointerException, so every
            // caller below needs those arguments set.
            fun getTribeInfo(fragment: BaseTribePanelDialog): TribeInfo {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.arguments?.getParcelable("EXTRA_TRIBE_INFO", TribeInfo::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    (fragment.arguments?.getParcelable("EXTRA_TRIBE_INFO") as TribeInfo?)!!
                }
            }
        }

        /**
         * 邀请朋友
         */
        fun shareTribeToFriend(shareCode: ShareCode) {
            // Sends a tribe name card through the message component service with the name, id,
            // avatar and description taken from the arguments rather than from refreshed data. A
            // null share code is passed as an empty string.
            ARouter.getInstance().navigation(MessageComponentService::class.java)
                .forwardTribeNameCard(
                    childFragmentManager,
                    TribeInfoArgs.getTribeInfo(this).name,
                    TribeInfoArgs.getTribeInfo(this).id,
                    TribeInfoArgs.getTribeInfo(this).avatar,
                    TribeInfoArgs.getTribeInfo(this).desc,
                    shareCode.code ?: ""

                ) {
                    // The callback receives true or false for the forward; the result is logged
                    // and a success or failure toast is shown, which needs the fragment still
                    // attached for requireContext.
                    Logger.d("ShareTribeDialog", "forward tribe card: $it")
                    val display = getString(if (it) R.string.common_success else R.string.common_failed)
                    requireContext().showToast(display, true)
                }
        }

        /**
         * Fills the views at once from the given info, then requests the tribe detail by the id
         * from the arguments and observes the result for as long as this fragment's lifecycle is
         * active.
         */
        fun bindTribeInfo(tribeInfo: TribeInfo) {
            activity?.let {
                // With no host activity the icon load is skipped, but the text fields are still
                // set.
                GlideEngine.api.loadWithStyle(it,tribeInfo.avatar,ivTribeIcon,ImageLoadStyle.TribeLogoStyle)
            }

            // The count is turned into text and formatted into the tribe_members string, so a
            // user_count of 12 is passed as "12".
            tvTribeMembersNum.text = resources.getString(R.string.tribe_members, tribeInfo.user_count.toString())
            tvTribeName.text = tribeInfo.name
            tvTribeIntroduce.text = tribeInfo.desc

            tvSetMyNick.text = tribeInfo.nickname

            //拉取部落详情
            viewModel.getTribeDetailMsg(TribeInfoArgs.getTribeInfo(this).id, true)

            //收到更新就写缓存 + 刷UI
            viewModel.tribeInfoLiveData.observe(this) { newInfo ->
                tvTribeMembersNum.text = resources.getString(R.string.tribe_members, newInfo.user_count.toString())
                tvTribeName.text = newInfo.name
                tvTribeIntroduce.text = newInfo.desc
                tvSetMyNick.text = newInfo.nickname
                // Each update is saved under its own id, so the next onViewCreated for that tribe
                // finds it through loadInfo and shows it before the network reply arrives.
                TribeCache.getInstance(requireContext()).saveInfo(newInfo, newInfo.id)
            }
        }

        /**
         * Every lateinit view must be assigned here before bindTribeInfo runs at the end, since
         * that method writes to them straight away.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            //邀请朋友
            var ll_invite = view.findViewById<LinearLayout>(R.id.ll_invite)
            //通知设置
            llNoticeSetting = view.findViewById(R.id.ll_notice_setting)
            //部落图标
            ivTribeIcon = view.findViewById(R.id.iv_tribe_icon)
            //部落成员个数
            tvTribeMembersNum = view.findViewById(R.id.tv_tribe_members_num)
            //部落名字
            tvTribeName = view.findViewById(R.id.tv_tribe_name)
            //部落介绍
            tvTribeIntroduce = view.findViewById(R.id.tv_tribe_introduce)
            //部落内昵称
            tvSetMyNick = view.findViewById(R.id.tv_set_my_nick)
            //部落成员
            llTribeMembers = view.findViewById(R.id.ll_tribe_members)
            //部落内昵称
            llMyTribeNick = view.findViewById(R.id.ll_my_tribe_nick)
            //详情箭头
            ivDetailArrow = view.findViewById(R.id.iv_detail_arrow)
            //创建子会议室
            llCreateRoom = view.findViewById(R.id.ll_create_room)
            //创建群聊
            llCreateGroup = view.findViewById(R.id.ll_create_group)
            //部落管理员
            llTribeManager = view.findViewById<View>(R.id.ll_tribe_manager)

            //通知设置: the panel closes, then the notice settings dialog (out of the build, made by class name) shows on the parent manager
            ViewClickBinder.bind({
                // Showing on parentFragmentManager keeps the new dialog off this panel's child
                // manager, which goes away together with the panel being dismissed.
                dismiss()
                val dialog = parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader,
                    "com.briberex.mimolite.club.widget.TribeNotificationSettingDialog") as DialogFragment
                // The settings dialog reads the tribe from EXTRA_DATA and gets the TribeInfo from
                // the arguments, not any cached or refreshed info.
                dialog.arguments = Bundle().apply { putParcelable("EXTRA_DATA", TribeInfoArgs.getTribeInfo(this@BaseTribePanelDialog)) }
                dialog.show(parentFragmentManager, "TribeNotificationSettingDialog")
            }, llNoticeSetting)
            //部落成员: the member list; the master gets the extended member actions
            ViewClickBinder.bind({
                val tribe = TribeInfoArgs.getTribeInfo(this)
                // The tribe master gets Type.More; anyone else gets Type.None.
                TribeMemberActivity.startFromFragment(this, tribe,
                    if (tribe.isMaster()) TribeMemberActivity.Type.More else TribeMemberActivity.Type.None)
            }, llTribeMembers)
            //部落内昵称: the panel closes, then the nickname input dialog shows on the parent manager
            ViewClickBinder.bind({
                dismiss()
                SetTribeNickDialog().apply {
                    // Only the tribe id goes to the nickname dialog, wrapped in
                    // SetTribeNickPageArgs under EXTRA_PAGE_ARGS.
                    arguments = Bundle().apply { putParcelable("EXTRA_PAGE_ARGS", SetTribeNickPageArgs(TribeInfoArgs.getTribeInfo(this@BaseTribePanelDialog).id)) }
                }.show(parentFragmentManager, "SetTribeNickDialog")
            }, llMyTribeNick)
            //详情箭头: the tribe's info page, as TribeComponentService.launchTribeInfo opens it
            ViewClickBinder.bind({
                // Without an attached context the tap does nothing.
                val ctx = context ?: return@bind
                TribeInfoActivity.start(ctx, TribeInfoArgs.getTribeInfo(this).id, "")
            }, ivDetailArrow)
            //创建子会议室: the create-room dialog on the first zone, on the parent manager, then the panel closes
            ViewClickBinder.bind({
                val tribe = TribeInfoArgs.getTribeInfo(this)
                // The room is created in the first zone, and with zones null or empty the zone id
                // is an empty string. Unlike the other rows, this dialog is shown before the panel
                // is dismissed.
                CreateRoomDialog(tribe.id, tribe.zones?.firstOrNull()?.id ?: "", null).show(parentFragmentManager, "CreateRoomDialog")
                dismiss()
            }, llCreateRoom)
            //创建群聊: the panel closes, then the create-group dialog shows on the parent manager
            ViewClickBinder.bind({
                dismiss()
                CreateTribeGroupDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("EXTRA_PAGE_ARGS", CreateTribeGroupPageArgs(TribeInfoArgs.getTribeInfo(this@BaseTribePanelDialog).id))
                        // The base args carry the create-group title from resources, next to the
                        // page args holding the tribe id.
                        putParcelable("EXTRA_PAGE_BASE_ARGS", BaseTribeInputPageArgs(this@BaseTribePanelDialog.getString(R.string.tribe_setttings_create_group)))
                    }
                }.show(parentFragmentManager, "CreateTribeGroupDialog")
            }, llCreateGroup)
            //部落管理员: the panel closes, then the manager screen opens for result 100
            ViewClickBinder.bind({
                dismiss()
                // The context is checked after dismiss; if it is null, the manager screen is not
                // started.
                val ctx = context ?: return@bind
                // The whole TribeInfo from the arguments goes under the "tribe" extra, and the
                // result comes back with request code 100.
                startActivityForResult(Intent(ctx, TribeManagerActivity::class.java).putExtra("tribe", TribeInfoArgs.getTribeInfo(this)), 100)
            }, llTribeManager)

            // 优先从缓存加载
            val cachedInfo = TribeCache.getInstance(requireContext()).loadInfo(TribeInfoArgs.getTribeInfo(this).id)
            // A cached entry for the argument's id takes precedence over the arguments. Either
            // way, bindTribeInfo then asks for fresh details, so the shown values are replaced
            // when the view model posts.
            bindTribeInfo(cachedInfo ?: TribeInfoArgs.getTribeInfo(this))
        }

    }
