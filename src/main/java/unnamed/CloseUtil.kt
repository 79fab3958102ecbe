package unnamed

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Conversation helpers: the kind of a conversation id and the time shown beside it. */
object CloseUtil {

    /** The kind of [conversationId], from its shape as GroupTypeService reads it. */
    fun conversationKindOf(conversationId: String): ConversationKind =
        when (GroupTypeServiceHolder.instance.getSection(conversationId)) {
            ConversationType.Single -> ConversationKind.Sender
            ConversationType.Group -> ConversationKind.Group
            ConversationType.TribeChannel -> ConversationKind.Tribe
            ConversationType.System -> ConversationKind.System
            ConversationType.Admin -> ConversationKind.Private
            ConversationType.Other -> ConversationKind.Unknown
        }

    fun toConversationKind(conversationId: String): ConversationKind = conversationKindOf(conversationId)

    /**
     * The time of a list row: the clock time today, the date within this year, the full date
     * before; [withTime] adds the clock time to dates of other days.
     */
    fun formatTime(context: Context, date: Date, withTime: Boolean): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        val clock = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        val sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
        val pattern = when {
            sameYear && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) -> clock
            sameYear -> if (withTime) "MM-dd $clock" else "MM-dd"
            else -> if (withTime) "yyyy-MM-dd $clock" else "yyyy-MM-dd"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
