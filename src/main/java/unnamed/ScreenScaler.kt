/*
 * Sizes a TextureView from the video's width and height according to the chosen scale mode.
 * onMeasure swaps the measure specs when the view is rotated by 90 or 270 degrees, takes default
 * sizes from the video size and the specs, then applies the mode. setScreenScale stores a new mode
 * and requests layout so that onMeasure runs again. Assigning videoWidth or videoHeight does not
 * request layout, and zero values make CenterCrop and Adaptive keep the default sizes.
 */
package unnamed

import android.content.Context
import android.view.TextureView
import android.view.View

class ScreenScaler(context: Context) : TextureView(context) {

    @JvmField
    var videoWidth: Int = 0
    @JvmField
    var videoHeight: Int = 0

    @JvmField
    var screenScale: ScreenScale = ScreenScale.Adaptive

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec

        // At a quarter turn the view's width lies along the parent's height, so the two specs
        // trade places before measuring.
        if (rotation == 90f || rotation == 270f) {
            val temp = widthMeasureSpec
            widthMeasureSpec = heightMeasureSpec
            heightMeasureSpec = temp
        }
        // getDefaultSize returns the video size under UNSPECIFIED and the spec size otherwise;
        // these values seed every mode.
        val defaultWidth = View.getDefaultSize(videoWidth, widthMeasureSpec)
        val defaultHeight = View.getDefaultSize(videoHeight, heightMeasureSpec)
        var width = defaultWidth
        var height = defaultHeight

        when (screenScale) {
            // Uses the video's own size and ignores the specs, giving 0x0 until the video size is
            // set.
            ScreenScale.Original -> {
                width = videoWidth
                height = videoHeight
            }

            ScreenScale.Ratio16To9 -> {
                // Integer division truncates before scaling: a width of 1080 gives 1080/16*9 =
                // 67*9 = 603. If that height does not fit, the width is derived from the available
                // height instead.
                height = defaultWidth / 16 * 9
                if (defaultHeight <= height) {
                    width = defaultHeight / 9 * 16
                    height = defaultHeight
                } else {
                    width = defaultWidth
                }
            }

            ScreenScale.Ratio3To4 -> {
                height = defaultWidth / 4 * 3
                if (defaultHeight <= height) {
                    width = defaultHeight / 3 * 4
                    height = defaultHeight
                } else {
                    width = defaultWidth
                }
            }

            ScreenScale.Stretch -> {
                width = View.MeasureSpec.getSize(widthMeasureSpec)
                height = View.MeasureSpec.getSize(heightMeasureSpec)
            }
            ScreenScale.CenterCrop -> if (videoWidth > 0 && videoHeight > 0) {
                // Cross-multiplying compares aspect ratios without division, and the larger side
                // grows so the result covers the box. For example, a 1920x1080 video in a
                // 1080x1080 box gives width 1920*1080/1080 = 1920, which is wider than the box.
                if (videoWidth * height > width * videoHeight) {
                    width = videoWidth * height / videoHeight
                } else {
                    height = videoHeight * width / videoWidth
                }
            }

            ScreenScale.Adaptive -> if (videoWidth > 0 && videoHeight > 0) {
                val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
                val widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec)
                val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
                val heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec)

                if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                    // the size is fixed
                    width = widthSpecSize
                    // With both sides fixed, one side shrinks to match the video's ratio. For
                    // example, a 1080x1920 box and a 1920x1080 video give 1920*1920 > 1080*1080,
                    // so height becomes 1080*1080/1920 = 607.
                    height = heightSpecSize
                    // adjust size based on aspect ratio
                    if (videoWidth * height < width * videoHeight) {
                        width = height * videoWidth / videoHeight
                    } else if (videoWidth * height > width * videoHeight) {
                        height = width * videoHeight / videoWidth
                    }
                } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                    // only the width is fixed, adjust the height to match aspect ratio if possible
                    width = widthSpecSize
                    height = width * videoHeight / videoWidth
                    // The AT_MOST cap can break the ratio; under UNSPECIFIED the computed height
                    // is kept.
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        // couldn't match aspect ratio within the constraints
                        height = heightSpecSize
                    }
                } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                    // only the height is fixed, adjust the width to match aspect ratio if possible
                    height = heightSpecSize
                    width = height * videoWidth / videoHeight
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        // couldn't match aspect ratio within the constraints
                        width = widthSpecSize
                    }
                } else  // neither the width nor the height are fixed, try to use actual video size
                {
                    // The height cap runs before the width cap, and the width cap only lowers
                    // height further, so a frame too large in both directions ends up within both
                    // limits.
                    width = videoWidth
                    height = videoHeight
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        // too tall, decrease both width and height
                        height = heightSpecSize
                        width = height * videoWidth / videoHeight
                    }
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        // too wide, decrease both width and height
                        width = widthSpecSize
                        height = width * videoHeight / videoWidth
                    }
                }
            } else {
                // Without a known video size, the spec-derived defaults are used as they are.
                width = defaultWidth
                height = defaultHeight
            }
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Unlike assigning screenScale directly, this also requests layout so the new mode takes
     * effect.
     */
    fun setScreenScale(type: ScreenScale) {
        screenScale = type
        requestLayout()
    }
}
