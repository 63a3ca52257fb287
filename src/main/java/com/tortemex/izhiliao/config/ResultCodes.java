/*
 * Integer result codes: 0 for success, several numeric codes with no stated meaning, and values
 * that match standard HTTP status codes such as 200, 302 and 500.
 */
package com.tortemex.izhiliao.config;

public class ResultCodes {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_2012 = 2012;
    public static final int CODE_2013 = 2013;
    public static final int CODE_1007 = 1007;
    public static final int CODE_4110 = 4110;
    /**
     * Each HTTP_ constant carries the standard HTTP status number that its name gives.
     */
    public static final int HTTP_UNAUTHORIZED = 401;
    public static final int CODE_4220 = 4220;
    public static final int CODE_4210 = 4210;
    public static final int HTTP_OK = 200;
    public static final int HTTP_MULTIPLE_CHOICES = 300;
    public static final int HTTP_MOVED_PERMANENTLY = 301;
    public static final int HTTP_FOUND = 302;
    public static final int HTTP_SEE_OTHER = 303;
    public static final int HTTP_NOT_MODIFIED = 304;
    public static final int HTTP_USE_PROXY = 305;
    public static final int HTTP_INTERNAL_ERROR = 500;
    public static final int CODE_4310 = 4310;
}
