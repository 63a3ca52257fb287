/*
 * Maps each of three constants to an Android app package name, which getPackageName returns
 * unchanged.
 */
package com.tortemex.izhiliao.config;

public enum SharePlatform {
    Weibo("com.sina.weibo"),
    QQ("com.tencent.mobileqq"),
    WX("com.tencent.mm");

    private String packageName;

    SharePlatform(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
