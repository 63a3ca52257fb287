/*
 * Declares the Retrofit interface for sign-in, registration, SMS code and password-reset steps, IM
 * account info, in-app messages and update checks. Each method maps one POST path to an RxJava
 * Observable, so no request is sent until a caller subscribes. Every call yields a Result wrapping
 * a String payload, which callers parse themselves.
 */
package com.tortemex.izhiliao.api;

import com.tortemex.izhiliao.base.Result;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AccountApi {
    @POST("ucenter/getAgentAuthInfo")
    Observable<Result<String>> getAgentAuthInfo();

    @FormUrlEncoded
    @POST("sms/send")
    Observable<Result<String>> sendSms(@Field("mobile") String mobile);
    @FormUrlEncoded
    @POST("agent/resetPwd/checkCode")
    Observable<Result<String>> checkResetPwdCode(@Field("mobile") String mobile, @Field("code") String code);
    /**
     * Both password values are sent exactly as given; nothing in this interface checks that they
     * match.
     */
    @FormUrlEncoded
    @POST("agent/resetPwd/Validate")
    Observable<Result<String>> validateResetPwd(@Field("mobile") String mobile, @Field("password") String password, @Field("cfPassword") String cfPassword);
    @FormUrlEncoded
    @POST("agent/login")
    Observable<Result<String>> login(@Field("mobile") String mobile, @Field("pwd") String pwd, @Field("code") String code, @Field("source") String source, @Field("registrationId") String registrationId, @Field("anonymousId") String anonymousId);
    @FormUrlEncoded
    @POST("agent/quickRegister")
    Observable<Result<String>> quickRegister(@Field("mobile") String mobile, @Field("pwd") String pwd, @Field("code") String code, @Field("source") String source, @Field("registrationId") String registrationId, @Field("anonymousId") String anonymousId, @Field("siteId") String siteId);

    @POST("agent/getImInfo")
    Observable<Result<String>> getImInfo();

    @FormUrlEncoded
    @POST("weiLiao/del")
    Observable<Result<String>> deleteMsg(@Field("msgId") String msgId);

    @FormUrlEncoded
    @POST("app/checkUpdate")
    Observable<Result<String>> checkUpdate(@Field("type") String type, @Field("version") String version);

    /**
     * The paging values travel as text, so callers convert numbers to strings before the call.
     */
    @FormUrlEncoded
    @POST("weiLiao/list")
    Observable<Result<String>> getMsgList(@Field("type") String type, @Field("index") String index, @Field("size") String size);

    @FormUrlEncoded
    @POST("weiLiao/readMsg")
    Observable<Result<String>> readMsg(@Field("msgId") String msgId);

    @FormUrlEncoded
    @POST("weiLiao/getUnReadCount")
    Observable<Result<String>> getUnReadCount(@Field("type") String type);

    @FormUrlEncoded
    @POST("weiLiao/updateMsgRead")
    Observable<Result<String>> updateMsgRead(@Field("type") String type);
}
