// Stand-in for the Hyphenate IM SDK (not served here): one account's conversations in memory; sends through the IM server stand-in (backend.ImRoutes).
package com.hyphenate.chat;

import backend.ImRoutes;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Messages older than this can no longer be recalled (the SDK's default limit). */
    public static final long RECALL_TIME_LIMIT_MS = 2 * 60 * 1000L;

    private final EMClient client;
    /** Conversations per account, so each account that logs in on this device sees its own. */
    private final Map<String, Map<String, EMConversation>> stores = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private synchronized Map<String, EMConversation> store() {
        String user = client.getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> s = stores.get(key);
        if (s == null) {
            s = new LinkedHashMap<>();
            stores.put(key, s);
        }
        return s;
    }

    void notifyConversationUpdate() {
        for (EMConversationListener l : conversationListeners) l.onConversationUpdate();
    }

    public void addMessageListener(EMMessageListener l) { if (!messageListeners.contains(l)) messageListeners.add(l); }

    public void removeMessageListener(EMMessageListener l) { messageListeners.remove(l); }

    public void addConversationListener(EMConversationListener l) { if (!conversationListeners.contains(l)) conversationListeners.add(l); }

    public void removeConversationListener(EMConversationListener l) { conversationListeners.remove(l); }

    // ------------------------------------------------------------------ conversations

    public EMConversation getConversation(String id) {
        synchronized (this) {
            return store().get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (id == null || id.isEmpty()) return null;
        EMConversation c = store().get(id);
        if (c == null && createIfNotExists) {
            c = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type, this);
            store().put(id, c);
        }
        return c;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(store());
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation c;
        synchronized (this) {
            c = store().remove(id);
        }
        if (c != null && deleteMessages) c.clearAllMessages();
        notifyConversationUpdate();
        return c != null;
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : getAllConversations().values()) n += c.getUnreadMsgCount();
        return n;
    }

    public int getUnreadMsgsCount() { return getUnreadMessageCount(); }

    public void markAllConversationsAsRead() {
        for (EMConversation c : getAllConversations().values()) c.markAllMessagesAsRead();
    }

    public void asyncFetchConversationsFromServer(EMValueCallBack<Map<String, EMConversation>> callback) {
        if (!client.isLoggedInBefore()) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        // The SDK fetches the conversation list from the server; this stub answers at once with
        // the conversations it already holds in memory for the current account.
        callback.onSuccess(getAllConversations());
    }

    private EMConversation conversationOf(EMMessage m) {
        EMConversation.EMConversationType t = m.getChatType() == EMMessage.ChatType.Chat
                ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat;
        return getConversation(m.conversationId(), t, true);
    }

    // ------------------------------------------------------------------ messages

    public EMMessage getMessage(String messageId) {
        for (EMConversation c : getAllConversations().values()) {
            EMMessage m = c.getMessage(messageId, false);
            if (m != null) return m;
        }
        return null;
    }

    /** Stores a message locally without sending it. */
    public void saveMessage(EMMessage message) {
        conversationOf(message).insertMessage(message);
    }

    public void importMessages(List<EMMessage> messages) {
        for (EMMessage m : messages) saveMessage(m);
    }

    public boolean updateMessage(EMMessage message) {
        EMConversation c = getConversation(message.conversationId());
        return c != null && c.updateMessage(message);
    }

    /**
     * Sends through the server stand-in: the message is stored in its conversation (not CMD ones),
     * goes INPROGRESS, then SUCCESS once the server took it, or FAIL (not logged in, not a member
     * of the group); a file body's attachment is kept at the server, under the remote url its copies carry. The status
     * callback set on the message hears the outcome.
     */
    public void sendMessage(EMMessage message) {
        // Unlike the SDK, whose sendMessage returns at once and reports through the callback later
        // on another thread, this stub does all its work and calls the callback before it returns.
        EMCallBack cb = message.statusCallback();
        String me = client.getCurrentUser();
        if (message.getFrom() == null || message.getFrom().isEmpty()) message.setFrom(me);
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.INPROGRESS);
        boolean visible = message.getType() != EMMessage.Type.CMD;
        if (visible) saveMessage(message);
        int error = EMError.EM_NO_ERROR;
        String reason = null;
        if (!client.isConnected() || me == null) {
            error = EMError.USER_NOT_LOGIN;
            reason = "not logged in";
        } else if (message.getTo() == null || message.getTo().isEmpty()) {
            error = EMError.MESSAGE_INVALID;
            reason = "no receiver";
        } else if (message.getChatType() != EMMessage.ChatType.Chat) {
            ImRoutes.Group g = ImRoutes.INSTANCE.getGroups().get(message.getTo());
            if (g != null && !g.getMembers().contains(me)) {
                error = EMError.GROUP_PERMISSION_DENIED;
                reason = "not a member of " + g.getId();
            }
        }
        if (error != EMError.EM_NO_ERROR) {
            message.setStatus(EMMessage.Status.FAIL);
            if (visible) updateMessage(message);
            if (cb != null) cb.onError(error, reason);
            return;
        }
        if (message.getBody() instanceof EMFileMessageBody) {
            EMFileMessageBody b = (EMFileMessageBody) message.getBody();
            String path = b.getLocalUrl();
            if (path != null && new File(path).isFile()) b.setRemoteUrl(ImRoutes.INSTANCE.keepFile(new File(path)));
        }
        for (String to : ImRoutes.INSTANCE.recipientsOf(message)) {
            ImRoutes.INSTANCE.post(to, new ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, message.copyForDelivery(), me));
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setDelivered(true);
        if (visible) updateMessage(message);
        if (cb != null) cb.onSuccess();
    }

    /** Only the sender recalls, within [RECALL_TIME_LIMIT_MS]; the receivers lose the message too. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null || !me.equals(message.getFrom())) throw new HyphenateException(EMError.GENERAL_ERROR, "only the sender can recall");
        if (System.currentTimeMillis() - message.getMsgTime() > RECALL_TIME_LIMIT_MS) {
            throw new HyphenateException(EMError.MESSAGE_RECALL_TIME_LIMIT, "recall time limit exceeded");
        }
        EMConversation c = getConversation(message.conversationId());
        if (c != null) c.removeMessage(message.getMsgId());
        for (String to : ImRoutes.INSTANCE.recipientsOf(message)) {
            ImRoutes.INSTANCE.post(to, new ImRoutes.Envelope(ImRoutes.Kind.RECALL, message.copyForDelivery(), me));
        }
    }

    public void asyncRecallMessage(EMMessage message, EMCallBack callBack) {
        try {
            recallMessage(message);
            callBack.onSuccess();
        } catch (HyphenateException e) {
            callBack.onError(e.getErrorCode(), e.getDescription());
        }
    }

    /** Tells the sender that [msgId] was read. */
    public void ackMessageRead(String to, String msgId) throws HyphenateException {
        if (!client.isConnected()) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        EMMessage m = getMessage(msgId);
        if (m == null) return;
        m.setUnread(false);
        ImRoutes.INSTANCE.post(to, new ImRoutes.Envelope(ImRoutes.Kind.READ_ACK, m.copyForDelivery(), client.getCurrentUser()));
    }

    /** Text search over every conversation, newest first. */
    public List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
                                           EMConversation.EMSearchDirection direction) {
        List<EMMessage> all = new ArrayList<>();
        for (EMConversation c : getAllConversations().values()) all.addAll(c.searchMsgFromDB(keywords, timeStamp, maxCount, from, direction));
        Collections.sort(all, (a, b) -> Long.compare(b.getMsgTime(), a.getMsgTime()));
        return all.size() > maxCount ? new ArrayList<>(all.subList(0, maxCount)) : all;
    }

    /** The messages merged into a combined message. */
    public void downloadAndParseCombineMessage(EMMessage message, EMValueCallBack<List<EMMessage>> callback) {
        if (!(message.getBody() instanceof EMCombineMessageBody)) {
            callback.onError(EMError.MESSAGE_INVALID, "not a combined message");
            return;
        }
        callback.onSuccess(new ArrayList<>(((EMCombineMessageBody) message.getBody()).messages));
    }

    /** A body whose local file exists is done; else its attachment is fetched from the server into this account's own file, and fails when the server has none. */
    public void downloadAttachment(EMMessage message) {
        // The SDK downloads in the background and reports later; here the fetch, the status change
        // and the callback all happen before this method returns.
        EMCallBack cb = message.statusCallback();
        if (message.getBody() instanceof EMFileMessageBody) {
            EMFileMessageBody b = (EMFileMessageBody) message.getBody();
            String path = b.getLocalUrl();
            boolean ok = path != null && new File(path).isFile();
            File own = new File(client.getContext().getFilesDir(), "im/" + client.getCurrentUser() + "/" + b.getFileName());
            if (!ok && ImRoutes.INSTANCE.fetchFile(b.getRemoteUrl(), own)) {
                b.setLocalUrl(own.getPath());
                ok = true;
            }
            b.setDownloadStatus(ok ? EMFileMessageBody.EMDownloadStatus.SUCCESSED : EMFileMessageBody.EMDownloadStatus.FAILED);
            if (cb != null) {
                if (ok) cb.onSuccess();
                else cb.onError(EMError.GENERAL_ERROR, "file not available");
            }
        } else if (cb != null) {
            cb.onError(EMError.MESSAGE_INVALID, "no attachment");
        }
    }

    // ------------------------------------------------------------------ receiving (from the server stand-in)

    void receive(ImRoutes.Envelope e) {
        EMMessage m = e.getMessage();
        List<EMMessage> one = Collections.singletonList(m);
        switch (e.getKind()) {
            case MESSAGE:
                if (m.getType() == EMMessage.Type.CMD) {
                    for (EMMessageListener l : messageListeners) l.onCmdMessageReceived(one);
                } else {
                    m.setUnread(true);
                    saveMessage(m);
                    for (EMMessageListener l : messageListeners) l.onMessageReceived(one);
                }
                break;
            case RECALL:
                EMConversation c = getConversation(m.conversationId());
                if (c != null) c.removeMessage(m.getMsgId());
                for (EMMessageListener l : messageListeners) l.onMessageRecalled(one);
                break;
            case READ_ACK:
                EMMessage mine = getMessage(m.getMsgId());
                if (mine != null) {
                    mine.setAcked(true);
                    for (EMMessageListener l : messageListeners) l.onMessageRead(Collections.singletonList(mine));
                }
                for (EMConversationListener l : conversationListeners) l.onConversationRead(e.getBy(), client.getCurrentUser());
                break;
            case ANNOUNCEMENT:
                client.groupManager().announce(m.getTo(), ((EMTextMessageBody) m.getBody()).getMessage());
                break;
        }
    }
}
