package com.tortemex.izhiliao.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import com.tortemex.izhiliao.application.MyApplication;

/**
 * 设备信息
 */
public class ProcessUtils {
    /** The device id sent with every request (the Android id; the IMEI is not readable). */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** Free bytes on the external storage. */
    public static double getSdFreeMemory() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return (double) stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
