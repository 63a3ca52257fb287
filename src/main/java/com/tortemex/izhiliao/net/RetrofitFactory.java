/*
 * Holds two lazily built Retrofit singletons that share the base URL from AppConfig. One runs on
 * ApiClient's client, with 10-second timeouts and request rewriting; the other runs on
 * UploadHelper's client, with 19-second timeouts and header-only changes. createService and
 * createLongService generate interface implementations from them.
 */
package com.tortemex.izhiliao.net;

import com.tortemex.izhiliao.net.factory.JsonConverterFactory;
import com.tortemex.izhiliao.utils.AppConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 工厂
 *
 */
public class RetrofitFactory {
    private static final String BASE_URL = AppConfig.baseUrl;

    private static class RetrofitHolder {
        /**
         * Built on the first getRetrofit call; holder initialisation runs once even with
         * concurrent callers.
         */
        private static final retrofit2.Retrofit INSTANCE = buildRetrofit();
    }

    public static retrofit2.Retrofit getRetrofit() {
        return RetrofitHolder.INSTANCE;
    }
    /**
     * 创建持定的网络访问方法
     */
    public static <T> T createService(Class<T> service) {
        return getRetrofit().create(service);
    }
    private static retrofit2.Retrofit buildRetrofit() {
        // Retrofit asks converter factories in the order they were added, so the JSON converter is
        // tried first and scalars only handle types it declines.
        return new retrofit2.Retrofit.Builder().client(ApiClient.newOkHttpBuilder().build()).baseUrl(BASE_URL)
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    //长时间请求
    private static class LongRetrofitHolder {
        private static final retrofit2.Retrofit INSTANCE = buildLongRetrofit();
    }

    public static retrofit2.Retrofit getLongRetrofit() {
        return LongRetrofitHolder.INSTANCE;
    }

    /**
     * 创建持定的网络访问方法
     */
    public static <T> T createLongService(Class<T> service) {
        return getLongRetrofit().create(service);
    }


    private static retrofit2.Retrofit buildLongRetrofit() {
        return new retrofit2.Retrofit.Builder().client(UploadHelper.newUploadClient().build()).baseUrl(BASE_URL)
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

}
