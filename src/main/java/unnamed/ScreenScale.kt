package unnamed

/** How a video is fitted into its view (see [ScreenScaler]). */
enum class ScreenScale {
    Adaptive,
    Original,
    Ratio16To9,
    Ratio3To4,
    Stretch,
    CenterCrop;

    companion object {
        @JvmField
        val SCREEN_SCALE_CENTER_CROP = CenterCrop
    }
}
