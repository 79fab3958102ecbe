// Stand-in for the Hyphenate IM SDK (not served here): custom body: an event name and string params.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private String event;
    private Map<String, String> params = new LinkedHashMap<>();

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params == null ? new LinkedHashMap<>() : new LinkedHashMap<>(params);
    }

    @Override
    EMMessageBody copy() {
        EMCustomMessageBody b = new EMCustomMessageBody(event);
        b.setParams(params);
        return b;
    }

    @Override
    public String toString() {
        return "custom:" + event + params;
    }
}
