/*
 * Builds each page address by appending a relative path to baseUrl, which is computed once when
 * the class is first loaded; the log methods only forward to LogHelper.
 */
package com.tortemex.izhiliao.utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.core.LogHelper;

/**
 * Server addresses and the log facade. The server comes from a setting: the system property
 * "izhiliao.server" when set, else the server_url string (res/values/config.xml).
 */
public class AppConfig {
    public static final String SERVER_SETTING = "izhiliao.server";

    public static String httpScheme = "http://";
    public static String httpsScheme = "https://";

    /**
     * Resolved when the class is first used, so the application context is read at that moment.
     */
    public static String baseUrl = serverUrl();
    /** 房贷计算器 */
    public static String calcUrl = baseUrl + "h5/calculator.html";
    /** 知了百科 */
    public static String baikeUrl = baseUrl + "baike/list_1.shtml";
    /** 新闻 */
    public static String newsUrl = baseUrl + "news/";
    /** DM 单上的小程序码：?type=&id= */
    public static String wxAcodeUrl = baseUrl + "share/wxacode";

    private static String serverUrl() {
        String url = System.getProperty(SERVER_SETTING);
        if (url == null || url.isEmpty()) {
            url = MyApplication.getContext().getString(R.string.server_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static void logInfo(String message) {
        LogHelper.info(message);
    }

    public static void logInfo(String tag, String message) {
        LogHelper.infoTagged(tag, message);
    }

    public static void logDebug(String tag, String message) {
        // This form calls the untagged debug method, so the tag is folded into the text as
        // "tag:message".
        LogHelper.debug(tag + ":" + message);
    }

    public static void logError(Exception e) {
        LogHelper.error(String.valueOf(e));
    }
}
