package unnamed

import org.web3j.protocol.core.Request
import org.web3j.protocol.core.Response

/**
 * Sends the request and blocks until its response arrives.
 */
fun <T> Request<*, *>.sendSync(): T
{
	// Blocks the calling thread; get rethrows failures wrapped in ExecutionException.
	return sendAsync().get() as T
}
