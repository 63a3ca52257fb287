package com.umeng.socialize.bean;

/** Stand-in for Umeng share (not served; see com.umeng.socialize.ShareAction): the platforms the app shares to. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ
}
