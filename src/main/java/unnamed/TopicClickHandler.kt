package unnamed

/** Told when a topic row's praise is toggled (topic id, author id, praised now). */
fun interface TopicClickHandler {
    fun onPraiseClick(topicId: String, dUid: String, praised: Boolean)
}
