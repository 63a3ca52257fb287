package com.hyphenate.util;

import android.app.Activity;

/**
 * Stand-in for the chat SDK's EasyUtils (see com.hyphenate.chat.EMClient).
 */
public class EasyUtils {
    /** Whether the activity is alone in its task (nothing to go back to). */
    public static boolean isSingleActivity(Activity activity) {
        return activity != null && activity.isTaskRoot();
    }
}
