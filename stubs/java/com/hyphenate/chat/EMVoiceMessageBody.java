package com.hyphenate.chat;

import java.io.File;

/** Stand-in for the chat SDK's voice body (see EMFileMessageBody): the length in seconds. */
public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voice, int length) {
        super(voice.getAbsolutePath());
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
