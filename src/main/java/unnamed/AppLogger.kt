/*
 * Routes app log calls to a shared set of trees held by LoggerHolder.dispatcher. The first use of
 * AppLogger builds one logger. In debug builds it registers a console printer and a file tree, and
 * in release builds only a filtered file tree. Every level helper passes the message through
 * withThreadId and then BaseLogger.log. That method records the tag, checks the level and hands
 * the text to each tree that accepts that level.
 */
package unnamed

import android.os.HandlerThread
import android.util.Log
import com.briberex.mimolite.common.app.BaseYXApp

/**
 * App logging
 */
object AppLogger
{
    // Kotlin evaluates this once, on first access to AppLogger, and the chosen constructor is what
    // adds the trees to the shared dispatcher.
    val logger: BaseLogger =
        if (!AppContextHolder.isReleaseBuild())
        {
            DebugLogger()
        }
        else
        {
            ReleaseLogger()
        }

    fun debug(tag: String, log: String)
    {
        logger.log(Log.DEBUG, tag, log.withThreadId())
    }

    fun error(tag: String, log: String)
    {
        logger.log(Log.ERROR, tag, log.withThreadId())
    }

    fun info(tag: String, log: String)
    {
        logger.log(Log.INFO, tag, log.withThreadId())
    }

    fun verbose(tag: String, log: String)
    {
        logger.log(Log.VERBOSE, tag,log.withThreadId())
    }

    // Unlike the other helpers, this one accepts a null tag, which BaseLogger.log then leaves out
    // of localTag.
    fun warn(tag: String?, log: String)
    {
        logger.log(Log.WARN, tag, log.withThreadId())
    }

    // Short forms used across the app
    @JvmStatic fun log(tag: String, log: String) = info(tag, log)
    @JvmStatic fun v(tag: String, log: String) = verbose(tag, log)
    @JvmStatic fun d(tag: String, log: String) = debug(tag, log)
    @JvmStatic fun i(tag: String, log: String) = info(tag, log)
    @JvmStatic fun w(tag: String, log: String) = warn(tag, log)
    @JvmStatic fun e(tag: String, log: String) = error(tag, log)
    @JvmStatic fun logError(tag: String, log: String) = error(tag, log)

    /** Assert level: always written, by every tree. */
    @JvmStatic fun a(tag: String, log: String)
    {
        logger.log(Log.ASSERT, tag, log.withThreadId())
    }

    abstract class BaseLogger
    {
        fun log(level: Int, tag: String?, message: String)
        {
            // A null or empty tag leaves whatever localTag already holds in place; this runs
            // before the level check, so even a call that then throws still updates it.
            tag?.takeUnless { it.isEmpty() }?.let {
                LoggerHolder.dispatcher.localTag.set(it)
            }

            // Only the six android.util.Log levels pass; for example level 1, below Log.VERBOSE
            // (2), throws IllegalArgumentException.
            val realLevel = when (level)
            {
                Log.VERBOSE -> Log.VERBOSE
                Log.DEBUG -> Log.DEBUG
                Log.INFO -> Log.INFO
                Log.WARN -> Log.WARN
                Log.ERROR -> Log.ERROR
                Log.ASSERT -> Log.ASSERT
                else ->
                {
                    throw IllegalArgumentException("Unknown level: $level")
                }
            }

            val dispatcher = LoggerHolder.dispatcher
            // Locking on the dispatcher keeps callers of this method from walking the tree list at
            // the same time.
            synchronized(dispatcher)
            {
                val text = message.takeUnless { it.isEmpty() } ?: "Empty/NULL log message"
                for (tree in dispatcher.trees)
                {
                    if (tree.isLoggable(realLevel))
                    {
                        tree.log(realLevel, tag, text)
                    }
                }
            }
        }
    }

    class DebugLogger : BaseLogger()
    {
        init
        {
            LoggerHolder.dispatcher.trees.add(PrinterTree(LongLogPrinter()))

            val thread = HandlerThread("Mimolite-Logger")
            thread.start()

            val fileLogger = AndroidFileLogger.Builder().apply {
                tag = "Mimolite"
            }.build()

            LoggerHolder.dispatcher.trees.add(FileTree(fileLogger))
        }
    }

    class ReleaseLogger : BaseLogger()
    {
        init
        {
            val thread = HandlerThread("Mimolite-Logger")
            thread.start()

            val fileLogger = AndroidFileLogger.Builder().apply {
                tag = "Mimolite"
            }.build()

            // verbose and debug logs are only written by debuggable builds
            val filteredLogTree = object : PrinterTree(fileLogger)
            {
                // Example: DEBUG with isDebuggable false gives !(true && true), so the line is
                // dropped; INFO gives !(false && …), so it is written whatever the build.
                override fun isLoggable(level: Int): Boolean
                {
                    return !(
                        (level == Log.VERBOSE || level == Log.DEBUG) &&
                            !BaseYXApp.instance.isDebuggable
                        )
                }
            }

            LoggerHolder.dispatcher.trees.add(filteredLogTree)
        }
    }
}
