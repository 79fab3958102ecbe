// Stand-in for the Hyphenate IM SDK (not served here): combined (merged-forward) body: title, summary and the merged messages.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMCombineMessageBody extends EMMessageBody {
    private final String title;
    private final String summary;
    private final String compatibleText;
    private final List<String> msgIdList;
    /** The merged messages, copied when the message is built (the real SDK uploads them as a file). */
    final List<EMMessage> messages = new ArrayList<>();

    public EMCombineMessageBody(String title, String summary, String compatibleText, List<String> msgIdList) {
        this.title = title;
        this.summary = summary;
        this.compatibleText = compatibleText;
        this.msgIdList = msgIdList == null ? new ArrayList<>() : new ArrayList<>(msgIdList);
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCompatibleText() {
        return compatibleText;
    }

    public List<String> getMsgIdList() {
        return msgIdList;
    }

    @Override
    EMMessageBody copy() {
        EMCombineMessageBody b = new EMCombineMessageBody(title, summary, compatibleText, msgIdList);
        for (EMMessage m : messages) b.messages.add(m.copyForDelivery());
        return b;
    }

    @Override
    public String toString() {
        return "combine:" + title + " " + msgIdList;
    }
}
