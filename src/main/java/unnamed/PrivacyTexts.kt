package unnamed

/** The consent line under the login form; the second part opens the privacy policy. */
object PrivacyTexts {
    const val PROMPT_TEXT = "By continuing you agree to the"
    const val CLICK_TEXT = "Privacy Policy"
}
