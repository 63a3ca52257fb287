/*
 * Route that accepts one argument of type P, invoked through Router.accept.
 */
package com.tortemex.izhiliao.router;

/**
 * 路由抽象类
 * 具体方法延迟到调用的模块实现
 */

public abstract class RouteConsumer<P> extends Route {



    public RouteConsumer(String value) {
        super(value);
    }

    public abstract void accept(P p);
}
