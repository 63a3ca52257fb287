package com.hyphenate.easeui.utils;

/** Stand-in for EaseUI's StringUtils (the EaseUI kit at the version the code uses is not served). */
public class StringUtils {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
