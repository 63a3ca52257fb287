package com.tortemex.izhiliao.im.net;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.api.ReplyApi;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.ImReplyBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The chat's calls to the server: the agent's fast replies (kept in replies for the chat's
 * panel), the sensitive-word check of a text and the archive of each message sent.
 */
public class MessageSender {
    public interface ResultCallback {
        void onResult(boolean success, String msg);
    }

    /** The agent's fast replies, as bindFastReplyList last fetched them. */
    public static List<ImReplyBean> replies = new ArrayList<>();

    /** Fetches the fast replies into replies and shows their contents, in order, in the list. */
    public static void bindFastReplyList(final Context context, final ListView listView) {
        call(RetrofitFactory.createService(ReplyApi.class).getListTemplate(), "GETREPLIES", new ResponseListener() {
            @Override
            public void onResponse(String tag, String response) {
                Result<List<ImReplyBean>> result = JsonUtils.fromJson(response, new TypeToken<Result<List<ImReplyBean>>>() {}.getType());
                replies = result == null || result.data == null ? new ArrayList<>() : new ArrayList<>(result.data);
                List<String> contents = new ArrayList<>();
                for (ImReplyBean reply : replies) {
                    contents.add(reply.content);
                }
                listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, contents));
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
            }
        });
    }

    /** Answers with the words of the text the server flags, comma-separated ("" for none). */
    public static void checkSensitiveWords(String text, ResultCallback callback) {
        call(RetrofitFactory.createService(ReplyApi.class).checkSensitive(text), "CHECKSENSITIVE", new Answer(callback, true));
    }

    /** Archives a message sent: its type, sender, receiver, time in seconds, content and ext. */
    public static void sendMessageToServer(String type, String from, String to, String time, String content, String ext, ResultCallback callback) {
        call(RetrofitFactory.createService(ReplyApi.class).saveImMsg(type, from, to, time, content, ext), "SAVEMSG", new Answer(callback, false));
    }

    @SuppressWarnings("unchecked")
    private static void call(Observable<Result<String>> request, String tag, ResponseListener listener) {
        request.compose(RetryTransformers.retryTransformer()).subscribe(new ResultSubscriber(listener, tag));
    }

    /** Hands a reply to a callback: the data (or the message) on success, the message on failure. */
    private static class Answer implements ResponseListener {
        private final ResultCallback callback;
        private final boolean data;

        Answer(ResultCallback callback, boolean data) {
            this.callback = callback;
            this.data = data;
        }

        @Override
        public void onResponse(String tag, String response) {
            Result<String> result = JsonUtils.fromJson(response, new TypeToken<Result<String>>() {}.getType());
            callback.onResult(true, data ? (result.data == null ? "" : result.data) : result.msg);
        }

        @Override
        public void onFailure(String tag, String errorMessage) {
            callback.onResult(false, errorMessage);
        }
    }
}
