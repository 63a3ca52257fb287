package com.tortemex.izhiliao.net.factory;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Calls as RxJava 1 Observables, through Retrofit's own RxJava adapter.
 */
public class RxCallAdapterFactory {
    public static CallAdapter.Factory create() {
        return RxJavaCallAdapterFactory.create();
    }
}
