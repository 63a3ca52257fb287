package com.tortemex.izhiliao.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tortemex.izhiliao.config.AppGlobals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photos for upload: from the camera (request code 60) or the gallery (request code 50, started by
 * UploadPopupWindow).
 */
public class ImageFileUtils {
    public static final int REQUEST_CAMERA = 60;
    public static final int REQUEST_GALLERY = 50;

    /** Opens the camera on a new file and returns the file's path, or null without a camera. */
    public static String createImageFile(Activity activity) {
        File file = SystemUtils.createImageFile(activity);
        return startCamera(activity, file) == null ? null : file.getAbsolutePath();
    }

    /** Opens the camera on a new file and returns its content Uri, or null without a camera. */
    public static Uri createPhotoUri(Activity activity) {
        return startCamera(activity, SystemUtils.createImageFile(activity));
    }

    private static Uri startCamera(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + AppGlobals.FILE_PROVIDER_SUFFIX, file);
        Intent intent = SystemUtils.createCameraIntent(uri);
        if (intent == null) {
            return null;
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return uri;
    }

    /**
     * The path of the picked or taken photo, or null when the result is not one of them.
     * mode is the caller's photo kind (1 job card, 2 other cards); both are kept as taken.
     */
    public static String handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Uri photoUri, int mode) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        Uri uri = requestCode == REQUEST_CAMERA ? photoUri : requestCode == REQUEST_GALLERY && data != null ? data.getData() : null;
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // A content Uri is copied into the cache, which works for any provider.
        File copy = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
