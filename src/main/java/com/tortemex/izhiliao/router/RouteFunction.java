package com.tortemex.izhiliao.router;

/**
 * 路由方法，有输入和输出
 * @param <T> 输出
 * @param <P> 输入
 */

public abstract class RouteFunction<T,P> extends Route {
    public RouteFunction(String value) {
        super(value);
    }

    /**
     * Called by Router.apply; the result is then cast to the caller's requested type.
     */
    public abstract T apply(P p);
}
