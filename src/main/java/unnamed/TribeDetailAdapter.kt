package unnamed

import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.club.databinding.ItemTribeChannelBinding
import com.briberex.mimolite.club.databinding.ItemTribeCommunityBinding
import com.briberex.mimolite.club.databinding.ItemTribeOpenDappBinding
import com.briberex.mimolite.club.databinding.ItemTribeZoneBinding
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.item.TribeDAppItem
import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import social.cyberflow.zapry.R

/**
 * @Description: 会话分组adapter
 */
class TribeDetailAdapter(
    private var onZoneClick: ((TribeZoneItem) -> Unit),
    private var onZoneAddClick: ((TribeZoneItem) -> Unit),
    private var onChannelClick: ((TribeChannelItem) -> Unit),
    private var onZoneAction: (() -> Unit),
    private var onKeywordClick: ((String) -> Unit),
    private var onDAppClick: ((DApp) -> Unit),
    private var onMoreClick: (() -> Unit),
    private var onChannelLongClick: ((TribeChannelItem) -> Unit)
) : DelegateAdapter() {

    init {
        register(ChannelHolder(onChannelClick, onKeywordClick, onChannelLongClick))
        register(ZoneHolder(onZoneAction, onZoneClick, onZoneAddClick))
        register(CommunityHolder(onMoreClick))
        register(DAppHolder(onDAppClick))
    }


    class ChannelHolder(
        private var onChannelClick: ((TribeChannelItem) -> Unit),
        @JvmField var onKeywordClick: ((String) -> Unit),
        var onChannelLongClick: ((TribeChannelItem) -> Unit)
    ) : ViewBinder<ViewBinding, TribeChannelItem>() {
        override fun bind(binding: ViewBinding, data: TribeChannelItem) {
            val bd = binding as ItemTribeChannelBinding
            val item: TribeChannelItem = data as TribeChannelItem
            // A long press on an app room shows its recent visitors; on a chat room it hands the room's
            // conversation id to onKeywordClick (TribeChannelLongClickListener, the club page's
            // do-not-disturb choice).
            if (item.type == 2) {
                bd.root.setOnLongClickListener {
                    onChannelLongClick.invoke(item)
                    true
                }
            } else {
                bd.root.setOnLongClickListener(TribeChannelLongClickListener(this, item))
            }
            val noMessage = item.msg.message.isNullOrEmpty()
            val bottomText = if (noMessage) {
                if (item.desc.isEmpty()) {
                    if (item.type == Integer.parseInt("2")) {
                        bd.root.context.getString(R.string.tribe_chat_open_app)
                    } else {//群聊
                        bd.root.context.getString(R.string.tribe_chat_start_chatting)
                    }
                } else {
                    item.desc
                }
            } else {
                EmotionHelper.addEmotions(
                    bd.root.context,
                    SpannableStringBuilder(item.msg.message),
                    bd.tvContent.textSize
                )
            }
            bd.tvContent.text = bottomText
            val tvTitle =
                if (item.msg.message.isNullOrEmpty() && item.desc.isEmpty() && item.type == Integer.parseInt(
                        "2"
                    )
                ) {
                    item.dapp?.dappName ?: ""
                } else {
                    item.name
                }
            bd.tvTitle.text = tvTitle
            bd.tvMsgTime.text = item.msg.displayTime
            with(GlideEngine.api) {
                loadWithStyle(
                    item.icon ?: "",
                    bd.root.context,
                    bd.ivChannelIc,
                    ImageLoadStyle.TopicStyle
                )
            }
            bd.root.setOnClickListener {
                onChannelClick.invoke(item)
            }
            //未读数
            val unread = item.msg.unread

            if (unread < 0) {
                (bd.tvUnread.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.setMarginEnd(CollectionUtils2.dpToPx(15))
                    params.topMargin = CollectionUtils2.dpToPx(9)
                    bd.tvUnread.layoutParams = params
                }
            } else {
                (bd.tvUnread.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.setMarginEnd(CollectionUtils2.dpToPx(5))
                    params.topMargin = CollectionUtils2.dpToPx(5)
                    bd.tvUnread.layoutParams = params
                }
            }
            bd.tvUnread.setCount(unread)

            //免打扰标签
            val noDnd = item.noDnd
            bd.ivNoDisturb.visibility =
                if (unread == 0 && !noDnd) View.VISIBLE else View.GONE
            Logger2.log("TribeDetailAdapter", "房间：${item.name},未读数：${unread}, 免打扰：${!noDnd} ")
            // 1: sending, 3: send failed
            bd.ivMsgStatus.visibility =
                when (item.msg.msgStatus) {
                    1 -> {
                        bd.ivMsgStatus.setImageResource(R.drawable.svg_msg_sending)
                        View.VISIBLE
                    }
                    3 -> {
                        bd.ivMsgStatus.setImageResource(R.drawable.svg_msg_send_failure)
                        View.VISIBLE
                    }
                    else -> View.GONE
                }

            // 初始化最近打开展示控件
            bd.ivNoDndFlag.visibility = View.GONE
            bd.clRecentEnter.bindClick {
                onChannelClick.invoke(item)
            }
            // 给控件添加东西
            var showContent = true
            var showRecentEnter = false
            val recentEnter = item.dAppRecentEnterInfo
            if (item.type == Integer.parseInt("2")
                && recentEnter != null && recentEnter.count > 0
            ) {
                showRecentEnter = true
                showContent = false
                bd.tvAvatarCount.text = recentEnter.count.toString()
                val adapter = bd.rvAvatars.adapter as TribeChannelAvatarsAdapter
                val datalist = recentEnter.uInfo?.mapNotNull {
                    it.avatar?.let { it1 -> AvatarItem(it1) }
                } ?: emptyList<AvatarItem>()
                adapter.setData(datalist.take(6))
            }

            bd.tvContent.visibility = if (showContent) View.VISIBLE else View.GONE
            bd.clRecentEnter.visibility = if (showRecentEnter) View.VISIBLE else View.GONE
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewBinding {
            return ItemTribeChannelBinding.inflate(inflater, parent, false)
                .also { bd ->
                    bd.rvAvatars.adapter = TribeChannelAvatarsAdapter(ChannelAvatarBinder(bd))
                    bd.rvAvatars.layoutManager = LinearLayoutManager(
                        parent.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    bd.rvAvatars.addItemDecoration(SpaceItemDecoration(CollectionUtils2.dpToPx(-4)))
                }
        }
    }

    class DAppHolder(private val onDAppClick: (DApp) -> Unit) : ViewBinder<ViewBinding, TribeDAppItem>() {
        override fun bind(binding: ViewBinding, data: TribeDAppItem) {
            val bd = binding as ItemTribeOpenDappBinding
            val item: TribeDAppItem = data as TribeDAppItem
            Log.d(
                "TribeDetailAdapter",
                "onBindViewHolder() called with: bd = $bd, data = $item"
            )
            bd.tvDappIntroduce.text = item.desc
            bd.btnOpenDapp.bindClick {
                onDAppClick(DApp(dappId = item.dAppId, dappDesc = item.desc, dappLogo = item.logo, dappName = item.name, dappUrl = item.url))
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewBinding = ItemTribeOpenDappBinding.inflate(inflater, parent, false)
    }

    class CommunityHolder(
        private val onMoreClick: () -> Unit,
    ) : ViewBinder<ViewBinding, TribeCommunityItem>() {


        override fun bind(binding: ViewBinding, data: TribeCommunityItem) {
            val bd = binding as ItemTribeCommunityBinding
            val item: TribeCommunityItem = data as TribeCommunityItem

            bd.root.bindClick { onMoreClick() }
            item.avatars?.takeIf { it.isNotEmpty() }?.let {
                bd.loopAvatar.setAvatarList(it)
                // start scrolling once there are at least two avatars
                val loopAvatar = bd.loopAvatar
                if (!loopAvatar.isScrolling && loopAvatar.avatarList.size >= 2) {
                    loopAvatar.isScrolling = true
                    loopAvatar.startScroll()
                }
            }
            item.dynamicUnread?.takeIf { it != 0 }?.let {
                Logger2.log("TribeDetailAdapter", "有动态未读数 = $it")
                val visibility = if (it > 0) View.VISIBLE else View.GONE
                bd.tvDynamicUnread.visibility = visibility
                bd.tvMoreDynamic.visibility =
                    if (it == 0) View.VISIBLE else View.GONE
                (bd.tvDynamicUnread.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.setMarginEnd(CollectionUtils2.dpToPx(5))
                    bd.tvDynamicUnread.layoutParams = params
                }
                bd.tvDynamicUnread.setCount(it)
            } ?: run {
                bd.ivMoreTribeDynamic.visibility = View.VISIBLE
                bd.tvPosts.visibility = View.GONE
                Logger2.log("TribeDetailAdapter", "没有动态未读数 = ${item.dynamicUnread}")
            }

            bd.tvDynamic.text = item.dynamicDesc
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewBinding = ItemTribeCommunityBinding.inflate(inflater, parent, false)
    }

    class ZoneHolder(
        private var onZoneAction: (() -> Unit),
        private var onZoneClick: ((TribeZoneItem) -> Unit),
        private var onZoneAddClick: (TribeZoneItem) -> Unit
    ) : ViewBinder<ViewBinding, TribeZoneItem>() {
        private val mainValue = Integer.parseInt("1")

        override fun bind(binding: ViewBinding, data: TribeZoneItem) {
            val bd = binding as ItemTribeZoneBinding
            val item = data as TribeZoneItem
            bd.tvZoneName.text = item.name
            val isHas = item.tribeAccess?.access?.m_main == mainValue
            if (isHas) {
                bd.ivAddChannel.visibility = View.VISIBLE
            }
            if (item.expand) {
                bd.ivExpandArrow.setImageResource(R.drawable.svg_arrow_down)
            } else {
                bd.ivExpandArrow.setImageResource(R.drawable.svg_tribe_next)
            }
            bd.clChannel.setOnClickListener(object: SafeClickListener(){
                override fun onSafeClick(v: View?) {
                    if (item.isShow != "1") { // a group without a folding header (TribeDetail.Zone.zoneType)
                        onZoneAction.invoke()
                        return
                    }
                    if (item.channels.isNotEmpty()) {
                        item.expand = !item.expand
                        if (item.expand) {
                            bd.ivExpandArrow.setImageResource(R.drawable.svg_arrow_down)
                        } else {
                            bd.ivExpandArrow.setImageResource(R.drawable.svg_tribe_next)
                        }
                        onZoneClick.invoke(item)
                    }
                }
            })

            bd.ivAddChannel.bindClick {
                onZoneAddClick.invoke(item)
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewBinding {
            return ItemTribeZoneBinding.inflate(inflater, parent, false).apply {
                clChannel.setOnLongClickListener(TextSelectLongClickListener())
            }
        }
    }

}
