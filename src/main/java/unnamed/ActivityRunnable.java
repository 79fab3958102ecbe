/*
 * Runs one of two actions chosen by id, using the activity and parameter captured at construction.
 * With id 0, the parameter is cast to a BiometricPrompt and the activity to a FragmentActivity,
 * and both go to BiometricHelper.showBiometricPrompt. Every other id passes the activity and the
 * parameter, cast to a String, to ScreenWindowTraits.a.
 */
package unnamed;

import android.app.Activity;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.briberex.mimolite.common.biometric.BiometricHelper;
import com.swmansion.rnscreens.ScreenWindowTraits;

public final class ActivityRunnable implements Runnable {
    /**
     * Only 0 selects the biometric branch; any other value, negative ones included, takes the
     * default branch.
     */
    public final int id;
    public final Activity activity;
    public final Object parameter;

    public ActivityRunnable(Object object, int i, Activity activity) {
        this.id = i;
        this.activity = activity;
        this.parameter = object;
    }

    public final void run() {
        int i = this.id;
        Object obj = this.parameter;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // These casts throw ClassCastException if the parameter is not a BiometricPrompt
                // or the activity is not a FragmentActivity.
                BiometricPrompt biometricPrompt = (BiometricPrompt) obj;
                Intrinsics.f((FragmentActivity) activity, "$activity");
                Intrinsics.f(biometricPrompt, "$biometricPrompt");
                BiometricHelper.showBiometricPrompt((FragmentActivity) activity, 0xF, biometricPrompt);
                return;
            default:
                // The parameter must be a String or null here, or the cast throws.
                ScreenWindowTraits.a(activity, (String) obj);
                return;
        }
    }
}
