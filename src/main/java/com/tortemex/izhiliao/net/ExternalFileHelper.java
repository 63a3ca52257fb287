package com.tortemex.izhiliao.net;

import com.tortemex.izhiliao.utils.FileUtils;

import java.io.File;

/**
 * Files in the app's folder on the external storage.
 */
public class ExternalFileHelper {
    /** The file of that name in the app's external folder (created when missing), or null. */
    public static File getExternalFile(String fileName) {
        File root = new File(FileUtils.getExternalAppRoot());
        if (!root.exists() && !root.mkdirs()) {
            return null;
        }
        return new File(root, fileName);
    }
}
