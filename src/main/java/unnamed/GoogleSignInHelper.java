/*
 * Builds the intent that opens the Google sign-in screen and resets sign-in state on sign-out.
 * getSignInIntent2 wraps the app's package name and the given options in a SignInConfiguration and
 * targets SignInHubActivity inside the calling app. signOutAll clears the per-context sign-in
 * cache, then signals the shared GoogleApiManager under its lock if one exists.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Iterator;
import java.util.Set;

public final class GoogleSignInHelper {
  public static final Logger4 LOGGER;
  
  static {
    LOGGER = new Logger4("GoogleSignInCommon");
  }
  
  public static Intent getSignInIntent2(Context context, GoogleSignInOptions options) {
    Object[] args = new Object[0];
    LOGGER.log("getSignInIntent()", args);
    SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), options);
    Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    intent.setPackage(context.getPackageName());
    intent.setClass(context, SignInHubActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("config", signInConfiguration);
    // The configuration sits inside a Bundle stored under "config", so a reader must get that
    // Bundle first and then the parcelable under the same key.
    intent.putExtra("config", bundle);
    return intent;
  }
  
  public static void signOutAll(Context context) {
    SignInClientCache.getInstance(context).clear();
    Set<com.google.android.gms.common.api.c> set = com.google.android.gms.common.api.c.a;
    synchronized (set) {
    }
    Iterator<com.google.android.gms.common.api.c> iterator = set.iterator();
    if (iterator.hasNext()) {
      iterator.next().getClass();
      throw new UnsupportedOperationException();
    }
    synchronized (GoogleApiManager.LOCK) {
      GoogleApiManager googleApiManager = GoogleApiManager.instance;
      if (googleApiManager != null) {
        // The sequence is bumped and message 10 is posted at the front of the handler queue, so it
        // runs before work already queued. If no manager instance exists yet, nothing is sent.
        googleApiManager.sequence.incrementAndGet();
        Handler handler = googleApiManager.handler;
        handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
      }
      return;
    }
  }
}
