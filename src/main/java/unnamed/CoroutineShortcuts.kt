package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs [block] on the IO dispatcher and returns its result to the caller's context. */
suspend fun <T> io2(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** Starts [block] in the app scope on the main thread, one step at a time with other main-thread work. */
fun singleLaunch(block: suspend CoroutineScope.() -> Unit): Job = AppScope.launch(Dispatchers.Main, block = block)
