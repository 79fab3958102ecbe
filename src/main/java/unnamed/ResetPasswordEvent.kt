package unnamed

/** Sent by the reset-password view model once the new password is saved: the screen closes. */
class ResetPasswordEvent : AbstractPlaceholderAdapter()
