// Stand-in for the Hyphenate IM SDK (not served here): image body with size and thumbnail.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;

public class EMImageMessageBody extends EMFileMessageBody {
    private int width;
    private int height;
    private String thumbnailUrl = "";
    private Uri thumbnailLocalUri;
    private boolean sendOriginalImage;

    EMImageMessageBody() {
    }

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
        String path = getLocalUrl();
        if (path != null) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            width = Math.max(o.outWidth, 0);
            height = Math.max(o.outHeight, 0);
        }
        thumbnailLocalUri = imageUri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String url) {
        this.thumbnailUrl = url;
    }

    public Uri thumbnailLocalUri() {
        return thumbnailLocalUri;
    }

    public void setThumbnailLocalPath(Uri uri) {
        this.thumbnailLocalUri = uri;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    @Override
    EMMessageBody copy() {
        EMImageMessageBody b = new EMImageMessageBody();
        copyFileFields(b);
        b.width = width;
        b.height = height;
        b.thumbnailUrl = thumbnailUrl;
        b.sendOriginalImage = sendOriginalImage;
        return b;
    }

    @Override
    public String toString() {
        return "image:" + fileName + " " + width + "x" + height;
    }
}
