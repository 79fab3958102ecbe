/*
 * Forwards each logging call to a target chosen at call time. The target is the delegate once one
 * is set, a no-op logger when disabled, and otherwise a QueueingLogger built on first use from
 * this logger and the shared event queue. Equality and hash depend only on the logger name.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.helpers.NOPLogger;

public final class DelegatingLogger implements LogSink {

	public final String loggerName;
	/**
	 * Volatile so a delegate set on one thread is seen by others on their next call; once set it
	 * takes priority over disabled.
	 */
	public volatile LogSink delegate;
	public final Queue<LogEvent> eventQueue;

	public final boolean disabled;

	/**
	 * Created once and reused, so calls made before a delegate is set all feed the same queueing
	 * logger.
	 */
	public QueueingLogger eventLogger;
	/**
	 * Null until detectLogMethod runs, then caches whether the delegate has log(LogMarker).
	 */
	public Boolean logMethodAvailable;
	public Method logMethod;

	public DelegatingLogger(String loggerName, LinkedBlockingQueue<LogEvent> eventQueue, boolean disabled) {
		this.loggerName = loggerName;
		this.eventQueue = eventQueue;
		this.disabled = disabled;
	}

	public LogSink resolveDelegate() {
		if (delegate != null) {
			return delegate;
		} else if (disabled) {
			return NOPLogger.NOP_LOGGER;
		} else {
			if (eventLogger == null) {
				eventLogger = new QueueingLogger(this, eventQueue);
			}
			return eventLogger;
		}
	}

	/**
	 * Expects delegate to be set; the answer is cached on first call, so a later change of
	 * delegate does not repeat the lookup.
	 */
	public boolean detectLogMethod() {
		if (logMethodAvailable != null) {
			return logMethodAvailable;
		}

		try {
			logMethod = delegate.getClass().getMethod("log", LogMarker.class);
			logMethodAvailable = true;
		} catch (NoSuchMethodException e) {
			logMethodAvailable = false;
		}

		return logMethodAvailable;
	}

	@Override
	public String getName() {
		return loggerName;
	}

	@Override
	public boolean isDebugEnabled() {
		return resolveDelegate().isDebugEnabled();
	}

	@Override
	public void debug(String msg) {
		resolveDelegate().debug(msg);
	}

	@Override
	public void debug(String format, Object arg) {
		resolveDelegate().debug(format, arg);
	}

	@Override
	public void debug(String format, Object arg1, Object arg2) {
		// Forwards the caller's format and arguments.
		resolveDelegate().debug(format, arg1, arg2);
	}

	@Override
	public void debug(String format, Object... arguments) {
		// Forwards the caller's format and arguments.
		resolveDelegate().debug(format, arguments);
	}

	@Override
	public void info(String msg) {
		// Forwards the caller's message.
		resolveDelegate().info(msg);
	}

	@Override
	public void info(String format, Object arg) {
		// Forwards the caller's format and argument.
		resolveDelegate().info(format, arg);
	}

	@Override
	public void warn(String msg) {
		resolveDelegate().warn(msg);
	}

	@Override
	public void warn(String format, Object arg) {
		// Forwards the caller's format and argument.
		resolveDelegate().warn(format, arg);
	}

	@Override
	public void error(String msg) {
		resolveDelegate().error(msg);
	}

	@Override
	public void error(String format, Object arg) {
		resolveDelegate().error(format, arg);
	}

	@Override
	public void error(String format, Object arg1, Object arg2) {
		// Forwards the caller's format and arguments.
		resolveDelegate().error(format, arg1, arg2);
	}

	@Override
	public void error(String format, Object... arguments) {
		// Forwards the caller's format and arguments.
		resolveDelegate().error(format, arguments);
	}

	@Override
	public void error(String msg, Throwable throwable) {
		resolveDelegate().error(msg, throwable);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		DelegatingLogger that = (DelegatingLogger) o;
		// Two loggers with the same name are equal whatever their delegate.
		return loggerName.equals(that.loggerName);
	}

	@Override
	public int hashCode() {
		return loggerName.hashCode();
	}
}
