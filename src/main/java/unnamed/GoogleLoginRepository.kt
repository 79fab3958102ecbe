/*
 * Starts Google sign-in from an activity. It builds the default sign-in options with an ID token
 * requested for the server client ID, gets a client, and launches its sign-in intent for a result.
 * The outcome comes back through the activity's onActivityResult under request code 600, which the
 * caller has to handle.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

object GoogleLoginRepository {

    fun signInWithGoogle(activity: Activity) {
        Logger2.i(TAG, "init")
        val result = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(SERVER_CLIENT_ID)
            .build()
        val gso = result
        val mGoogleSignInClient = GoogleSignIn.getClient(activity.baseContext, gso)
        activity.startActivityForResult(mGoogleSignInClient.signInIntent, RC_SIGN_IN)
        Logger2.d(TAG, "start google login")
    }

    private const val TAG = "GoogleLoginRepository"
    private const val RC_SIGN_IN = 600
    private const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
}
