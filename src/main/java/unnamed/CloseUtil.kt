package unnamed

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * Time texts of topics and comments: a relative text ("5 minutes ago") for recent times and a date
 * for older ones.
 */
object CloseUtil {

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
}
