/*
 * Multi-type search-result list that mixes section titles, matched contacts, expand/collapse rows
 * and matched chat messages. The constructor registers one view binder per row kind with the
 * DelegateAdapter base, and hands each binder the caller's click callback. Each binder is typed by
 * the item class it draws. The companion's highlightKeyword colours the first case-insensitive
 * match of the search keyword, and both the contact rows and the message rows use it. The three
 * expand rows read a boolean flag from their item and report the opposite value when clicked, so
 * the caller can toggle that section and rebind.
 */
package unnamed

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemChatHistoryListBinding
import com.briberex.mimolite.message.databinding.ItemContactMsgTitleBinding
import com.briberex.mimolite.message.databinding.ItemMoreSearchResultBinding
import com.briberex.mimolite.message.databinding.ItemSearchResultFriendBinding
import com.briberex.mimolite.message.entity.ContactTitleItem
import com.briberex.mimolite.message.entity.LocalContactListEntity
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem
import com.briberex.mimolite.sdk.im.constant.ConversationType
import social.cyberflow.zapry.R

/**
 * 搜索结果适配器
 */
class SearchContactAndMsgAdapter(
    onClickChatItem: (LocalContactListEntity) -> Unit,
    onClickShowMoreFriend: (Boolean) -> Unit,
    onClickShowMoreGroup: (Boolean) -> Unit,
    onClickMoreChatHistory: (Boolean) -> Unit,
    onClickChatHistoryItem: ((BaseConversationListItem.ChatHistoryItem) -> Unit)?,
) : DelegateAdapter() {

    /**
     * Six binders are registered, one per row kind. The three expand rows share a layout but are
     * told apart by their item types: BooleanItem, ToggleItem and CheckableItem.
     */
    init {
        register(ContactTitleDelegate())
        register(FriendSearchDelegate(onClickChatItem))
        register(MoreFriendDelegate(onClickShowMoreFriend))
        register(MoreGroupDelegate(onClickShowMoreGroup))
        register(MoreChatHistoryDelegate(onClickMoreChatHistory))
        register(ChatHistoryDelegate(onClickChatHistoryItem))
    }


    companion object SearchUtils {
        /**
         * 高亮关键字
         */
        fun highlightKeyword(fullText: String, keyword: String): SpannableStringBuilder {
            // Works on a mutable copy, so the span is attached without changing fullText.
            val spannableString = SpannableStringBuilder(fullText)
            // The match is found ignoring case on the original text, so "ALI" is found in "Alice";
            // only the first occurrence is coloured.
            val index = fullText.indexOf(keyword, ignoreCase = true)
            // When the keyword is absent, the text comes back without any span.
            if (index != -1) {
                // The end comes from the original keyword length, so with keyword "ab" found at 3
                // the span covers 3 to 5.
                val endIndex = index + keyword.length
                // The colour is read from resources on each call. EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge out of the highlight.
                spannableString.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.blue_4th)),
                    index,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return spannableString
        }
        /**
         * Label shared by every collapsed expand row.
         */
        fun getViewMoreText() = ResourceUtils.getString(R.string.discover_view_more)
    }


    //联系人标题
    class ContactTitleDelegate : ViewBinder<ItemContactMsgTitleBinding, ContactTitleItem>() {

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemContactMsgTitleBinding {
            return ItemContactMsgTitleBinding.inflate(inflater, parent, false)
        }

        override fun bind(binding: ItemContactMsgTitleBinding, item: ContactTitleItem) {
            binding.tvTitle.text = item.title
        }
    }



    /**
     * Draws one matched contact: the highlighted nickname, the avatar, and a click that hands the
     * whole entity to the caller.
     */
    class FriendSearchDelegate(
        private val onChatItemClick: (item: LocalContactListEntity) -> Unit,
    ) :
        ViewBinder<ItemSearchResultFriendBinding, LocalContactListEntity>() {

        override fun bind(binding: ItemSearchResultFriendBinding, item: LocalContactListEntity) {
            //关键字高亮
            val nick = if (item.nick.contains(item.keyword, true)) {
                SearchUtils.highlightKeyword(item.nick, item.keyword)
            } else {
                SpannableString(item.nick)
            }

            binding.tvName.text = nick

            // A null avatar is replaced by an empty source rather than passed through.
            GlideEngine.api.loadDefault(
                host = binding.root.context,
                source = item.avatar ?: "",
                targetIv = binding.ivAvatar,
            )

            // The click is rebound on every bind, so a recycled row reports the item it now shows.
            ViewClickBinder.bind({
                onChatItemClick(item)
            }, binding.root)

        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSearchResultFriendBinding {
            // Avatar styling is the same for every row, so it is set once when the view is created
            // instead of on every bind.
            return ItemSearchResultFriendBinding.inflate(inflater, parent, false).apply {
                ivAvatar.strokeInView =
                    StrokeInfo(
                        color = ResourceUtils.getColor(R.color.white_12th),
                        width = 0.5f * Resources.getSystem().displayMetrics.density
                    )
                ivAvatar.roundCorner = 100.dp
            }
        }
    }


    /**
     * Expand/collapse row for the friend section, driven by BooleanItem.checked.
     */
    class MoreFriendDelegate(private val onShowMoreFriendClick: (Boolean) -> Unit) :
        ViewBinder<ItemMoreSearchResultBinding, BooleanItem>() {
        override fun bind(binding: ItemMoreSearchResultBinding, item: BooleanItem) {
            // Unchecked means collapsed and shows a down arrow with the view-more label. Checked
            // shows an up arrow with the retract label. Both branches set both views, so a
            // recycled row never keeps the other state's icon.
            if (!item.checked) {
                binding.ivArrow.setImageDrawable(binding.root.context.getDrawable(R.drawable.svg_arrow_down_gray))
                binding.tvExtendMore.text = SearchUtils.getViewMoreText()
            }
            else {
                binding.ivArrow.setImageDrawable(binding.root.context.getDrawable(R.drawable.svg_arrow_up_gray))
                binding.tvExtendMore.text = ResourceUtils.getString(R.string.community_retract)
            }

            ViewClickBinder.bind({
                // Reports the requested new state. For example, a collapsed row with checked false
                // sends true.
                onShowMoreFriendClick.invoke(!item.checked)
            }, binding.root)

        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMoreSearchResultBinding {
            return ItemMoreSearchResultBinding.inflate(inflater, parent, false)
        }
    }


    /**
     * Behaves like MoreFriendDelegate for the group section, but reads ToggleItem.isChecked.
     */
    class MoreGroupDelegate(private val onShowMoreGroupClick: (Boolean) -> Unit) :
        ViewBinder<ItemMoreSearchResultBinding, ToggleItem>() {
        override fun bind(binding: ItemMoreSearchResultBinding, item: ToggleItem) {
            if (!item.isChecked) {
                binding.ivArrow.setImageDrawable(binding.root.context.getDrawable(R.drawable.svg_arrow_down_gray))
                binding.tvExtendMore.text = SearchUtils.getViewMoreText()
            }
            else {
                binding.ivArrow.setImageDrawable(binding.root.context.getDrawable(R.drawable.svg_arrow_up_gray))
                binding.tvExtendMore.text = ResourceUtils.getString(R.string.community_retract)
            }

            ViewClickBinder.bind({
                onShowMoreGroupClick.invoke(!item.isChecked)
            }, binding.root)

        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMoreSearchResultBinding {
            return ItemMoreSearchResultBinding.inflate(inflater, parent, false)
        }
    }


    /**
     * Same pattern for the chat-history section, reading CheckableItem.selected. Its callback is a
     * public property.
     */
    class MoreChatHistoryDelegate(val onMoreChatHistoryClick: (Boolean) -> Unit) :
        ViewBinder<ItemMoreSearchResultBinding, CheckableItem>() {
        override fun bind(binding: ItemMoreSearchResultBinding, item: CheckableItem) {
            if (!item.selected) {
                binding.ivArrow.setImageDrawable(binding.root.context.getDrawable(R.drawable.svg_arrow_down_gray))
                binding.tvExtendMore.text = SearchUtils.getViewMoreText()
            }
            else {
                binding.ivArrow.setImageDrawable(binding.root.context.getDrawable(R.drawable.svg_arrow_up_gray))
                binding.tvExtendMore.text = ResourceUtils.getString(R.string.community_retract)
            }

            ViewClickBinder.bind({
                onMoreChatHistoryClick.invoke(!item.selected)
            }, binding.root)

        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMoreSearchResultBinding {
            return ItemMoreSearchResultBinding.inflate(inflater, parent, false)
        }
    }


    /**
     * Draws one matched message row: the name, the highlighted message with emoji, an optional
     * time and an avatar chosen by conversation type.
     */
    class ChatHistoryDelegate(private val onItemClick: ((item: BaseConversationListItem.ChatHistoryItem) -> Unit)?) :
        ViewBinder<ItemChatHistoryListBinding, BaseConversationListItem.ChatHistoryItem>() {
        override fun bind(binding: ItemChatHistoryListBinding, item: BaseConversationListItem.ChatHistoryItem) {
            val context = binding.root.context

            binding.tvName.text = item.name

            // messageForDisplay is flattened to a String first, so any spans it carried are
            // dropped before the keyword colour is added.
            val description: CharSequence = SearchUtils.highlightKeyword(item.messageForDisplay.toString(), item.keyword)
            // Emoji replacement runs after highlighting, on a fresh builder, and uses the message
            // view's text size.
            binding.tvMessage.text = EmotionHelper.addEmotions(context, SpannableStringBuilder(description), binding.tvMessage.textSize)

            // The time is hidden on unpinned rows and shown again on pinned rows, so a reused view
            // shows it when bound to a pinned item.
            if (!item.pinned) {
                binding.tvTime.visibility = View.GONE
            }
            else {
                binding.tvTime.visibility = View.VISIBLE
                binding.tvTime.text = item.displayTime
            }

            // Group conversations get the group placeholder. Every other type gets the user
            // placeholder.
            val avatarRes = if (item.conversationType == ConversationType.GROUP) {
                R.drawable.ic_avatar_default_group
            }
            else {
                R.drawable.ic_user_default_avatar
            }
            // The placeholder is shown at once, replacing a recycled row's picture, before the
            // remote load starts.
            binding.ivAvatar.setImageResource(avatarRes)
            GlideEngine.api.loadWithStyle(
                context,
                item.avatar,
                binding.ivAvatar,
                ImageLoadStyle.PlaceholderStyle(avatarRes)
            )

            ViewClickBinder.bind({
                // The callback is optional. When it is null, the row still takes clicks but does
                // nothing.
                onItemClick?.invoke(item)
            }, binding.root)
        }

        /**
         * Uses the same avatar stroke and rounding as the contact row.
         */
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemChatHistoryListBinding {
            return ItemChatHistoryListBinding.inflate(inflater, parent, false).apply {
                ivAvatar.strokeInView =
                    StrokeInfo(
                        color = ResourceUtils.getColor(R.color.white_12th),
                        width = 0.5f * Resources.getSystem().displayMetrics.density
                    )
                ivAvatar.roundCorner = 100.dp
            }
        }

    }


}
