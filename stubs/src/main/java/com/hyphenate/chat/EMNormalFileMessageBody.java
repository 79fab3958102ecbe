// Stand-in for the Hyphenate IM SDK (not served here): plain file body.
package com.hyphenate.chat;

import android.net.Uri;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody() {
    }

    public EMNormalFileMessageBody(Uri localUri) {
        super(localUri);
    }

    @Override
    EMMessageBody copy() {
        EMNormalFileMessageBody b = new EMNormalFileMessageBody();
        copyFileFields(b);
        return b;
    }
}
