/*
 * Builds the OkHttp client and Retrofit instance for uploads and long calls, and makes multipart
 * parts from file paths. Its interceptor adds the same device, version, token and source headers
 * as ApiClient and logs the URL with any POST body. Apart from the headers, the request goes out
 * unchanged. Device values load once per process through holder classes, while the token is read
 * on each request. File parts go through fileBody, which sends large files as compressed bytes
 * when compression succeeds.
 */
package com.tortemex.izhiliao.net;

import android.content.pm.PackageManager;
import android.os.Build;

import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.net.factory.JsonConverterFactory;
import com.tortemex.izhiliao.utils.AppConfig;
import com.tortemex.izhiliao.utils.ImageUtils;
import com.tortemex.izhiliao.utils.ProcessUtils;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UploadHelper {
    private static final String URL_KEY = "URL";
    /**
     * Applied separately to connect, write and read, so each phase of a large upload gets 19
     * seconds instead of ApiClient's 10.
     */
    private static final int TIMEOUT_SECONDS = 19;

    /**
     * Same lazy once-per-process lookup as ApiClient's holders, but a separate copy, so the device
     * id is fetched once for each of the two classes.
     */
    private static class UploadImeiHolder {
        private static String imei = ProcessUtils.getDeviceId();
    }

    public static String getImei() {
        return UploadImeiHolder.imei;
    }

    private static class UploadModelHolder {
        private static String model = Build.MODEL + "," + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return UploadModelHolder.model;
    }

    /**
     * If the package lookup throws, versionName stays null for the rest of the process.
     */
    private static class UploadVersionHolder {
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
        return UploadVersionHolder.versionName;
    }

    private static class UploadChannelHolder {
        private static String channel;
        static {
            try {
                // A missing meta-data bundle or channel key throws inside the try and leaves
                // channel null.
                channel = MyApplication.getInstance().getPackageManager().getApplicationInfo(MyApplication.getInstance().getPackageName(),
                        PackageManager.GET_META_DATA).metaData.get("channel").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getChannel() {
        return UploadChannelHolder.channel;
    }

    /**
     * Read on each call, so the next request picks up a new session secret.
     */
    public static String getToken() {
        return MyApplication.getInstance().getSessionSecret();
    }
    private static class UploadRetrofitHolder {
        /**
         * A separate instance from RetrofitFactory.getLongRetrofit; both are built from
         * newUploadClient, so each holds its own OkHttpClient.
         */
        private static final Retrofit INSTANCE = buildUploadRetrofit();
    }

    public static Retrofit getUploadRetrofit() {
        return UploadRetrofitHolder.INSTANCE;
    }

    private static Retrofit buildUploadRetrofit() {
        return new Retrofit.Builder()
                .client(newUploadClient().build())
                .baseUrl(AppConfig.baseUrl)
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
    public static OkHttpClient.Builder newUploadClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // CLEARTEXT permits plain http, and NO_PROXY bypasses any device proxy.
        builder.connectTimeout(TIMEOUT_SECONDS,TimeUnit.SECONDS).writeTimeout(TIMEOUT_SECONDS,TimeUnit.SECONDS).readTimeout(TIMEOUT_SECONDS,TimeUnit.SECONDS)
                .connectionSpecs(Arrays.asList(okhttp3.ConnectionSpec.MODERN_TLS, okhttp3.ConnectionSpec.COMPATIBLE_TLS, okhttp3.ConnectionSpec.CLEARTEXT))
                .proxy(Proxy.NO_PROXY);
        builder.addInterceptor(
                (Interceptor) chain -> uploadClient(chain)
        );

        return builder;
    }

    private static Response uploadClient(Interceptor.Chain chain) throws IOException {
        // Sends the request with the headers added and returns the chain's response as is.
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

        // The body is read here only for the log line; a multipart body carrying a file is written
        // in full into an in-memory buffer to do so.
        String url = originalRequest.url().toString();
        Charset charset = Charset.forName("UTF-8");
        if ("POST".equals(originalRequest.method())) {
            // Uses the charset from the body's content type and falls back to UTF-8 when none is
            // given.
            MediaType contentType = originalRequest.body().contentType();
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF-8"));
            }
            Buffer requestBuffer = new Buffer();
            try {
                originalRequest.body().writeTo(requestBuffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            url = requestBuffer.readString(charset);
            requestBuffer.close();
        }

        AppConfig.logInfo("IfengURL:"+originalRequest.url().toString()+"?"+url);

        // Only headers change; the method, URL and body are those of the original request.
        return requestBuilder;
    }


    /**
     * Files above AppGlobals.MAX_CACHE_BYTES are sent as the bytes returned by
     * ImageUtils.compressFileToBytes, and smaller ones, or ones it cannot decode, stream from disk.
     */
    private static RequestBody fileBody(File file, String mediaType) {
        // The check uses the length on disk: a file exactly MAX_CACHE_BYTES long streams
        // unchanged, while one byte more is passed to compressFileToBytes.
        if (file.length() > AppGlobals.MAX_CACHE_BYTES) {
            byte[] bytes = ImageUtils.compressFileToBytes(file.getPath());
            if (bytes != null) {
                // The in-memory bytes keep the given media type; the file name comes from the
                // caller's part.
                return RequestBody.create(MediaType.parse(mediaType), bytes);
            }
        }
        return RequestBody.create(MediaType.parse(mediaType), file);
    }

    /**
     * Returns null for an empty path. The body is chosen by fileBody, and the part keeps the
     * original file name.
     */
    public static MultipartBody.Part createNamedFilePart(String filePath, String name) {
        if (StringUtils2.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        RequestBody requestFile = fileBody(file, "multipart/form-data");
        return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
    }



    /**
     * Same as createNamedFilePart with the form field fixed to "files"; an empty path returns null
     * instead of a part.
     */
    public static MultipartBody.Part createFilePart(String filePath) {
        if (StringUtils2.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        RequestBody requestFile = fileBody(file, "multipart/form-data");
        return MultipartBody.Part.createFormData("files", file.getName(), requestFile);
    }

    public static Map<String, RequestBody> createFileParts(List<String> filePaths) {
        Map<String, RequestBody> map = new IdentityHashMap<>();
        // An empty list gives an empty map; unlike createFilePart, paths are not checked for
        // emptiness here.
        for (String filePath : filePaths) {
            File file = new File(filePath);
            // Declared as image/jpeg whatever the file's actual type.
            RequestBody requestFile = fileBody(file, "image/jpeg");
            // The key closes the quoted part name and appends a filename. "a.jpg" becomes
            // files";filename="a.jpg. Keys are compared by identity, so two paths with the same file
            // name are both kept.
            map.put("files\";filename=\"" + file.getName(), requestFile);
        }
        // Only a hint to the runtime to collect garbage such as unreferenced compressed byte
        // arrays; the returned bodies stay referenced by the map.
        System.gc();
        return map;
    }
}
