package com.tortemex.izhiliao.config;

/**
 * Interface fields are implicitly public, static and final constants.
 */
public interface RequestCodes {
    int REQUEST_CODE_1001 = 1001;
    int REQUEST_CODE_1002 = 1002;
}
