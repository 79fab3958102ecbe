// Stand-in for the Hyphenate IM SDK (not served here): one do-not-disturb setting to apply.
package com.hyphenate.chat;

public class EMSilentModeParam {
    public enum EMSilentModeParamType { REMIND_TYPE, SILENT_MODE_DURATION, SILENT_MODE_INTERVAL }

    private final EMSilentModeParamType paramType;
    private EMPushManager.EMPushRemindType remindType;
    private int silentModeDuration;

    public EMSilentModeParam(EMSilentModeParamType paramType) {
        this.paramType = paramType;
    }

    public EMSilentModeParamType getParamType() { return paramType; }

    public EMSilentModeParam setRemindType(EMPushManager.EMPushRemindType remindType) {
        this.remindType = remindType;
        return this;
    }

    public EMPushManager.EMPushRemindType getRemindType() { return remindType; }

    /** Minutes; 0 clears a timed silence. */
    public EMSilentModeParam setSilentModeDuration(int minutes) {
        this.silentModeDuration = minutes;
        return this;
    }

    public int getSilentModeDuration() { return silentModeDuration; }

    @Override
    public String toString() { return "EMSilentModeParam(" + paramType + "," + remindType + "," + silentModeDuration + ")"; }
}
