// Stand-in for the Hyphenate IM SDK (not served here): the client; logs in against the IM server stand-in (backend.ImRoutes) and holds the managers.
package com.hyphenate.chat;

import android.content.Context;
import backend.ImRoutes;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    private Context context;
    private EMOptions options;
    private volatile String currentUser;
    private volatile boolean connected;
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMPushManager pushManager = new EMPushManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private EMClient() {
    }

    public void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
        this.options = options == null ? new EMOptions() : options;
    }

    public boolean isSdkInited() {
        return options != null;
    }

    public EMOptions getOptions() {
        return options;
    }

    public Context getContext() {
        return context;
    }

    /** Logs in with the IM token the app backend issued; a bad token fails with 202. */
    public void loginWithToken(String username, String token, EMCallBack callback) {
        // The SDK logs in on a background thread; here every outcome reaches the callback before
        // this method returns.
        if (!isSdkInited()) {
            callback.onError(EMError.GENERAL_ERROR, "sdk not initialized");
            return;
        }
        if (username == null || username.isEmpty()) {
            callback.onError(EMError.INVALID_PARAM, "empty user");
            return;
        }
        if (!ImRoutes.INSTANCE.isTokenValid(username, token)) {
            callback.onError(EMError.USER_AUTHENTICATION_FAILED, "token invalid");
            return;
        }
        if (currentUser != null && !currentUser.equals(username)) {
            ImRoutes.INSTANCE.disconnect(currentUser);
        }
        currentUser = username;
        // what waited at the server is delivered before the client counts as connected, so one that waits for the connection finds it stored
        ImRoutes.INSTANCE.connect(username, chatManager::receive);
        connected = true;
        for (EMConnectionListener l : connectionListeners) l.onConnected();
        callback.onSuccess();
    }

    public void login(String username, String password, EMCallBack callback) {
        loginWithToken(username, password, callback);
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        String user = currentUser;
        if (user != null) {
            ImRoutes.INSTANCE.disconnect(user);
            if (unbindToken) ImRoutes.INSTANCE.getFcmTokens().remove(user);
        }
        currentUser = null;
        connected = false;
        for (EMConnectionListener l : connectionListeners) l.onDisconnected(EMError.USER_REMOVED);
        if (callback != null) callback.onSuccess();
    }

    public int logout(boolean unbindToken) {
        logout(unbindToken, null);
        return EMError.EM_NO_ERROR;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener l) {
        if (!connectionListeners.contains(l)) connectionListeners.add(l);
        if (connected) l.onConnected();
    }

    public void removeConnectionListener(EMConnectionListener l) {
        connectionListeners.remove(l);
    }

    /** Binds this device's FCM token to the logged-in account, so offline messages can be pushed. */
    public boolean sendFCMTokenToServer(String token) {
        String user = currentUser;
        if (user == null || token == null || token.isEmpty()) return false;
        ImRoutes.INSTANCE.getFcmTokens().put(user, token);
        return true;
    }
}
