// Stand-in for the Hyphenate IM SDK (not served here): one conversation, its messages kept in memory in time order.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk }

    public enum EMSearchDirection { UP, DOWN }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";
    private final EMChatManager owner;

    EMConversation(String id, EMConversationType type, EMChatManager owner) {
        this.id = id;
        this.type = type;
        this.owner = owner;
    }

    public String conversationId() { return id; }

    public EMConversationType getType() { return type; }

    public boolean isGroup() { return type == EMConversationType.GroupChat; }

    public String getExtField() { return extField; }

    public void setExtField(String ext) { this.extField = ext == null ? "" : ext; }

    synchronized void add(EMMessage m) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(m.getMsgId())) {
                messages.set(i, m);
                return;
            }
        }
        messages.add(m);
        Collections.sort(messages, Comparator.comparingLong(EMMessage::getMsgTime));
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) if (m.isUnread() && m.direct() == EMMessage.Direct.RECEIVE) n++;
        return n;
    }

    public synchronized int getAllMsgCount() { return messages.size(); }

    public synchronized void markMessageAsRead(String messageId) {
        for (EMMessage m : messages) if (m.getMsgId().equals(messageId)) m.setUnread(false);
        owner.notifyConversationUpdate();
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) m.setUnread(false);
        owner.notifyConversationUpdate();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getLatestMessageFromOthers() {
        for (int i = messages.size() - 1; i >= 0; i--) if (messages.get(i).direct() == EMMessage.Direct.RECEIVE) return messages.get(i);
        return null;
    }

    public synchronized List<EMMessage> getAllMessages() { return new ArrayList<>(messages); }

    public synchronized EMMessage getMessage(String messageId, boolean markAsRead) {
        for (EMMessage m : messages) {
            if (m.getMsgId().equals(messageId)) {
                if (markAsRead) m.setUnread(false);
                return m;
            }
        }
        return null;
    }

    /**
     * A page of messages next to [startMsgId] (exclusive), in time order: UP gives older ones, DOWN
     * newer ones. An empty or unknown start id starts from the newest (UP) or oldest (DOWN) end.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize, EMSearchDirection direction) {
        int index = -1;
        if (startMsgId != null && !startMsgId.isEmpty()) {
            for (int i = 0; i < messages.size(); i++) if (messages.get(i).getMsgId().equals(startMsgId)) index = i;
        }
        int from;
        int to;
        if (direction == EMSearchDirection.DOWN) {
            from = index < 0 ? 0 : index + 1;
            to = Math.min(messages.size(), from + pageSize);
        } else {
            to = index < 0 ? messages.size() : index;
            from = Math.max(0, to - pageSize);
        }
        return from >= to ? new ArrayList<>() : new ArrayList<>(messages.subList(from, to));
    }

    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return loadMoreMsgFromDB(startMsgId, pageSize, EMSearchDirection.UP);
    }

    /** Text search (text bodies and custom params), newest first, messages older than [timeStamp] when UP. */
    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
                                                        EMSearchDirection direction) {
        List<EMMessage> result = new ArrayList<>();
        String key = keywords == null ? "" : keywords.toLowerCase(Locale.ROOT);
        for (int i = messages.size() - 1; i >= 0 && result.size() < maxCount; i--) {
            EMMessage m = messages.get(i);
            if (timeStamp > 0 && (direction == EMSearchDirection.UP ? m.getMsgTime() > timeStamp : m.getMsgTime() < timeStamp)) continue;
            if (from != null && !from.isEmpty() && !from.equals(m.getFrom())) continue;
            if (searchableText(m).toLowerCase(Locale.ROOT).contains(key)) result.add(m);
        }
        return result;
    }

    static String searchableText(EMMessage m) {
        EMMessageBody b = m.getBody();
        if (b instanceof EMTextMessageBody) return ((EMTextMessageBody) b).getMessage();
        if (b instanceof EMCustomMessageBody) return String.valueOf(((EMCustomMessageBody) b).getParams().get("text"));
        if (b instanceof EMFileMessageBody) return ((EMFileMessageBody) b).getFileName();
        return "";
    }

    public void insertMessage(EMMessage message) {
        add(message);
        owner.notifyConversationUpdate();
    }

    public void appendMessage(EMMessage message) { insertMessage(message); }

    public boolean updateMessage(EMMessage message) {
        add(message);
        owner.notifyConversationUpdate();
        return true;
    }

    public synchronized void removeMessage(String messageId) {
        messages.removeIf(m -> m.getMsgId().equals(messageId));
        owner.notifyConversationUpdate();
    }

    public void removeMessagesFromServer(List<String> msgIdList, EMCallBack callBack) {
        // The SDK deletes these from the server's stored history over the network; this stub only
        // removes them from the in-memory list and calls back at once.
        for (String id : msgIdList) removeMessage(id);
        if (callBack != null) callBack.onSuccess();
    }

    public synchronized void clearAllMessages() {
        messages.clear();
        owner.notifyConversationUpdate();
    }

    /** Clears the loaded messages (all of them here, as nothing is paged out). */
    public void clear() { clearAllMessages(); }

    @Override
    public String toString() { return "EMConversation(" + id + "," + type + "," + messages.size() + ")"; }
}
