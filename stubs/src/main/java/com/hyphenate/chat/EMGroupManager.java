// Stand-in for the Hyphenate IM SDK (not served here): groups held by the IM server stand-in (backend.ImRoutes).
package com.hyphenate.chat;

import backend.ImRoutes;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final EMClient client;
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public void addGroupChangeListener(EMGroupChangeListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public void removeGroupChangeListener(EMGroupChangeListener l) { listeners.remove(l); }

    /** The server told a group's new announcement. */
    void announce(String groupId, String announcement) { for (EMGroupChangeListener l : listeners) l.onAnnouncementChanged(groupId, announcement); }

    /** The group if the current account is a member of it. */
    public EMGroup getGroup(String groupId) {
        ImRoutes.Group g = ImRoutes.INSTANCE.getGroups().get(groupId);
        String me = client.getCurrentUser();
        return g != null && me != null && g.getMembers().contains(me) ? new EMGroup(g) : null;
    }

    public List<EMGroup> getAllGroups() {
        List<EMGroup> list = new ArrayList<>();
        String me = client.getCurrentUser();
        for (ImRoutes.Group g : ImRoutes.INSTANCE.getGroups().values()) if (me != null && g.getMembers().contains(me)) list.add(new EMGroup(g));
        return list;
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        ImRoutes.Group g = ImRoutes.INSTANCE.getGroups().get(groupId);
        if (g == null) throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + groupId + " not found");
        return new EMGroup(g);
    }

    /**
     * This runs getGroupFromServer on the calling thread and calls back before returning, unlike
     * the SDK's async methods, which do the work on a background thread.
     */
    public void asyncGetGroupFromServer(String groupId, EMValueCallBack<EMGroup> callback) {
        try {
            callback.onSuccess(getGroupFromServer(groupId));
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }

    /** The groups the logged-in account belongs to, as the server holds them. */
    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        // Gives the same in-memory list as getAllGroups, and no request is made, unlike the SDK,
        // which fetches the joined groups from the server.
        return getAllGroups();
    }

    public void asyncGetJoinedGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        callback.onSuccess(getAllGroups());
    }

    /** Only the owner destroys a group; members hear onGroupDestroyed. */
    public void destroyGroup(String groupId) throws HyphenateException {
        ImRoutes.Group g = ImRoutes.INSTANCE.getGroups().get(groupId);
        if (g == null) throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + groupId + " not found");
        if (!g.getOwner().equals(client.getCurrentUser())) throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "not the owner");
        ImRoutes.INSTANCE.getGroups().remove(groupId);
        for (EMGroupChangeListener l : listeners) l.onGroupDestroyed(groupId, g.getName());
    }

    public void asyncDestroyGroup(String groupId, EMCallBack callback) {
        try {
            destroyGroup(groupId);
            callback.onSuccess();
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }

    /** The owner cannot leave (it must destroy or hand over the group). */
    public void leaveGroup(String groupId) throws HyphenateException {
        ImRoutes.Group g = ImRoutes.INSTANCE.getGroups().get(groupId);
        String me = client.getCurrentUser();
        if (g == null || me == null || !g.getMembers().contains(me)) throw new HyphenateException(EMError.GROUP_INVALID_ID, "not in group " + groupId);
        if (g.getOwner().equals(me)) throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "the owner cannot leave");
        g.getMembers().remove(me);
        for (EMGroupChangeListener l : listeners) l.onMemberExited(groupId, me);
    }

    public void asyncLeaveGroup(String groupId, EMCallBack callback) {
        try {
            leaveGroup(groupId);
            callback.onSuccess();
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }
}
