/*
 * Supplies a Transformer, for Observable.compose, that moves subscription onto the io scheduler
 * and delivery onto the Android main thread. Its retryWhen handler maps each error straight to
 * Observable.error, so nothing is re-subscribed and the original throwable reaches the subscriber.
 */
package com.tortemex.izhiliao.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Observable 重连操作符
 *
 */
public class RetryTransformers {

    private static boolean hasRetried;

    private static boolean isRetrying;

    private static String cachedImei;
    private static String cachedModel;
    private static String cachedVersion;
    private static String cachedChannel;
    private static String cachedToken;

    public static <T> Observable.Transformer<T, T> retryTransformer() {
        return RetryTransformers::applyRetry;
    }

    private static Observable applyRetry(Observable observable) {
        return observable.retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> observable) {
                return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                    private String errorTag;

                    // 不重试，直接返回错误
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // Emitting an error from the retry handler ends the stream with this same
                        // throwable instead of retrying.
                        return Observable.error(throwable);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
