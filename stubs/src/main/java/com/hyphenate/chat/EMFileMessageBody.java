// Stand-in for the Hyphenate IM SDK (not served here): file-carrying body (local file + remote url).
package com.hyphenate.chat;

import android.net.Uri;
import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus { DOWNLOADING, SUCCESSED, FAILED, PENDING }

    protected String fileName = "";
    protected Uri localUri;
    protected String remoteUrl = "";
    protected String secret = "";
    protected long fileSize;
    protected EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    protected EMFileMessageBody() {
    }

    protected EMFileMessageBody(Uri localUri) {
        setLocalUri(localUri);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri uri) {
        this.localUri = uri;
        String path = getLocalUrl();
        if (path != null) {
            File f = new File(path);
            fileName = f.getName();
            fileSize = f.isFile() ? f.length() : 0L;
            if (f.isFile()) downloadStatus = EMDownloadStatus.SUCCESSED;
        }
    }

    /** The local path of [localUri] (a file uri or a plain path). */
    public String getLocalUrl() {
        if (localUri == null) return null;
        String path = localUri.getPath();
        return path != null ? path : localUri.toString();
    }

    public void setLocalUrl(String path) {
        setLocalUri(path == null ? null : Uri.fromFile(new File(path)));
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileLength(long length) {
        this.fileSize = length;
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(EMDownloadStatus status) {
        this.downloadStatus = status;
    }

    protected void copyFileFields(EMFileMessageBody to) {
        to.fileName = fileName;
        to.localUri = null;
        to.remoteUrl = remoteUrl;
        to.secret = secret;
        to.fileSize = fileSize;
        to.downloadStatus = EMDownloadStatus.PENDING;
    }
}
