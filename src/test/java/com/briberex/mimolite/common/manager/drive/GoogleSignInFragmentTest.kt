/*
 * Signs a user in, opens account security through AppWay, and checks that cloud backup starts
 * Google's sign-in first. It also checks that cancelling the sign-in starts no wallet screen. The
 * sign-in request is picked out of the started-for-result queue, and the cancel is delivered back
 * to the same activity as that request's result.
 */
package com.briberex.mimolite.common.manager.drive

import android.app.Activity
import android.os.Looper
import android.view.View
import backend.BackendRule
import backend.AccountRoutes
import backend.signIn
import backend.waitUntil
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.redenvelope.ui.rn.RNWalletActivity
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import social.cyberflow.zapry.R

/** Cloud backup without a Google account: home -> mine -> account security opens Google's sign-in; cancelled, no wallet. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInFragmentTest {
    /**
     * JUnit finds the rule through the getter and runs it around every test method.
     */
    @get:Rule val backend = BackendRule()

    @Before
    fun signIn() {
        // Signed in with a profile, so account security can open.
        signIn(AccountRoutes.addAccount("ann@example.com", "pw1234", nick = "Ann"), "s-ann", profile = true)
    }

    @Test
    fun cloudBackupSignsInFirstAndACancelledSignInOpensNoWallet() {
        val security = AppWay.accountSecurity()
        security.findViewById<View>(R.id.tv_cloud_backup).performClick()
        lateinit var signIn: ShadowActivity.IntentForResult
        waitUntil("Google's sign-in screen") {
            // Takes requests off the queue until one whose class ends with SignInHubActivity. Any
            // requests before it are dropped.
            generateSequence { shadowOf(security).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className?.endsWith("SignInHubActivity") == true }?.also { signIn = it } != null
        }

        // A cancelled result with no data, delivered as the answer to the sign-in request.
        shadowOf(security).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every intent still queued as started, keeping class names, so the assertion
        // checks all of them rather than only the next one.
        val started = generateSequence { shadowOf(security).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertFalse(started.toString(), RNWalletActivity::class.java.name in started)
    }
}
