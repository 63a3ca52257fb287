package com.tortemex.izhiliao.db;

/**
 * Compile-time constants are inlined into callers, so changing them means rebuilding every caller.
 */
public class AppConstants {

    public static final String APP_NAME = "izhiliao";
    public static final int VERSION = 1;
}
