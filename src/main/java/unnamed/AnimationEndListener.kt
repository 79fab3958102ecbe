package unnamed

/** Told when a view's animation has ended. */
fun interface AnimationEndListener {
    fun onAnimationEnd()
}
