package com.hyphenate.chat;

import java.io.File;

/** Stand-in for the chat SDK's image body (see EMFileMessageBody). */
public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File image) {
        super(image.getAbsolutePath());
    }
}
