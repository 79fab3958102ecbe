// Stand-in for the Hyphenate IM SDK (not served here): a message with body, status and attributes, kept in memory.
package com.hyphenate.chat;

import android.net.Uri;
import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Messages live only as these Java objects; nothing is written to a local database, while the
 * Hyphenate SDK keeps sent and received messages in its local message store.
 */
public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM, COMBINE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() * 1000);

    private String msgId = Long.toString(SEQ.incrementAndGet());
    private Type type;
    private ChatType chatType = ChatType.Chat;
    private Direct direct;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private EMMessageBody body;
    private long msgTime = System.currentTimeMillis();
    private long localTime = msgTime;
    private boolean unread;
    private boolean acked;
    private boolean delivered;
    private boolean listened;
    private boolean onlineState = true;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private EMCallBack statusCallback;

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.SEND);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public static EMMessage createTextSendMessage(String content, String to) {
        EMMessage m = createSendMessage(Type.TXT);
        m.body = new EMTextMessageBody(content);
        m.to = to;
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return createTextSendMessage(content, to);
    }

    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String to) {
        EMMessage m = createSendMessage(Type.IMAGE);
        EMImageMessageBody b = new EMImageMessageBody(imageUri);
        b.setSendOriginalImage(sendOriginalImage);
        m.body = b;
        m.to = to;
        return m;
    }

    public static EMMessage createVoiceSendMessage(Uri voiceUri, int timeLength, String to) {
        EMMessage m = createSendMessage(Type.VOICE);
        m.body = new EMVoiceMessageBody(voiceUri, timeLength);
        m.to = to;
        return m;
    }

    public static EMMessage createFileSendMessage(Uri fileUri, String to) {
        EMMessage m = createSendMessage(Type.FILE);
        m.body = new EMNormalFileMessageBody(fileUri);
        m.to = to;
        return m;
    }

    /** Merges the listed local messages (looked up in every conversation) into one message. */
    public static EMMessage createCombinedSendMessage(String title, String summary, String compatibleText,
                                                      List<String> msgIdList, String to) {
        EMMessage m = createSendMessage(Type.COMBINE);
        EMCombineMessageBody b = new EMCombineMessageBody(title, summary, compatibleText, msgIdList);
        for (String id : b.getMsgIdList()) {
            EMMessage found = EMClient.getInstance().chatManager().getMessage(id);
            if (found != null) b.messages.add(found.copyForDelivery());
        }
        m.body = b;
        m.to = to;
        return m;
    }

    /** The copy the receiving account gets: same id, time, body and attributes, direction RECEIVE. */
    EMMessage copyForDelivery() {
        EMMessage c = new EMMessage(type, Direct.RECEIVE);
        c.msgId = msgId;
        c.chatType = chatType;
        c.from = from;
        c.to = to;
        c.body = body == null ? null : body.copy();
        c.msgTime = msgTime;
        c.localTime = msgTime;
        c.status = Status.SUCCESS;
        c.attributes.putAll(attributes);
        return c;
    }

    public String getMsgId() { return msgId; }

    public void setMsgId(String msgId) { this.msgId = msgId; }

    public Type getType() { return type; }

    public ChatType getChatType() { return chatType; }

    public void setChatType(ChatType chatType) { this.chatType = chatType; }

    public Direct direct() { return direct; }

    public void setDirection(Direct direct) { this.direct = direct; }

    public Status status() { return status; }

    public Status getStatus() { return status; }

    public void setStatus(Status status) { this.status = status; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public EMMessageBody getBody() { return body; }

    public void setBody(EMMessageBody body) {
        this.body = body;
        if (body instanceof EMCustomMessageBody) type = Type.CUSTOM;
        else if (body instanceof EMCmdMessageBody) type = Type.CMD;
    }

    public void addBody(EMMessageBody body) { setBody(body); }

    public long getMsgTime() { return msgTime; }

    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }

    public long localTime() { return localTime; }

    public void setLocalTime(long localTime) { this.localTime = localTime; }

    public boolean isUnread() { return unread; }

    public void setUnread(boolean unread) { this.unread = unread; }

    public boolean isAcked() { return acked; }

    public void setAcked(boolean acked) { this.acked = acked; }

    public boolean isDelivered() { return delivered; }

    public void setDelivered(boolean delivered) { this.delivered = delivered; }

    public boolean isListened() { return listened; }

    public void setListened(boolean listened) { this.listened = listened; }

    public boolean isOnlineState() { return onlineState; }

    void setOnlineState(boolean online) { this.onlineState = online; }

    public void setMessageStatusCallback(EMCallBack callback) { this.statusCallback = callback; }

    EMCallBack statusCallback() { return statusCallback; }

    /** The conversation this message belongs to: the group, or the peer of a single chat. */
    public String conversationId() {
        if (chatType != ChatType.Chat) return to;
        return direct == Direct.SEND ? to : from;
    }

    // ------------------------------------------------------------------ attributes (ext)

    public void setAttribute(String key, String value) { attributes.put(key, value); }

    public void setAttribute(String key, int value) { attributes.put(key, value); }

    public void setAttribute(String key, long value) { attributes.put(key, value); }

    public void setAttribute(String key, boolean value) { attributes.put(key, value); }

    public void setAttribute(String key, double value) { attributes.put(key, value); }

    public void setAttribute(String key, JSONObject value) { attributes.put(key, value.toString()); }

    public void setAttribute(String key, JSONArray value) { attributes.put(key, value.toString()); }

    public void removeAttribute(String key) { attributes.remove(key); }

    public Map<String, Object> ext() { return attributes; }

    public String getStringAttribute(String key) throws HyphenateException {
        Object v = attributes.get(key);
        if (v == null) throw new HyphenateException(1, "attribute " + key + " not found");
        return v.toString();
    }

    public String getStringAttribute(String key, String def) {
        Object v = attributes.get(key);
        return v == null ? def : v.toString();
    }

    public int getIntAttribute(String key, int def) {
        Object v = attributes.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
        try { return v == null ? def : Integer.parseInt(v.toString()); } catch (NumberFormatException e) { return def; }
    }

    public int getIntAttribute(String key) throws HyphenateException {
        if (!attributes.containsKey(key)) throw new HyphenateException(1, "attribute " + key + " not found");
        return getIntAttribute(key, 0);
    }

    public long getLongAttribute(String key, long def) {
        Object v = attributes.get(key);
        if (v instanceof Number) return ((Number) v).longValue();
        try { return v == null ? def : Long.parseLong(v.toString()); } catch (NumberFormatException e) { return def; }
    }

    public boolean getBooleanAttribute(String key, boolean def) {
        Object v = attributes.get(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).intValue() != 0;
        return v == null ? def : Boolean.parseBoolean(v.toString());
    }

    public boolean getBooleanAttribute(String key) throws HyphenateException {
        if (!attributes.containsKey(key)) throw new HyphenateException(1, "attribute " + key + " not found");
        return getBooleanAttribute(key, false);
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object v = attributes.get(key);
        if (v == null) throw new HyphenateException(1, "attribute " + key + " not found");
        try { return new JSONObject(v.toString()); } catch (JSONException e) { throw new HyphenateException(1, e.getMessage()); }
    }

    public JSONArray getJSONArrayAttribute(String key) throws HyphenateException {
        Object v = attributes.get(key);
        if (v == null) throw new HyphenateException(1, "attribute " + key + " not found");
        try { return new JSONArray(v.toString()); } catch (JSONException e) { throw new HyphenateException(1, e.getMessage()); }
    }

    @Override
    public String toString() {
        return "msg{id:" + msgId + ", type:" + type + ", from:" + from + ", to:" + to + ", chat:" + chatType
                + ", dir:" + direct + ", status:" + status + ", body:" + body + "}";
    }
}
