// Stand-in for the Hyphenate IM SDK (not served here): offline-push settings per account (no-push lists, silent mode, template) kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMPushManager {
    public enum EMPushRemindType { ALL, MENTION_ONLY, NONE }

    private static class Settings {
        final Set<String> noPushUsers = new LinkedHashSet<>();
        final Set<String> noPushGroups = new LinkedHashSet<>();
        final Map<String, EMPushRemindType> remind = new HashMap<>();
        final Map<String, Long> expire = new HashMap<>();
        String template;
    }

    private final EMClient client;
    private final Map<String, Settings> byUser = new HashMap<>();

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /**
     * Settings live only in this map, keyed by the current account, so nothing is sent to or kept
     * by a server as in the SDK.
     */
    private synchronized Settings settings() throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        Settings s = byUser.get(me);
        if (s == null) {
            s = new Settings();
            byUser.put(me, s);
        }
        return s;
    }

    public List<String> getNoPushUsers() {
        try { return new ArrayList<>(settings().noPushUsers); } catch (HyphenateException e) { return null; }
    }

    public List<String> getNoPushGroups() {
        try { return new ArrayList<>(settings().noPushGroups); } catch (HyphenateException e) { return null; }
    }

    public void updatePushServiceForUsers(List<String> userIds, boolean noPush) throws HyphenateException {
        Settings s = settings();
        if (noPush) s.noPushUsers.addAll(userIds); else s.noPushUsers.removeAll(userIds);
    }

    public void updatePushServiceForGroup(List<String> groupIds, boolean noPush) throws HyphenateException {
        Settings s = settings();
        if (noPush) s.noPushGroups.addAll(groupIds); else s.noPushGroups.removeAll(groupIds);
    }

    public void getPushConfigsFromServer() throws HyphenateException {
        // Only creates the current account's empty settings if it has none, and nothing is
        // fetched, unlike the SDK, which loads the push configuration from the server.
        settings();
    }

    public void setPushTemplate(String templateName, EMCallBack callBack) {
        try {
            settings().template = templateName;
            callBack.onSuccess();
        } catch (HyphenateException e) {
            callBack.onError(e.getErrorCode(), e.getDescription());
        }
    }

    public String getPushTemplate() {
        try { return settings().template; } catch (HyphenateException e) { return null; }
    }

    /** Applies one setting: a remind type, or a silence of N minutes from now (0 clears it). */
    public void setSilentModeForConversation(String conversationId, EMConversation.EMConversationType type,
                                             EMSilentModeParam param, EMValueCallBack<EMSilentModeResult> callBack) {
        try {
            Settings s = settings();
            if (conversationId == null || conversationId.isEmpty()) throw new HyphenateException(EMError.INVALID_PARAM, "no conversation");
            if (param.getParamType() == EMSilentModeParam.EMSilentModeParamType.REMIND_TYPE) {
                if (param.getRemindType() == null) throw new HyphenateException(EMError.INVALID_PARAM, "no remind type");
                s.remind.put(conversationId, param.getRemindType());
            } else if (param.getParamType() == EMSilentModeParam.EMSilentModeParamType.SILENT_MODE_DURATION) {
                if (param.getSilentModeDuration() < 0) throw new HyphenateException(EMError.INVALID_PARAM, "negative duration");
                if (param.getSilentModeDuration() == 0) s.expire.remove(conversationId);
                else s.expire.put(conversationId, System.currentTimeMillis() + param.getSilentModeDuration() * 60_000L);
            }
            callBack.onSuccess(resultOf(s, conversationId));
        } catch (HyphenateException e) {
            callBack.onError(e.getErrorCode(), e.getDescription());
        }
    }

    public void getSilentModeForConversations(List<EMConversation> conversations,
                                              EMValueCallBack<Map<String, EMSilentModeResult>> callBack) {
        try {
            Settings s = settings();
            Map<String, EMSilentModeResult> map = new HashMap<>();
            for (EMConversation c : conversations) {
                String id = c.conversationId();
                if (s.remind.containsKey(id) || s.expire.containsKey(id)) map.put(id, resultOf(s, id));
            }
            callBack.onSuccess(map);
        } catch (HyphenateException e) {
            callBack.onError(e.getErrorCode(), e.getDescription());
        }
    }

    private static EMSilentModeResult resultOf(Settings s, String id) {
        Long expire = s.expire.get(id);
        long at = expire == null || expire < System.currentTimeMillis() ? 0L : expire;
        EMPushRemindType r = s.remind.get(id);
        return new EMSilentModeResult(id, r == null ? EMPushRemindType.ALL : r, at);
    }
}
