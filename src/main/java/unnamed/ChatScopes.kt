package unnamed

import kotlinx.coroutines.CoroutineScope

/** The chat's background scope: the voice player downloads attachments in it. */
object ChatScopes : CoroutineScope by DefaultCoroutineScope
