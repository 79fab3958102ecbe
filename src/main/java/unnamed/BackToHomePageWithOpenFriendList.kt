package unnamed

/** UI event: the chat picker's "my friends" row was tapped: the host opens the friend list. */
class BackToHomePageWithOpenFriendList : AbstractPlaceholderAdapter()
