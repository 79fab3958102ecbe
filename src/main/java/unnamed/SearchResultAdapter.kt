package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.briberex.mimolite.common.entity.GalleryMediaItem
import com.briberex.mimolite.common.util.GalleryUtils
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.ItemMoreResultBinding
import com.briberex.mimolite.community.databinding.ItemNoSearchResultBinding
import com.briberex.mimolite.community.databinding.ItemSearchResultClubBinding
import com.briberex.mimolite.community.databinding.ItemSearchResultDappBinding
import com.briberex.mimolite.community.databinding.ItemSearchResultMarketBinding
import com.briberex.mimolite.community.databinding.ItemSearchResultTitleBinding
import com.briberex.mimolite.community.databinding.ItemSearchResultTopicBinding
import com.briberex.mimolite.community.widget.PictureGridLayout
import java.math.BigDecimal
import java.util.Date
import social.cyberflow.zapry.R

class SearchResultAdapter(onMoreClick : (Int) -> Unit) : BaseMultiItemAdapter<BaseResultItem>(emptyList()) {

    init {
        // Each registered type number must match what the listener returns for an item, or the
        // item gets bound by the wrong delegate.
        onItemViewType(ItemViewTypeListener())
        addItemType(0, TitleItemDelegate())
        addItemType(1, MoreItemDelegate(onMoreClick))
        addItemType(2, MarketItemDelegate())
        addItemType(3, DappItemDelegate())
        addItemType(4, ClubItemDelegate())
        addItemType(5, TopicItemDelegate())
        addItemType(6, EmptyItemDelegate())
    }

    class TitleItemDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<BaseResultItem, TitleItemDelegate.TitleViewHolder> {

