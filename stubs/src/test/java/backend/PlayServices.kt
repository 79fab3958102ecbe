// Stand-in for Google Play services (the Play services app, its Google sign-in screen and Google's token service:
// not on this machine; Robolectric's device has none), as Robolectric shadows and the sign-in screen's answer. The app
// keeps the served play-services-auth classes: its sign-in runs the library's SignInHubActivity, which stores the
// account; only Play services' side is played here.
package backend

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * `src/test/resources/robolectric.properties` names [Present] and [Tokens] among its shadows, so the start and every
 * test run on a device with Play services; [signIn] is the user signing in on Google's sign-in screen.
 */
object PlayServices {

    /** Play services are installed and up to date. */
    @Implements(GoogleApiAvailability::class)
    class Present {
        @Implementation fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
    }

    /** Google's token service: an access token for the account, one the Drive stand-in (DriveRoutes) accepts. */
    @Implements(GoogleAuthUtil::class)
    class Tokens {
        companion object {
            @JvmStatic @Implementation
            fun getToken(context: Context, account: Account, scope: String): String = DriveRoutes.grant(account.name)
        }
    }

    /**
     * The user signs in as [email] on the Google sign-in [from] started: the library's SignInHubActivity asks Play
     * services' sign-in screen, which answers with that account granted the scopes the app asked for; the hub's
     * result goes back to [from].
     */
    fun signIn(from: Activity, email: String) {
        lateinit var request: ShadowActivity.IntentForResult
        waitUntil("Google's sign-in") {
            generateSequence { shadowOf(from).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == SignInHubActivity::class.java.name }?.also { request = it } != null
        }
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
        val screen = shadowOf(hub).nextStartedActivityForResult.intent
        val options = screen.getParcelableExtra<SignInConfiguration>("config")!!.zba()
        val account = GoogleSignInAccount.zaa(email, null, email, null, null, null, null, Long.MAX_VALUE / 2000, email, options.scopeArray.toSet())
        // what Play services hands back: a SignInAccount (email 4, account 7, user id 8), as it parcels one
        val parcel = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 4, email, false)
        SafeParcelWriter.writeParcelable(parcel, 7, account, 0, false)
        SafeParcelWriter.writeString(parcel, 8, email, false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        parcel.setDataPosition(0)
        val answer = SignInAccount.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        shadowOf(hub).receiveResult(screen, Activity.RESULT_OK, Intent().putExtra("signInAccount", answer))
        waitUntil("the sign-in's result") { hub.isFinishing }
        shadowOf(from).receiveResult(request.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
    }

    /** Signs the app's Google account out, as the mine tab's logout does. */
    fun signOut() {
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    }
}
