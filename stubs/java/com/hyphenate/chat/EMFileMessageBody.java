package com.hyphenate.chat;

import java.io.File;

/**
 * Stand-in for the chat SDK's file body (see EMClient): the local file, and the remote URL the
 * chat manager gives it once the message is sent (the stand-in keeps files where they are).
 */
public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private volatile String remoteUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return localUrl == null ? null : new File(localUrl).getName();
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
