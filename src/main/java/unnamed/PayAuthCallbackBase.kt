package unnamed

/** What a payment-authorisation dialog reports: authorised, or cancelled. Both do nothing unless overridden. */
open class PayAuthCallbackBase {
    open fun onAuthorized() {}
    open fun onCancelled() {}
}
