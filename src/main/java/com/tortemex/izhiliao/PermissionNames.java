/*
 * Holds the app's custom message permission name as a string constant.
 */
package com.tortemex.izhiliao;

public final class PermissionNames {
    public static final class JPushPermissions {
        public static final String MESSAGE_PERMISSION = "com.tortemex.izhiliao.permission.JPUSH_MESSAGE";
    }
}
