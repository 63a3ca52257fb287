package com.tortemex.izhiliao.router;

/**
 * 路由基类，统一value属性
 */

public class Route {

    //路由的值
    public String value;

    /**
     * 构造函数
     * @param value 路由的标志编号
     */
    public Route(String value) {
        // This value is the key the Router stores the handler under.
        this.value = value;
    }
}
