package unnamed

/** UI event: the chat picker's "my groups" row was tapped: the host opens the groups screen. */
class BackToHomePageWithOpenGroupList : AbstractPlaceholderAdapter()
