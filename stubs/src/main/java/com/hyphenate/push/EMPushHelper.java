// Stand-in for the Hyphenate IM SDK (not served here): holds the push listener and picks the channel.
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();
    private PushListener pushListener;

    public static EMPushHelper getInstance() { return INSTANCE; }

    public void setPushListener(PushListener listener) { this.pushListener = listener; }

    public PushListener getPushListener() { return pushListener; }

    /** The first enabled channel the listener accepts, else NORMAL (the SDK's own long connection). */
    public EMPushType getPushType(EMPushConfig config) {
        if (config != null && pushListener != null) {
            for (EMPushType t : config.getEnabledPushTypes()) if (pushListener.isSupportPush(t, config)) return t;
        }
        return EMPushType.NORMAL;
    }
}
