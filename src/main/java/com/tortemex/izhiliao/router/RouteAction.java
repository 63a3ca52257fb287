/*
 * Route whose run takes no input and returns nothing; Router.runAction invokes it by value.
 */
package com.tortemex.izhiliao.router;

/**
 * 路由方法
 * 不会输入一个对象，也不反会另一个对象
 */

public abstract class RouteAction extends Route {

    public RouteAction(String value) {
        super(value);
    }

    public abstract void run();

}
