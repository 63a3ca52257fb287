/*
 * Route that only returns a value of type T, reached through Router.supply.
 */
package com.tortemex.izhiliao.router;

/**
 * 路由方法，仅返回值
 * @param <T> 输出的类型
 */

public abstract class RouteSupplier<T> extends Route {


    public RouteSupplier(String value) {
        super(value);
    }

    public abstract T get();
}
