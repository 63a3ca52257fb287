/*
 * Key names for stored values. Only LAUNCH_TAG is final; every other field is a non-final static,
 * so any caller can reassign a key at runtime.
 */
package com.tortemex.izhiliao.config;

public class PrefKeys {
    public static final String LAUNCH_TAG = "Launch";

    public static String loginKey = "login";
    public static String tokenKey = "token_key";
    public static String imNameKey = "im_name";
    public static String nameKey = "name_key";
    public static String avatarKey = "avatar_key";
    public static String nicknameKey = "nickname_key";
    public static String phoneKey = "phone_key";
    public static String noticeKey = "notice";
    public static String isAcceptKey = "is_accept";
    public static String introRemind01Key = "intro_remind_01";
    public static String introRemind02Key = "intro_remind_02";
    public static String dayKey = "day";
    public static String noRewardKey = "ufasoft_noreward";
    /**
     * Holds the same value as dayKey, so either name addresses the same entry wherever keys are
     * looked up.
     */
    public static String dayStatusKey = "day";
    public static String closeKey = "ufasoft_close";
    public static String closeDayKey = "closeday";
}
