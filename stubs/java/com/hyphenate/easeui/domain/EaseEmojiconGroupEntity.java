package com.hyphenate.easeui.domain;

import java.util.List;

/** Stand-in for EaseUI's emoji group (the EaseUI kit at the version the code uses is not served). */
public class EaseEmojiconGroupEntity {
    private final List<String> emojicons;

    public EaseEmojiconGroupEntity(List<String> emojicons) {
        this.emojicons = emojicons;
    }

    public List<String> getEmojiconList() {
        return emojicons;
    }
}
