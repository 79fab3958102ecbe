/*
 * On creation, registers an activity-result launcher and at once launches the sign-in intent. The
 * result callback is empty, so onSignInResult is never invoked here.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class SignInFragment : BaseFragment() {

    lateinit var signInResultLauncher: ActivityResultLauncher<Intent>

    var onSignInResult: ((Boolean) -> Unit)? = null
    /**
     * Must be assigned before onCreate runs; otherwise launching reads it and throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireActivity().applicationContext

        // Registration happens in onCreate, before the fragment starts, as the activity result API
        // requires.
        signInResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
        }
        AppLogger.info(logTag, "requestSignIn")
        signInResultLauncher.launch(intent)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
