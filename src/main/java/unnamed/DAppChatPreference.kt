package unnamed

/** One user's choices on DApp pages, by room (map id): whether the floating chat button shows (the user's [NamedRequest]). */
typealias DAppChatPreference = NamedRequest
