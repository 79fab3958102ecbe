package unnamed

/** UI event: the chat picker's "my tribes" row was tapped: the host opens the tribe room picker. */
class BackToHomePageWithOpenTribeList : AbstractPlaceholderAdapter()
