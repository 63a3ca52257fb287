/*
 * Checked error that Router creates, catches and prints when a name has no route.
 */
package com.tortemex.izhiliao.router;

/**
 * 自定义的Route找不到的异常
 * */

class RouteNotFoundException extends Throwable {
    public RouteNotFoundException(String message) {
        super(message);
    }
}
