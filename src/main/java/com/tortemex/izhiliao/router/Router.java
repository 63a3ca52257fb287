/*
 * Process-wide registry that maps route names to handlers of four shapes: no input or output,
 * output only, input only, and input with output. Handlers are registered under their value and
 * later looked up by name. An empty name or an unknown route yields nothing, and the miss is
 * printed as a stack trace rather than thrown.
 */
package com.tortemex.izhiliao.router;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由Router类
 */

public class Router {
    /**
     * Eagerly created singleton, so every caller shares the same four maps.
     */
    private static final Router instance = new Router();

    //保存方法的Action
    private Map<String, RouteAction> actions;
    //保存返回值的Supplier
    private Map<String ,RouteSupplier> suppliers;
    //接收参数但不返回的Consumer
    private Map<String,RouteConsumer> consumers;
    //返回值和有参
    private Map<String ,RouteFunction> functions;

    public static Router getInstance(){
        return instance;
    }

    private Router() {
        actions = new HashMap<>();
        suppliers = new HashMap<>();
        consumers = new HashMap<>();
        functions = new HashMap<>();
    }



    //注册无参请求
    public void registerAction(RouteAction action){
        // Keyed by the route's value; registering a second route with the same value replaces the
        // first, and the maps are plain HashMaps with no synchronisation.
        actions.put(action.value,action);
    }

    //注册有返回值的请求处理
    public void registerSupplier(RouteSupplier supplier){
        suppliers.put(supplier.value,supplier);
    }

    //注册接收参数但不返回的Consumer
    public void registerConsumer(RouteConsumer consumer){
        consumers.put(consumer.value,consumer);
    }

    //注册有返回值，有输入的请求
    public void registerFunction(RouteFunction function){
        functions.put(function.value,function);
    }

    //无参无返回的请求
    public void runAction(String action){
        // A null or empty name returns at once without reporting a missing route.
        if (TextUtils.isEmpty(action)){
            return;
        }
        if (consumers != null){
            RouteAction ra = actions.get(action);
            if (ra != null){
                ra.run();
            }else {
                // The exception is created and caught here only to print a stack trace; callers
                // see no error.
                try {
                    throw new RouteNotFoundException("方法不存在");
                } catch (RouteNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //无参有返回值的请求
    public <T> T supply(String supply,Class<T> type){
        if (TextUtils.isEmpty(supply)){
            return null;
        }
        if (suppliers != null){
            RouteSupplier rs = suppliers.get(supply);
            if (rs != null){
                // type.cast throws ClassCastException when the supplier returns something that is
                // not a T; a null result passes through as null.
                return type.cast(rs.get());
            }else {
                try {
                    throw new RouteNotFoundException("方法不存在");
                } catch (RouteNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Also returned for a missing route, so a null result cannot be told apart from a supplier
        // that returned null.
        return null;
    }

    //有参无返回的请求
    public <P> void accept(String accept,P p){
        if (TextUtils.isEmpty(accept)){
            return;
        }
        if (consumers != null){
            RouteConsumer rc = consumers.get(accept);
            if (rc != null){
                // The raw RouteConsumer takes p without a type check, so a wrong argument type
                // surfaces only inside the consumer's accept.
                rc.accept(p);
            }else {
                try {
                    throw new RouteNotFoundException("方法不存在");
                } catch (RouteNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //有参有反回值
    public <T,P> T apply(String apply, P p, Class<T> type){
        if (TextUtils.isEmpty(apply)){
            return null;
        }
        if (functions != null){
            RouteFunction rf = functions.get(apply);
            if (rf != null){
                // Input and output both pass through raw types; only the output is checked, by
                // type.cast.
                return type.cast(rf.apply(p));
            }else {
                try {
                    throw new RouteNotFoundException("方法不存在");
                } catch (RouteNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
