package com.tortemex.izhiliao.net;

/**
 * Description:自定义异常类
 */
public class ApiException extends RuntimeException {
}
