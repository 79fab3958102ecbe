// Stand-in for the Hyphenate IM SDK (not served here): the do-not-disturb state of one conversation.
package com.hyphenate.chat;

public class EMSilentModeResult {
    private final String conversationId;
    private final EMPushManager.EMPushRemindType remindType;
    private final long expireTimestamp;

    EMSilentModeResult(String conversationId, EMPushManager.EMPushRemindType remindType, long expireTimestamp) {
        this.conversationId = conversationId;
        this.remindType = remindType;
        this.expireTimestamp = expireTimestamp;
    }

    public String getConversationId() { return conversationId; }

    public EMPushManager.EMPushRemindType getRemindType() { return remindType; }

    /** When a timed silence ends (ms), 0 when none is set. */
    public long getExpireTimestamp() { return expireTimestamp; }

    @Override
    public String toString() { return "EMSilentModeResult(" + conversationId + "," + remindType + "," + expireTimestamp + ")"; }
}
