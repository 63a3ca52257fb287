/*
 * Receives a tagged request's raw JSON reply or its failure message.
 */
package com.tortemex.izhiliao.net;

/**
 * 网络请求回调：tag 为请求标记，response 为服务端返回的原始 JSON
 */
public interface ResponseListener {
    void onResponse(String tag, String response);

    void onFailure(String tag, String errorMessage);
}
