// Stand-in for the Hyphenate IM SDK (not served here): video body.
package com.hyphenate.chat;

import android.net.Uri;

public class EMVideoMessageBody extends EMFileMessageBody {
    private int duration;
    private String thumbnailUrl = "";

    EMVideoMessageBody() {
    }

    /**
     * This stub ignores thumbnailUri; the SDK keeps it as the local thumbnail, whereas here
     * getThumbnailUrl stays empty.
     */
    public EMVideoMessageBody(Uri videoUri, Uri thumbnailUri, int duration, long videoLength) {
        super(videoUri);
        this.duration = duration;
        this.fileSize = videoLength;
    }

    public int getDuration() {
        return duration;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    EMMessageBody copy() {
        EMVideoMessageBody b = new EMVideoMessageBody();
        copyFileFields(b);
        b.duration = duration;
        b.thumbnailUrl = thumbnailUrl;
        return b;
    }
}
