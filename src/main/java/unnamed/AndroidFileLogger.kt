/*
 * Formats log lines and appends them to rotating files in a "logger" folder under the app's first
 * external cache directory. write() builds the text on the caller's thread and posts it as a
 * Message to LogFileWriteHandler, which does all file work on its own looper thread. The private
 * constructor means instances come only from Builder.build(), which fills in any missing date,
 * format or writer. The one Date field is reset and reused on every write call.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import com.briberex.mimolite.common.app.BaseYXApp
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Android File Logger
 */
class AndroidFileLogger private constructor(builder: Builder) : LogPrinter {

    /**
     * tag
     */
    private val tag = builder.tag
    /**
     * These `!!` hold because build() assigns a default to each field before it calls the
     * constructor.
     */
    private val date = builder.date!!
    private val dateFormat = builder.dateFormat!!
    private val writer = builder.writer!!

    override fun write(logLevel: Int, tag: String?, msg: String) {
        // Logger tag "App" with call tag "Net" gives "App-Net"; a null or empty tag, or "App"
        // itself, gives just "App".
        val formattedTag = if (tag == null || tag.isEmpty() || this.tag == tag) {
            this.tag
        } else {
            this.tag + '-' + tag
        }
        // The time is set first so that the raw epoch millis and the formatted date describe the
        // same instant.
        date.time = System.currentTimeMillis()
        val stringBuilder = StringBuilder()
        stringBuilder.append(date.time.toString())
        stringBuilder.append("\t")
        stringBuilder.append(dateFormat.format(date))
        stringBuilder.append("\t")

        // Any value other than the six android.util.Log constants, such as 0, is written as
        // "UNKNOWN".
        val level = when (logLevel) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            Log.ASSERT -> "ASSERT"
            else -> "UNKNOWN"
        }

        LogFormatter.appendHeader(stringBuilder, level, "\t", formattedTag, "\t")
        // Each line break in the message is followed by fourteen tabs, so continuation lines are
        // indented past the header columns.
        val newMsg = if (LINE_SEPARATOR != null && msg.contains(LINE_SEPARATOR)) {
            msg.replace(LINE_SEPARATOR.toRegex(), LINE_SEPARATOR + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t")
        } else msg
        val result = LogFormatter.formatLine(stringBuilder, newMsg, LINE_SEPARATOR)

        // The level goes in `what` and the text in `obj`; handleMessage reads only `obj`, so the
        // write happens later on the handler thread.
        writer.handler.let { it.sendMessage(it.obtainMessage(logLevel, result)) }
    }

    companion object {
        private val LINE_SEPARATOR = System.getProperty("line.separator")
    }

    class Builder {
        fun build(): AndroidFileLogger {
            if (date == null) {
                date = Date()
            }
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK)
            }
            if (writer == null) {
                // Each build() without a writer starts a new HandlerThread that is never quit
                // here.
                val thread = HandlerThread("tag_AndroidFileLogger")
                thread.start()
                writer = AsyncLogWriter(LogFileWriteHandler(thread.looper))
            }
            return AndroidFileLogger(this)
        }

        /**
         * tag
         */
        var tag = ""
        var date: Date? = null
        var dateFormat: SimpleDateFormat? = null
        var writer: AsyncLogWriter? = null
    }

    class LogFileWriteHandler(looper: Looper) : Handler(looper) {
        /**
         * Log directory
         */
        val logDir = BaseYXApp.getInstance().externalCacheDirs[0].absolutePath + File.separatorChar + "logger"

        /**
         * Max size of a single log file, 1M
         */
        val maxFileSize = 1024 * 1024

        /**
         * Max size of the log directory, 100M
         */
        val maxDirSize = maxFileSize * 100

        override fun handleMessage(msg: Message) {
            @Suppress("UNCHECKED_CAST")
            val text = msg.obj as String
            val dirLog = File(logDir)
            if (!dirLog.exists()) {
                dirLog.mkdirs()
            }

            // Once the folder reaches 100 MiB (104,857,600 bytes), every log is deleted at once
            // and the folder is recreated before writing.
            if (dirLog.sizeOf() >= maxDirSize) {
                dirLog.deleteRecursively()
                dirLog.mkdirs()
            }

            // Probes logs_000.log, logs_001.log and so on up to the first name that does not
            // exist; `last` ends as the highest existing file.
            var index = 0
            var file = File(dirLog, String.format("%s_%03d.log", "logs", index))
            var last: File? = null

            while (file.exists()) {
                last = file
                index++
                file = File(dirLog, String.format("%s_%03d.log", "logs", index))
            }

            // If logs_001.log holds 500 KB the text is appended to it; at 1 MiB or more,
            // logs_002.log is started. The check comes before the append, so a file can end up
            // slightly over 1 MiB.
            if (last != null && last.length() < maxFileSize) {
                file = last
            }

            var writer: FileWriter? = null
            try {
                // `true` opens the file in append mode, so earlier lines are kept.
                writer = FileWriter(file, true)
                writer.append(text)
                writer.flush()
                writer.close()
            } catch (ignore: IOException) {
                writer?.run {
                    try {
                        flush()
                        close()
                    } catch (ignored: IOException) {
                    }
                }
            }
        }

        companion object {
            /**
             * A directory's size is the sum of its files, found by recursion; a directory that
             * cannot be listed counts as 0.
             */
            fun File.sizeOf(): Long {
                if (isFile) return length()

                var sum = 0L
                listFiles()?.forEach {
                    sum += if (it.isFile) it.length() else it.sizeOf()
                }

                return sum
            }

            /**
             * Deletes children depth-first and stops with false at the first child that cannot be
             * deleted.
             */
            fun File.deleteRecursively(): Boolean {
                if (isDirectory) {
                    listFiles()?.forEach {
                        if (!it.deleteRecursively()) return false
                    }
                }

                return delete()
            }
        }
    }
}
