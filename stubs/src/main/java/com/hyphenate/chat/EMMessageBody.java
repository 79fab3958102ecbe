// Stand-in for the Hyphenate IM SDK (not served here): base of the message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
    /** A copy for the receiving side (bodies hold no shared mutable state beyond their fields). */
    abstract EMMessageBody copy();
}
