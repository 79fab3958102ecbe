/*
 * Attaches Google OAuth bearer tokens to HTTP requests. initialize installs one handler object as
 * both of the request's hooks. Before each send, that handler fetches a token through AuthTokens
 * for the stored context and account name, records it, and sets it as a "Bearer " header. On a 401
 * response, the handler invalidates the token it recorded in AccountManager, at most once per
 * handler. Google auth exceptions are rethrown as the matching IOException wrappers, so callers
 * only deal with I/O failures.
 */
package unnamed;

import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import java.io.IOException;

public final class GoogleAuthCredential implements RequestInitializer {
    public final String accountName;
    public final Context context;
    public String token;

    public GoogleAuthCredential(Context context, String str) {
        AccountManager accountManager = AccountManager.get(context);
        int i = ClientPreconditions.FLAG;
        // getClass() makes a null AccountManager fail here, at construction.
        accountManager.getClass();
        this.context = context;
        this.accountName = str;
    }

    public final String fetchToken() throws IOException, GoogleAuthException {
        while (true) {
            try {
                // Any IOException from the token call reaches the caller unchanged.
                return AuthTokens.getToken(this.context, this.token, this.accountName);
            } catch (IOException e) {
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    throw e;
                } catch (InterruptedException unused) {
                }
            }
        }
    }

    @Override // unnamed.RequestInitializer
    public final void initialize(com.google.api.client.http.a request) {
        GoogleAuthCredential.AuthRequestHandler authRequestHandler = new GoogleAuthCredential.AuthRequestHandler();
        // The same handler is stored in both request.a and request.n, so the token it records in
        // intercept is the one handleResponse invalidates.
        request.a = authRequestHandler;
        request.n = authRequestHandler;
    }

    public final class AuthRequestHandler implements RequestInterceptor, FailedResponseHandler {
        /**
         * Set on the first 401 and never cleared, so a handler invalidates at most one token and
         * returns false for every later 401.
         */
        public boolean isBearerTokenFailure;
        /**
         * Last token fetched by intercept; null until intercept has run.
         */
        public String token;

        @Override
        public final boolean handleResponse(com.google.api.client.http.a request, HttpResult result, boolean supportsRetry) {
            // On the first 401 the cached token is dropped so the retry fetches a fresh one.
            if (result.statusCode == 401 && !isBearerTokenFailure) {
                isBearerTokenFailure = true;
                Context context = GoogleAuthCredential.this.context;
                String token = this.token;
                int version = AuthTokens.CLIENT_VERSION;
                // Invalidation targets the "com.google" account type, using the token this handler
                // last recorded.
                AccountManager.get(context).invalidateAuthToken("com.google", token);
                return true;
            }
            return false;
        }

        @Override
        public final void intercept(com.google.api.client.http.a request) throws IOException {
            try {
                // A token is fetched again on every send, so after an invalidation the next
                // attempt gets whatever AuthTokens now returns.
                token = GoogleAuthCredential.this.fetchToken();
                request.b.n("Bearer " + token);
            } catch (GooglePlayServicesAvailabilityException e) {
                throw new GooglePlayServicesAvailabilityIOException(e);
            } catch (UserRecoverableAuthException e) {
                throw new UserRecoverableAuthIOException(e);
            } catch (GoogleAuthException e) {
                throw new GoogleAuthIOException(e);
            }
        }
    }
}
