// Stand-in for the Hyphenate IM SDK (not served here): conversation listener.
package com.hyphenate;

public interface EMConversationListener {
    void onConversationUpdate();

    default void onConversationRead(String from, String to) {
    }
}
