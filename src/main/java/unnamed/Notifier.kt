package unnamed

import android.content.Intent

/** Posts a system notification that opens [intents] (none: the launch intent; several: a back stack). */
interface Notifier {
    fun show(title: String?, content: String, intents: Array<Intent>)
}
