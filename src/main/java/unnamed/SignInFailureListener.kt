package unnamed

import com.briberex.mimolite.common.manager.drive.GoogleSignInFragment
import com.google.android.gms.tasks.OnFailureListener

/** A Google sign-in result that could not be read as an account: logged, and the fragment's caller told "no". */
class SignInFailureListener(private val fragment: GoogleSignInFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppLogger.error(fragment.logTag, "sign in failed: ${e.stackTraceToString()}")
        fragment.callback.invoke(false)
    }
}
