package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

/**
 * Stand-in for EaseUI's EaseDingMessageHelper (the EaseUI kit at the version the code uses is not
 * served): it keeps the read acknowledgements of group messages that ask for them ("ding"). The
 * app sends no such message, so none is ever recorded and there is nothing to delete.
 */
public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Forgets the acknowledgements of a message (none are recorded here). */
    public void delete(EMMessage message) {
    }
}
