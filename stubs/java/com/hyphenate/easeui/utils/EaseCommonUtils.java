package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;

/** Stand-in for EaseUI's EaseCommonUtils (the EaseUI kit at the version the code uses is not served). */
public class EaseCommonUtils {
    /** A message in one line of text, as chat rows and conversation lists show it. */
    public static String getMessageDigest(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音] " + ((EMVoiceMessageBody) message.getBody()).getLength() + "''";
            case LOCATION:
                return "[位置] " + ((EMLocationMessageBody) message.getBody()).getAddress();
            case VIDEO:
                return "[视频]";
            case FILE:
                return "[文件] " + ((EMFileMessageBody) message.getBody()).getFileName();
            default:
                return "";
        }
    }
}
