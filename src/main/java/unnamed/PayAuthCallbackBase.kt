package unnamed

/** Base of the callbacks handed to the pay-authorisation dialog; subclasses react to its result. */
open class PayAuthCallbackBase {
    /** The user authorised the payment. */
    open fun onAuthorized() {}

    /** The user declined, or left the dialog without answering. */
    open fun onCancelled() {}
}
