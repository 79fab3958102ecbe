package unnamed

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Conversation and time helpers: the kind of a conversation id, the time of a list row, and the time texts of
 * topics and comments (a relative text such as "5 minutes ago" for recent times, a date for older ones).
 */
object CloseUtil {

    /** A warning from [clazz] to the log (the image pipeline's start-up warnings go here). */
    @JvmStatic
    fun warn(clazz: Class<*>, message: String) {
        android.util.Log.w(clazz.simpleName, message)
    }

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


    /** Comment time: relative within a week, else the date (with the year only when it differs). */
    fun formatTime(context: Context, date: Date, seconds: Long): String = formatRelativeTime(context, date, seconds)

    fun formatRelativeTime(context: Context, date: Date, seconds: Long): String {
        val now = System.currentTimeMillis()
        val time = date.time
        if (now - time in 0 until DateUtils.MINUTE_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.SECOND_IN_MILLIS).toString()
        }
        if (now - time in 0 until DateUtils.WEEK_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString()
        }
        return formatDateTime(context, date, false)
    }

    /** The date and time; with [withYear] or when the year differs from this one, the year too. */
    fun formatDateTime(context: Context, date: Date, withYear: Boolean): String {
        val cal = Calendar.getInstance()
        val thisYear = cal.get(Calendar.YEAR)
        cal.time = date
        val pattern = if (withYear || cal.get(Calendar.YEAR) != thisYear) "yyyy-MM-dd HH:mm" else "MM-dd HH:mm"
        return DateFormat.format(pattern, date).toString()
    }

    /** Whether [date] falls in the current year. */
    fun isSameYear(date: Date): Boolean =
        Calendar.getInstance().get(Calendar.YEAR) == Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)
}
