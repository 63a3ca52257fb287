/*
 * Names events by fixed lowercase strings. All ten values differ, so a receiver that compares with
 * equals can tell every event apart. Each value is its constant's name in lowercase.
 */
package com.tortemex.izhiliao.config;

public class BusEvents {
    public static final String CLOSE_PUBLISH = "close_publish";
    public static final String SUCCESS_PUBLISH = "success_publish";
    public static final String SEND_HOUSECARD = "send_housecard";
    public static final String RESET_PWD = "reset_pwd";
    public static final String UNREAD_TOTAL = "unread_total";
    public static final String IM_UNREAD_TOTAL = "im_unread_total";
    public static final String REFRESH_HOUSELIST = "refresh_houselist";
    public static final String PAY_SUCCESS = "pay_success";
    public static final String INTRO_REMIND = "intro_remind";
    public static final String NOTICE_UPDATE = "notice_update";
}
