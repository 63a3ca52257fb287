/*
 * Turns each emitted response into a ResponseListener callback tagged with requestTag. onNext logs
 * the raw text, parses it as Result and routes it by errno to onResponse, to onFailure, or to a
 * forced-logout path that sends no callback. Stream errors report onFailure with an empty message.
 */
package com.tortemex.izhiliao.net;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.config.ResultCodes;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.utils.AppConfig;
import com.tortemex.izhiliao.utils.ToastUtils;

import java.lang.reflect.Type;

import rx.Subscriber;

/**
 * Description:封装Subscriber的通用处理
 *
 */
public class ResultSubscriber<T> extends Subscriber<T> {
    public ResponseListener callback;
    public String requestTag;

    public ResultSubscriber(final ResponseListener onResultListener, final String requestTag) {
        callback = onResultListener;
        this.requestTag = requestTag;

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        e.printStackTrace();
        callback.onFailure(requestTag, "");
    }

    @Override
    public void onNext(T o) {
        // The emitted value's toString is taken as the JSON text.
        String resultJson = o.toString();
        //打印日志
        AppConfig.logInfo(requestTag + ":Request_URL:", resultJson);
        // 对返回码进行判断
        Result result = JsonUtils.fromJson(resultJson, (Type) Result.class);
        if (result != null) {
            // 请求成功
            if (result.errno == ResultCodes.CODE_SUCCESS || ResultCodes.CODE_4110 == result.errno || ResultCodes.CODE_4220 == result.errno) {
                callback.onResponse(requestTag, resultJson);
            } else {// 自定义一些状态码错误
                // 账号被迫下线，被踢处地
                if (ResultCodes.CODE_2012 == result.errno || ResultCodes.CODE_2013 == result.errno || ResultCodes.CODE_1007 == result.errno) {
                    // CODE_2013 shows the kicked-out dialog; CODE_2012 and CODE_1007 go to login
                    // with a warning toast of the server message. Either way the method returns
                    // without calling the listener.
                    if (ResultCodes.CODE_2013 == result.errno) {
                        MyApplication.getInstance().showKickedOutDialog();
                    } else {
                        MyApplication.getInstance().goToLogin();
                        ToastUtils.getInstance()
                                .setImage(R.mipmap.toast_warn)
                                .showMessage(result.msg);
                    }
                    return;
                }
                callback.onFailure(requestTag, result.msg);
            }
        } else {
            // A body that does not parse into a Result reports failure with an empty message, the
            // same as onError.
            callback.onFailure(requestTag, "");
        }
    }

}
