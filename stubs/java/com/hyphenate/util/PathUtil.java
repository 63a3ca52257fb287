package com.hyphenate.util;

import java.io.File;

/**
 * Stand-in for the chat SDK's PathUtil (see com.hyphenate.chat.EMClient): the folders chat files
 * are kept in, under the process's temporary folder (the app's cache folder on Android).
 */
public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        return folder("image");
    }

    public File getVoicePath() {
        return folder("voice");
    }

    private static File folder(String name) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "chat/" + name);
        dir.mkdirs();
        return dir;
    }
}
