/*
 * Builds the OkHttp client for ordinary API calls, with 10-second timeouts, TLS or cleartext
 * connections, no proxy, and one interceptor that rewrites each request it sends. The interceptor
 * adds device, version and session headers. For POST it then reads the body as form text and
 * either rebuilds it or re-posts it; for other methods it sets the URL again. Device id, model,
 * version name and channel are computed once per process on first use, while the token is read
 * fresh from the application for every request.
 */
package com.tortemex.izhiliao.net;

import android.content.pm.PackageManager;
import android.os.Build;

import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.utils.AppConfig;
import com.tortemex.izhiliao.utils.ProcessUtils;
import com.tortemex.izhiliao.utils.UrlUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ApiClient {
    private static final String URL_KEY = "URL";
    private static final int TIMEOUT_SECONDS = 10;

    /**
     * Holder class: the device id is fetched only when getImei first runs, and JVM class
     * initialisation makes that happen once per process, even with concurrent callers.
     */
    private static class ImeiHolder {
        private static String imei = ProcessUtils.getDeviceId();
    }

    public static String getImei() {
        return ImeiHolder.imei;
    }

    private static class DeviceModelHolder {
        private static String model = Build.MODEL + "," + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return DeviceModelHolder.model;
    }

    /**
     * If the package lookup throws, the exception is printed and versionName stays null for the
     * rest of the process.
     */
    private static class VersionNameHolder {
        private static String versionName;
        static {
            try {
                versionName = MyApplication.getInstance().getPackageManager()
                        .getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getVersionName() {
        return VersionNameHolder.versionName;
    }

    /**
     * A missing meta-data bundle or a missing channel key throws inside the try and leaves channel
     * null.
     */
    private static class ChannelHolder {
        private static String channel;
        static {
            try {
                channel = MyApplication.getInstance().getPackageManager().getApplicationInfo(MyApplication.getInstance().getPackageName(),
                        PackageManager.GET_META_DATA).metaData.get("channel").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getChannel() {
        return ChannelHolder.channel;
    }

    /**
     * Not cached, so each request sends the session secret that is current at that moment.
     */
    public static String getToken() {
        return MyApplication.getInstance().getSessionSecret();
    }

    /**
     * @return 返回一个提供添加公共参数的okhttp的Builder
     */
    public static OkHttpClient.Builder newOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // CLEARTEXT in the spec list allows plain http URLs alongside TLS, and NO_PROXY connects
        // directly even when the device has a proxy set.
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectionSpecs(Arrays.asList(okhttp3.ConnectionSpec.MODERN_TLS, okhttp3.ConnectionSpec.COMPATIBLE_TLS, okhttp3.ConnectionSpec.CLEARTEXT))
                .proxy(Proxy.NO_PROXY);
        builder.addInterceptor((Interceptor) chain -> proceedWithCommonParams(chain));

        return builder;
    }

    /**
     * process and enrich current request with common params
     */
    private static Response proceedWithCommonParams(Interceptor.Chain chain) throws IOException {
        return chain.proceed(addCommonParams(chain).build());
    }

    /**
     * 添加公共参数
     */
    private static Request.Builder addCommonParams(Interceptor.Chain chain) throws UnsupportedEncodingException {
        Request originalRequest = chain.request();

        // 构建自己的Builder
        Request.Builder requestBuilder = originalRequest.newBuilder()
                .addHeader("imei", getImei())
                .addHeader("modle", getModel())
                .addHeader("apptype", "android")
                .addHeader("version", getVersionName())
                .addHeader("token", getToken()) //添加token
                .addHeader("source", "3");

        // url starts as the full request URL; for POST it is replaced by the decoded body text, so
        // from here on it holds whatever carries the parameters.
        String url = originalRequest.url().toString();
        Charset charset = Charset.forName("UTF-8");
        if ("POST".equals(originalRequest.method())) {
            MediaType contentType = originalRequest.body().contentType();
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF-8"));
            }
            Buffer requestBuffer = new Buffer();
            try {
                // If writing fails, the error is printed and decoding goes on with whatever
                // reached the buffer, possibly nothing.
                originalRequest.body().writeTo(requestBuffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            url = requestBuffer.readString(charset);
            requestBuffer.close();
        }
        AppConfig.logInfo("IfengURL:"+originalRequest.url().toString()+"?"+url);
        // Parses the text after the first '?'. A POST body a=1&b=2 has no '?', so indexOf gives -1
        // and substring(0) passes the whole body; a GET URL ending in ?a=1 passes a=1.
        Map<String, String> params = UrlUtils.parseParams(url.substring(url.indexOf("?") + 1));

        if (originalRequest.method().equals("POST")) {//post请求要修改body的内容
            FormBody.Builder formBuilder = new FormBody.Builder();
            String token = params.get("token");//取出token,检查是否有token,若有则不用重复添加token
            if (token != null) {
                requestBuilder.get();
                // Each parsed pair goes into a form body, which percent-encodes it; bodyToString
                // turns that back into text posted with an explicit UTF-8 form content type.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
                FormBody formBody = formBuilder.build();
                requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), bodyToString(formBody)));
            } else {
                FormBody formBody = formBuilder.build();
                String str = bodyToString(originalRequest.body());
                // formBuilder has no fields here, so bodyToString(formBody) is empty: a body a=1
                // becomes a=1& and an empty body stays empty.
                str = str + (str.length() > 0 ? "&" : "") + bodyToString(formBody);
                requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), str));
            }
        } else {
            // The map is empty, so no query parameters are added and the URL is set back to the
            // original one.
            addUrlParams(originalRequest, requestBuilder, new TreeMap<>());//get请求只要添加公共参数就行
        }

        return requestBuilder;
    }

    /**
     * Copies the original URL, appends each entry as an encoded query parameter and puts the
     * result on requestBuilder.
     */
    private static void addUrlParams(Request originalRequest, Request.Builder requestBuilder, Map<String, String> params) {
        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
        if (params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        HttpUrl url = urlBuilder.build();
        requestBuilder.url(url);
    }

    /**
     * 把请求体读成字符串
     */
    private static String bodyToString(final RequestBody body) {
        // Decodes as UTF-8 whatever the declared charset. A null body gives an empty string, and a
        // write failure gives the literal text "did not work".
        try {
            final Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
