/*
 * Converts dp to pixels and shows short toasts.
 */
package com.tortemex.izhiliao.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * 界面工具
 */
public class UIUtils {
    /** dp to pixels with the display density. */
    public static int dp2px(int dp) {
        // Rounds with the system density, e.g. 30 dp at density 2.75 is 82.5, giving 83.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
