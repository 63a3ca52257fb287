package com.tortemex.izhiliao.im.domain;

import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's emoji: the faces of Unicode's Emoticons block (U+1F600 to U+1F64F).
 */
public class EmojiconGroups {
    public static EaseEmojiconGroupEntity getInstance() {
        List<String> faces = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            faces.add(new String(Character.toChars(codePoint)));
        }
        return new EaseEmojiconGroupEntity(faces);
    }
}
