package unnamed

/** [dp] density-independent pixels in screen pixels, rounded. */
fun dp2px(dp: Int): Int = CollectionUtils2.dp2px(dp)

/** This many dp in screen pixels (e.g. `10.px`). */
val Int.px: Int get() = CollectionUtils2.dp2px(this)
