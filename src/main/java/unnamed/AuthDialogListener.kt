package unnamed

/** Listens to an authorisation dialog opened for a club. */
interface AuthDialogListener
