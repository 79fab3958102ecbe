package unnamed

/** The place of one "@name" mention in the chat input's text: [start] inclusive, [end] exclusive. */
class MentionSpan(var start: Int, var end: Int)
