// Stand-in for the Hyphenate IM SDK (not served here): voice body (length in seconds).
package com.hyphenate.chat;

import android.net.Uri;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private int length;

    EMVoiceMessageBody() {
    }

    public EMVoiceMessageBody(Uri localUri, int length) {
        super(localUri);
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    EMMessageBody copy() {
        EMVoiceMessageBody b = new EMVoiceMessageBody();
        copyFileFields(b);
        b.length = length;
        return b;
    }

    @Override
    public String toString() {
        return "voice:" + fileName + " " + length + "s";
    }
}
