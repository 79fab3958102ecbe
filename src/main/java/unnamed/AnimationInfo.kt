package unnamed

/** What an animation player reports about the playing animation to its [AnimationCallback]. */
class AnimationInfo
