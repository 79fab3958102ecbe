// Stand-in for the Hyphenate IM SDK (not served here): which push channels are enabled.
package com.hyphenate.push;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class EMPushConfig {
    private String fcmSenderId;
    private final List<EMPushType> enabledPushTypes = new ArrayList<>();

    public String getFcmSenderId() { return fcmSenderId; }

    public List<EMPushType> getEnabledPushTypes() { return enabledPushTypes; }

    public static class Builder {
        private final EMPushConfig config = new EMPushConfig();

        public Builder(Context context) {
        }

        public Builder enableFCM(String senderId) {
            config.fcmSenderId = senderId;
            if (!config.enabledPushTypes.contains(EMPushType.FCM)) config.enabledPushTypes.add(EMPushType.FCM);
            return this;
        }

        public EMPushConfig build() { return config; }
    }
}
