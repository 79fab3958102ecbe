package unnamed

import com.briberex.mimolite.common.app.BaseViewModel

/** Where a view model's error text goes: shown to the user as a toast through the view model's events. */
val BaseViewModel.errorMessage: (String) -> Unit
    get() = { showToast(it) }

/** Hands a message to the channel it is meant for. */
fun postMessage(channel: (String) -> Unit, message: String) = channel(message)

/** The text a user is shown for a failed request: the exception's message, else its kind. */
fun Throwable.toErrorMessage(): String = message ?: javaClass.simpleName
