package unnamed

/** Base of the callbacks handed to the pay-authorisation dialog; subclasses react to its result. */
open class PayAuthCallbackBase
