/*
 * Lays out a topic's pictures and videos in a GridLayout. One item gets a single view sized from
 * its aspect ratio. Two or four items form a two-column grid of square cells, and other counts use
 * three columns. Margins are read from dimension resources in init, and bindPictures rebuilds
 * every child on each call. Each image view is tagged with its index and sends taps to this
 * layout's onClick. onClick passes that index, together with the layout's own tag, to the
 * PictureClickListener.
 */
package com.briberex.mimolite.community.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Pair
import android.view.View
import android.view.WindowManager
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.briberex.mimolite.common.entity.http.response.community.MediaBean
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import java.util.LinkedList
import social.cyberflow.zapry.R
import unnamed.CollectionUtils2
import unnamed.MapFactory
import unnamed.PictureItemView

class PictureGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) :
    GridLayout(context, attrs), View.OnClickListener {
    /**
     * This is an optional pool polled by obtainImageView, so only the multi-item path reuses views
     * from it. The single-item path always creates a new PictureItemView.
     */
    var cachedImageViewList: LinkedList<PictureItemView>? = null
    private var pictureClickListener: PictureClickListener? = null

    /**
     * Maps imageType codes: 1 is HUG (a near full-width view using the item's ratio) and 2 is VEC
     * (a view half the screen wide). bindPictures sizes any code with no match here at 0x0.
     */
    enum class ImgTypeEnum(val raw: Int) {
        HUG(1),
        VEC(2)
    }

    /**
     * These defaults are replaced in init by the topic_griditem dimension resources.
     */
    private var leftMargin: Int = 6
    private var topMargin: Int = 6

    init {
        // The layout needs an Activity context. Any other Context makes this cast throw during
        // construction.
        val windowManager = (context as Activity).windowManager
        leftMargin = context.resources
            .getDimension(R.dimen.topic_griditem_leftmargin).toInt()
        topMargin = context.resources
            .getDimension(R.dimen.topic_griditem_topmargin).toInt()
        var xmlMaxWidth = 0
        var maxWidth = 0
        if (attrs != null) {
            val defaultPadding = 64.0f
            val array = context.obtainStyledAttributes(attrs, R.styleable.PictureGridLayout)
            // Styleable indexes 0 and 1 are read as pixel dimensions, falling back to 64 and 12
            // when the attributes are absent.
            xmlMaxWidth = array.getDimension(0, defaultPadding).toInt()
            val defaultParentPadding = 12.0f
            maxWidth = array.getDimension(1, defaultParentPadding).toInt()
            array.recycle()
        }
        var itemWidth = (windowManager.defaultDisplay.width - xmlMaxWidth - maxWidth - leftMargin * 2) / 3
        rowCount = 3
    }

    /**
     * A pooled view is returned as it is. Only a newly created view has its scale type set to
     * CENTER_CROP here.
     */
    fun obtainImageView(context: Context): PictureItemView {
        var imageView = cachedImageViewList?.poll()
        if (imageView == null) {
            imageView = PictureItemView(context)
            imageView.imageView.scaleType =
                ImageView.ScaleType.CENTER_CROP
        }
        return imageView
    }


    fun bindPictures(context: Context, medias: List<MediaBean>?, imageType: Int?) {
        removeAllViews()
        val picCount = medias?.let { medias.size } ?: 0
        // Two and four items get two columns, so they form a 1x2 row or a 2x2 block of squares.
        // Counts of 3, 5 or more get three columns.
        columnCount = if (picCount == 2 || picCount == 4) {
            2
        } else {
            3
        }
        // A null list counts as zero items, which hides the grid with no children added.
        if (picCount == 0) {
            setVisibility(View.GONE)
        } else {
            if (picCount == 1) {
                setVisibility(View.VISIBLE)
                val item = medias!![0]
                // With one item and a null imageType, the method returns after removeAllViews. The
                // grid is then visible but empty.
                if (imageType == null) {
                    return
                }
                // Type 0 is resolved from the item: a ratio of 1.0 or more (wide or square)
                // becomes 1 (HUG), and a narrower ratio becomes 2 (VEC). Nonzero types pass
                // through unchanged.
                val imageAspectRatio = if (imageType == 0) {
                    if (item.aspectRatio >= 1.0f) 1 else 2
                } else {
                    imageType
                }
                val aspectRatio: Double = item.aspectRatio.toDouble()
                var imageWidth: Double
                var imageHeight: Double
                val displayMetrics = DisplayMetrics()
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
                val maxScreenWidth = displayMetrics.widthPixels.toDouble()
                when (ImgTypeEnum.values().find { it1 -> it1.raw == imageAspectRatio }) {
                    ImgTypeEnum.HUG -> {
                        val vedioAspectRatio =
                            if (aspectRatio > 0) aspectRatio else 1.7857142857142858 // 取item的长宽比，没有就用默认长宽比
                        // Width is the screen width minus dp(16 + 9), and height is width divided
                        // by the ratio. For example, a ratio of 2.0 makes the height half of that
                        // width.
                        imageWidth = maxScreenWidth - CollectionUtils2.dp(16 + 9)
                        imageHeight = imageWidth / vedioAspectRatio
                    }
                    ImgTypeEnum.VEC -> {
                        // The ratio is floored at 2/3, so the height never exceeds 1.5 times the
                        // width. On a 1080 px screen, a ratio of 0.5 is raised to 2/3, giving 540
                        // x 810.
                        val assessAspectRatio =
                            if (aspectRatio > 0) Math.max(aspectRatio, 2.0 / 3.0) else 0.7477477477477478
                        imageWidth = maxScreenWidth / 2
                        imageHeight = imageWidth / assessAspectRatio
                    }

                    else -> {
                        imageWidth = 0.0
                        imageHeight = 0.0
                    }
                }
                val imageView = PictureItemView(context)
                // A video ignores imageWidth and imageHeight and is sized below from the
                // resources' display metrics.
                if (item.isVideo) {
                    //计算出外层布局的宽高
                    val videoDefaultAspectRatio = 1.7857142857142858 //没有取到宽高就用默认长宽比
                    val videoAspectRatio = item.aspectRatio
                    //最大宽度
                    val maxPictureWidth =
                        context.resources.getDimension(R.dimen.topic_griditem_maxwidth)
                    val metrics = context.resources.displayMetrics
                    val halfScreenWidth = metrics.widthPixels / 2
                    val containerWidth =
                        metrics.widthPixels - (25 * metrics.density).toInt() // magic全屏支持
                    var layoutHeight = 0
                    var layoutWidth = 0
                    // The item's ratio decides the layout. Above 1, the video fills
                    // containerWidth: with 1080 px width and density 3.0, that is 1080 - 75 = 1005
                    // wide, and a 16:9 ratio gives 565 high. Otherwise, it takes half the screen.
                    val layoutWH: Pair<Int, Int>? = if (aspectRatio > 1) {
                        layoutWidth = containerWidth
                        layoutHeight =
                            (layoutWidth / (videoAspectRatio.let { if (it <= 0f) videoDefaultAspectRatio else videoAspectRatio.toDouble() })).toInt()
                        Pair<Int, Int>(layoutWidth, layoutHeight)
                    } else {//竖图
                        // A missing ratio (0 or less) uses a default, and a real one is floored at
                        // 2/3. On a 1080 px screen, a ratio of 0.5 gives 540 x 810.
                        val portraitAspectRatio =
                            if (videoAspectRatio <= 0f) 0.7477477477477478 else Math.max(
                                videoAspectRatio.toDouble(),
                                (2.0 / 3.0)
                            )
                        layoutWidth = halfScreenWidth // 竖者减半
                        layoutHeight = (layoutWidth / portraitAspectRatio).toInt()
                        Pair<Int, Int>(layoutWidth, layoutHeight)
                    }

                    val params: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(layoutWH!!.first, layoutWH!!.second)
                    // GridLayout.LayoutParams built from the LinearLayout params keep the computed
                    // width and height.
                    addView(imageView, GridLayout.LayoutParams(params))
                } else {
                    val params: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(imageWidth.toInt(), imageHeight.toInt())
                    addView(imageView, GridLayout.LayoutParams(params))
                }
                // The single-item path loads the full url, while the grid path below loads
                // thumbOrUrl().
                GlideEngine.api.loadWithStyle(
                    context,
                    item.url,
                    imageView.imageView,
                    ImageLoadStyle.GrayBgStyle
                )
                imageView.videoIconView.visibility =
                    if (item.isVideo) View.VISIBLE else View.GONE
                // onClick casts every clicked view's tag to Int. That cast needs each clickable
                // image tagged with its index, here 0.
                imageView.imageView.setTag(0)
                imageView.imageView.setOnClickListener(this)

            } else {
                setVisibility(View.VISIBLE)

                //计算出外层布局的宽高
                val estimateScreenWidth = context.resources.displayMetrics.widthPixels
                // Cell side = (screen width - gaps between columns - dp(10 + 10)) / columns. For
                // example, 1080 px, 3 columns and a 6 px margin give (1080 - 12 - dp(20)) / 3.
                val thisItemMaxWidth = (estimateScreenWidth - (columnCount - 1) * leftMargin - CollectionUtils2.dp(
                    10 + 10
                )) / columnCount
                for (i in 0 until picCount) {
                    val item = medias!![i]
                    val imageView = obtainImageView(context)
                    val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                        thisItemMaxWidth,
                        thisItemMaxWidth
                    )
                    val gridParams = GridLayout.LayoutParams(params)
                    // A left margin goes only on cells that do not start a row, and a top margin
                    // only from the second row on. Gaps therefore sit between cells, never at the
                    // edges. With 3 columns, index 3 gets only a top margin, and index 4 gets
                    // both.
                    if (i % columnCount != 0) {
                        gridParams.leftMargin =
                            leftMargin
                    }
                    if (i >= columnCount) {
                        gridParams.topMargin =
                            topMargin
                    }
                    addView(imageView, gridParams)
                    GlideEngine.api.loadWithStyle(
                        context,
                        item.thumbOrUrl(),
                        imageView.imageView,
                        ImageLoadStyle.GrayBgStyle
                    )
                    imageView.videoIconView.visibility =
                        if (item.isVideo) View.VISIBLE else View.GONE
                    imageView.imageView.setTag(i)
                    imageView.imageView.setOnClickListener(this)
                }
            }
        }
    }

    /**
     * Taps are ignored until a listener is set. The layout's own tag is passed as the third
     * argument, falling back to 0 when the tag is not an Int. The image's index is passed as the
     * fourth.
     */
    override fun onClick(v: View) {
        if (pictureClickListener != null) {
            pictureClickListener!!.onPictureClick(
                v as ImageView,
                this,
                (tag as? Int) ?: 0,
                (v.getTag() as Int)
            )
        }
    }

    fun setOnPictureClickListener(listener: PictureClickListener?) {
        pictureClickListener = listener
    }

    interface PictureClickListener {
        fun onPictureClick(
            imageView: ImageView,
            pictureGridLayout: PictureGridLayout?,
            position: Int,
            topicPosition: Int,
        )
    }


}
