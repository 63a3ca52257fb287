/*
 * Declares the Retrofit interface for reply templates and IM messages. It lists, saves, updates
 * and deletes templates, stores a message, and checks text for sensitive words. Each call is a
 * POST returning an RxJava Observable of Result<String>.
 */
package com.tortemex.izhiliao.api;

import com.tortemex.izhiliao.base.Result;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ReplyApi {
    @POST("weiLiao/getListTemplate")
    Observable<Result<String>> getListTemplate();

    @FormUrlEncoded
    @POST("weiLiao/saveMsgTemplate")
    Observable<Result<String>> saveMsgTemplate(@Field("content") String content);

    @FormUrlEncoded
    @POST("weiLiao/updateTemplate")
    Observable<Result<String>> updateTemplate(@Field("id") String id, @Field("content") String content);

    /**
     * All six message fields, including time and ext, are strings, so the caller must format the
     * timestamp and serialize any extra data beforehand.
     */
    @FormUrlEncoded
    @POST("weiLiao/im/saveMsg")
    Observable<Result<String>> saveImMsg(@Field("type") String type, @Field("from") String from, @Field("to") String to, @Field("time") String time, @Field("content") String content, @Field("ext") String ext);

    @FormUrlEncoded
    @POST("weiLiao/delTemplate")
    Observable<Result<String>> deleteTemplate(@Field("id") String id);

    @FormUrlEncoded
    @POST("weiLiao/im/checkSensitive")
    Observable<Result<String>> checkSensitive(@Field("msg") String msg);
}
