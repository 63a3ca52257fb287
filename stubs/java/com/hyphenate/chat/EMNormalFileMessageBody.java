package com.hyphenate.chat;

import java.io.File;

/** Stand-in for the chat SDK's plain file body (see EMFileMessageBody). */
public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(File file) {
        super(file.getAbsolutePath());
    }
}
