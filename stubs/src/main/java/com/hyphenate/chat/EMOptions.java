// Stand-in for the Hyphenate IM SDK (not served here): init options.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    private String appKey = "";
    private boolean autoLogin = true;
    private boolean acceptInvitationAlways;
    private boolean autoAcceptGroupInvitation;
    private boolean requireAck = true;
    private boolean requireDeliveryAck;
    private boolean deleteMessagesAsExitGroup = true;
    private boolean sortMessageByServerTime = true;
    private EMPushConfig pushConfig;

    public String getAppKey() { return appKey; }

    public void setAppKey(String appKey) { this.appKey = appKey; }

    public boolean getAutoLogin() { return autoLogin; }

    public void setAutoLogin(boolean autoLogin) { this.autoLogin = autoLogin; }

    public boolean getAcceptInvitationAlways() { return acceptInvitationAlways; }

    public void setAcceptInvitationAlways(boolean value) { this.acceptInvitationAlways = value; }

    public boolean isAutoAcceptGroupInvitation() { return autoAcceptGroupInvitation; }

    public void setAutoAcceptGroupInvitation(boolean value) { this.autoAcceptGroupInvitation = value; }

    public boolean getRequireAck() { return requireAck; }

    public void setRequireAck(boolean value) { this.requireAck = value; }

    public boolean getRequireDeliveryAck() { return requireDeliveryAck; }

    public void setRequireDeliveryAck(boolean value) { this.requireDeliveryAck = value; }

    public boolean isDeleteMessagesAsExitGroup() { return deleteMessagesAsExitGroup; }

    public void setDeleteMessagesAsExitGroup(boolean value) { this.deleteMessagesAsExitGroup = value; }

    public boolean isSortMessageByServerTime() { return sortMessageByServerTime; }

    public void setSortMessageByServerTime(boolean value) { this.sortMessageByServerTime = value; }

    public EMPushConfig getPushConfig() { return pushConfig; }

    public void setPushConfig(EMPushConfig pushConfig) { this.pushConfig = pushConfig; }
}
