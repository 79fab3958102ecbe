// Stand-in for the Hyphenate IM SDK (not served here): asks the app which push channel is usable and reports push errors.
package com.hyphenate.push;

public abstract class PushListener {
    /** By default a channel is usable when the config enables it. */
    public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
        return pushConfig != null && pushConfig.getEnabledPushTypes().contains(pushType);
    }

    public abstract void onError(EMPushType type, long errorCode);
}
