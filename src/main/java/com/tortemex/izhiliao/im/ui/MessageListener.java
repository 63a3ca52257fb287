package com.tortemex.izhiliao.im.ui;

import com.hyphenate.chat.EMMessage;

/**
 * What the chat screen does with the agent's outgoing messages: the text typed (to send), and
 * each picture, voice and location message once sent.
 */
public interface MessageListener {
    void sendTextMsg(String text);

    void sendImageMessage(EMMessage msg, String fileName);

    void sendVoiceMessage(EMMessage msg);

    void sendLocationMessage(EMMessage msg, double latitude, double longitude, String locationAddress);
}