        class TitleViewHolder(val binding: ItemSearchResultTitleBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TitleViewHolder =
            TitleViewHolder(
                ItemSearchResultTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        override fun onBind(holder: TitleViewHolder, position: Int, item0: BaseResultItem?) { val item = item0 as HeaderItem?
            item?.let {
                holder.binding.tvSearchResultTitle.text = it.title
            }
        }

    }

    class MarketItemDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<BaseResultItem, MarketItemDelegate.MarketViewHolder> {
        class MarketViewHolder(val binding: ItemSearchResultMarketBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MarketViewHolder = MarketViewHolder(
            ItemSearchResultMarketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBind(holder: MarketViewHolder, position: Int, item0: BaseResultItem?) { val item = item0 as TextItem?
            item?.let {
                holder.binding.apply {
                    tvMarketName.text =
                        HighlightHelper.highlightKeyword(item.name?:"")
                    tvMarketTips.text = "Vol $${
                        QuotationFormatUtil.formatMagnitude(
                            root.context,
                            item.volume?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                            2
                        )
                    }"
                    tvPrice.text= item.price.toString()
                    tvPriceChangeRate.text= item.changeRate

                    GlideEngine.instance.loadImage(
                        root.context, item.icon.orEmpty(), ivMarketIcon
                    )
                    root.onClick {
                        item.goTo()
                    }
                    // The divider is hidden only when this row's adapter position equals
                    // dividerPosition. A null dividerPosition always leaves it shown.
                    vDivider.isVisible =
                        !(item.dividerPosition != null && holder.adapterPosition == item.dividerPosition)
                }
            }
        }

    }

    class DappItemDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<BaseResultItem, DappItemDelegate.DappViewHolder> {
        class DappViewHolder(val binding: ItemSearchResultDappBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DappViewHolder = DappViewHolder(
            ItemSearchResultDappBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBind(holder: DappViewHolder, position: Int, item0: BaseResultItem?) { val item = item0 as ImageItem?
            item?.let {
                holder.binding.apply {
                    tvName.text = HighlightHelper.highlightKeyword(item.name?:"")
                    tvTips.text = HighlightHelper.highlightKeyword(item.tips?:"")

                    GlideEngine.instance.loadImage(
                        root.context, item.icon.orEmpty(), ivIcon
                    )
                    root.onClick {
                        item.goTo()
                    }

                }

            }
        }

    }

    class ClubItemDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<BaseResultItem, ClubItemDelegate.ClubViewHolder> {
        class ClubViewHolder(val binding: ItemSearchResultClubBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ClubViewHolder = ClubViewHolder(
            ItemSearchResultClubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBind(holder: ClubViewHolder, position: Int, item0: BaseResultItem?) { val item = item0 as VideoItem?
            item?.let {
                holder.binding.apply {
                    // toString() turns a null name into the text "null". Other rows use an empty
                    // fallback instead.
                    tvName.text = HighlightHelper.highlightKeyword(item.name.toString())
                    tvDesc.text = HighlightHelper.highlightKeyword(
                        if (!item.intro.isNullOrEmpty()) item.intro
                        else ResourceUtils.getString(R.string.tribe_no_intro)
                    )
                    tvAvatarCount.text = item.memberCount.toString()

                    GlideEngine.instance.loadImage(
                        root.context, item.icon.orEmpty(), ivIcon
                    )
                    root.onClick {
                        item.goTo()
                    }
                    vDivider.isVisible =
                        !(item.dividerPosition != null && holder.adapterPosition == item.dividerPosition)
                }
            }
        }

    }

    class MoreItemDelegate(private val onItemClick : (Int) -> Unit) : BaseMultiItemAdapter.OnMultiItemAdapterListener<BaseResultItem, MoreItemDelegate.MoreViewHolder> {
        class MoreViewHolder(val binding: ItemMoreResultBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MoreViewHolder = MoreViewHolder(
            ItemMoreResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBind(holder: MoreViewHolder, position: Int, item0: BaseResultItem?) { val item = item0 as ShowMoreItem?
            item?.let {
                holder.binding.apply {
                    tvMoreSearchResult.text = item.text

                    root.onClick {
                        // The adapter's callback is passed on so that the item decides which value
                        // to report through it.
                        item.goTo(onItemClick)
                    }
                }

            }
        }

    }

    class TopicItemDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<BaseResultItem, TopicItemDelegate.TopicViewHolder> {
        class TopicViewHolder(val binding: ItemSearchResultTopicBinding) :
            RecyclerView.ViewHolder(binding.root) {

            val pictureListener: PictureGridLayout.PictureClickListener =
                object : PictureGridLayout.PictureClickListener {
                    override fun onPictureClick(
                        imageView: ImageView,
                        pictureGridLayout: PictureGridLayout?,
                        index: Int,
                        position: Int
                    ) {
                        Logger2.log("AllSearchResultAdapter", "onClick picture")
                        // The topic is read from the grid's tag rather than captured here. This
                        // way one listener per holder still sees the most recently bound item.
                        val topic = pictureGridLayout?.getTag() as? SearchResultTopic ?: return
                        val mediaList =  topic.media?.map {
                            // Only the type "video" is marked as video. Every other value,
                            // including null, is treated as an image.
                            GalleryMediaItem(it.thumb, it.url, isVideo = it.type == "video")
                        }
                        mediaList?.let { mediaList ->
                            GalleryUtils.showGallery(
                                binding.root.context,
                                ArrayList(mediaList),
                                position,
                                GalleryUtils.getChildViews(pictureGridLayout!!)
                            )
                        }
                    }
                }

        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TopicViewHolder = TopicViewHolder(
            ItemSearchResultTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBind(holder: TopicViewHolder, position: Int, item0: BaseResultItem?) { val item = item0 as SearchResultTopic?
            item?.let {
                holder.binding.apply {

                    GlideEngine.getApi().loadWithStyle(root.context, item.avatar.orEmpty(), ivAvatar, ImageLoadStyle.AvatarStyle)
                    tvName.text = HighlightHelper.highlightKeyword(item.nick.toString())
                    // cTime is in seconds, and Date needs milliseconds. For example, 1 becomes
                    // 1000.
                    tvTime.text =
                        CloseUtil.formatTime(
                            root.context,
                            Date(item.cTime * 1000L),
                            false
                        )

                    val title = item.title
                    // When there is no title, the title is hidden and the content gets a larger
                    // top gap of 10dp instead of 4dp. Both branches must set the padding, because
                    // the view may be recycled.
                    if (TextUtils.isEmpty(title)) {
                        tvTitle.isVisible = false
                        tvContent.setPadding(0, CollectionUtils2.dp2px(10), 0, 0)
                    } else {
                        tvTitle.isVisible = true
                        tvTitle.text = HighlightHelper.highlightKeyword(
                            title ?: ""
                        )
                        tvContent.setPadding(0, CollectionUtils2.dp2px(4), 0, 0)
                    }

                    val content = item.content
                    if (TextUtils.isEmpty(content)) {
                        tvContent.isVisible = false
                    } else {
                        tvContent.isVisible = true
                        tvContent.text = HighlightHelper.highlightKeyword(
                            content ?: ""
                        )
                    }

                    // The grid is tagged with its topic so that pictureListener can read the media
                    // back on a click. Without the tag, the click handler returns early.
                    pictureGridlayout.tag = item
                    val mediaList = item.media

                    if (!mediaList.isNullOrEmpty()) {
                        val spaceBetweenRatio = 1.0f
                        // Four or more items are laid out by hand in a four-column grid. At most
                        // four cells are ever added, and the fourth one shows the total count.
                        if (mediaList.size >= 4) {
                            // Lays out up to four square pictures in a four-column grid
                            val context = root.context
                            // Views from an earlier item must be removed first, because recycled
                            // holders reuse the same grid. Without this, cells would pile up
                            // across binds.
                            pictureGridlayout.removeAllViews()
                            val size = mediaList.size
                            pictureGridlayout.columnCount = 4
                            val widthPixels = context.resources.displayMetrics.widthPixels
                            val leftMargin = context.resources.getDimension(R.dimen.topic_title_leftmargin).toInt()
                            val spacing = context.resources.getDimension(R.dimen.picture_item_spacing).toInt()
                            // The screen width, minus both left margins and the three gaps between
                            // columns, is shared evenly across the four columns. The result is the
                            // side length of each square cell.
                            val itemSize = (widthPixels
                                    - context.resources.getDimension(R.dimen.grid_picture_margin_left).toInt() - leftMargin
                                    - (pictureGridlayout.columnCount - 1) * spacing) / pictureGridlayout.columnCount
                            // Inside the branch where size is at least four, both of these checks
                            // are always true. The single-picture and empty branches cannot be
                            // reached from here.
                            if (size != 0) {
                                if (size != 1) {
                                    pictureGridlayout.visibility = View.VISIBLE
                                    val count = Math.min(size, 4)
                                    for (index in 0 until count) {
                                        val bean = mediaList[index]
                                        val itemView = pictureGridlayout.obtainImageView(context)
                                        val params = GridLayout.LayoutParams()
                                        params.width = itemSize
                                        params.height = itemSize
                                        val itemParams = GridLayout.LayoutParams(params)
                                        // Only cells after the first one in a row get a left gap,
                                        // and only cells from the second row on get a top gap.
                                        // Since at most four cells are added, the top-gap check
                                        // never fires.
                                        if (index % pictureGridlayout.columnCount != 0) {
                                            itemParams.leftMargin = spacing
                                        }
                                        if (index >= pictureGridlayout.columnCount) {
                                            itemParams.topMargin = spacing
                                        }
                                        pictureGridlayout.addView(itemView, itemParams)
                                        // Only the last visible cell shows the count, and only
                                        // when some items are hidden. It shows the full total, not
                                        // the number left over.
                                        if (index == 3 && size > 4) {
                                            itemView.showCount(size)
                                        } else {
                                            itemView.hideCount()
                                        }
                                        GlideEngine.getApi().loadWithStyle(context, bean.thumbOrUrl(), itemView.imageView(), ImageLoadStyle.PlainStyle)
                                        itemView.videoIcon().visibility = if (bean.isVideo) View.VISIBLE else View.GONE
                                        // The tag records the cell index for the grid's click
                                        // handler. The grid receives every picture click as the
                                        // listener.
                                        itemView.imageView().tag = index
                                        itemView.imageView().setOnClickListener(pictureGridlayout)
                                    }
                                } else {
                                    pictureGridlayout.visibility = View.VISIBLE
                                    val bean = mediaList[0]
                                    val itemView = PictureItemView(context)
                                    val params = GridLayout.LayoutParams()
                                    params.width = itemSize
                                    params.height = itemSize
                                    pictureGridlayout.addView(itemView, GridLayout.LayoutParams(params))
                                    GlideEngine.getApi().loadWithStyle(context, bean.url, itemView.imageView(), ImageLoadStyle.PlainStyle)
                                    itemView.videoIcon().visibility = if (bean.isVideo) View.VISIBLE else View.GONE
                                    itemView.imageView().tag = 0
                                    itemView.imageView().setOnClickListener(pictureGridlayout)
                                }
                            } else {
                                pictureGridlayout.visibility = View.GONE
                            }
                        } else {
                            // With fewer than four items, the shape of the first item alone picks
                            // the layout. A ratio above 1.0 gives type 1, and anything else gives
                            // type 2.
                            val type = if (mediaList.first().aspectRatio > spaceBetweenRatio) 1 else 2
                            pictureGridlayout.visibility = View.VISIBLE
                            pictureGridlayout.bindPictures(
                                root.context,
                                mediaList,
                                type
                            )
                        }
                    } else {
                        pictureGridlayout.visibility = View.GONE
                    }

                    // The listener is set on every bind, even when there is no media, so it stays
                    // attached to recycled grids.
                    pictureGridlayout.setOnPictureClickListener(holder.pictureListener)

                    root.onClick {
                        item.goTo()
                    }
                }

            }
        }

    }

    class EmptyItemDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<BaseResultItem, EmptyItemDelegate.EmptyViewHolder> {
        class EmptyViewHolder(binding: ItemNoSearchResultBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyViewHolder = EmptyViewHolder(
            ItemNoSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        /**
         * Nothing is bound here, because the empty-result row has no item data.
         */
        override fun onBind(holder: EmptyViewHolder, position: Int, item0: BaseResultItem?) { val item = item0 as UnknownItem?
        }

    }

    object HighlightHelper {
        fun highlightKeyword(text: String): SpannableString {
            // Each <em>…</em> pair is removed and its inner text coloured. Matches come from the
            // original text, so their positions must be moved back by the tag characters already
            // removed before them.
            val regex = Regex("<em>(.*?)</em>")
            val matchResults = regex.findAll(text)
            var offset = 0
            val highlightColor = ResourceUtils.getColor(R.color.blue_4th) // 高亮颜色

            // "$1" keeps only the captured inner text, so the string shown is the original with
            // the tags removed. The spans are then placed on this shorter string.
            val result = regex.replace(text, "\$1")
            val spannableString = SpannableString(result)

            matchResults.forEach { match ->
                val keyword = match.groupValues[1]
                // The match ranges are read lazily from the original text, but the spans are set
                // on the string with the tags removed. Only the running offset links the two.
                val start = match.range.first - offset // 调整位置
                val end = start + keyword.length

                // 应用染色
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    start,
                    end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 更新偏移量
                offset += match.value.length - keyword.length
            }

            return spannableString
        }


    }

}
