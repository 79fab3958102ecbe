/*
 * Creates threads that all get exactly the same name, with no counter, and the daemon flag given
 * to the constructor.
 */
package unnamed

import java.util.concurrent.ThreadFactory

/**
 * 使用这个，线程生成器生成的线程，可以决定是否要以守护线程运行。
 */
class NamedDaemonThreadFactory(private val namePrefix: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(r: Runnable?): Thread {
        val t = Thread(r, namePrefix)
        t.isDaemon = daemon
        return t
    }
}
