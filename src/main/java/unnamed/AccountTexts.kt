/*
 * Holds account screen strings, each read from resources once, when the object is first accessed.
 */
package unnamed

import social.cyberflow.zapry.R

object AccountTexts {

    val signInAgreeText: String = ResourceUtils.getString(R.string.account_sign_in_to_agree)

    /**
     * The app name is read first and passed as the format argument of the policy string.
     */
    val privacyPolicyText: String = ResourceUtils.getString(
        R.string.account_privacy_policy_zapry,
        ResourceUtils.getString(R.string.app_name_zapry)
    )

    private val oneClickRegistrationText: String =
        ResourceUtils.getString(R.string.account_one_click_registration)

    private val autoRegisterText: String =
        ResourceUtils.getString(R.string.account_login2_new_auto_register)
}
