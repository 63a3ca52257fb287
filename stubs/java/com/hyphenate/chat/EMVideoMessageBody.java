package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's video body (see EMFileMessageBody). Nothing here shows a video's
 * thumbnail or length, so the stand-in keeps only the file.
 */
public class EMVideoMessageBody extends EMFileMessageBody {
    public EMVideoMessageBody(String videoPath) {
        super(videoPath);
    }
}
