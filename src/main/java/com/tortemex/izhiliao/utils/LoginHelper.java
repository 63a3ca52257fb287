/*
 * Signs in to the Hyphenate chat service through EMClient and reports the outcome.
 * loginWithCallback returns at once when the SDK already holds a session. Otherwise it starts an
 * asynchronous login whose success and error handlers move to the activity's UI thread. The
 * success handler loads conversations and passes the username to MyApplication.setToken; the error
 * handler shows an error toast. Either handler then calls the optional LoginCallback.
 */
package com.tortemex.izhiliao.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tortemex.izhiliao.application.MyApplication;

public class LoginHelper {
    /**
     * In the already-logged-in path the callback runs on the caller's thread. After an
     * asynchronous login it runs on the activity's UI thread.
     */
    public interface LoginCallback {
        void onLoginSuccess();

        void onFailure();
    }

    /**
     * Same as loginWithCallback with no callback, so only the error toasts give feedback.
     */
    public static void login(Activity activity, String username, String password) {
        loginWithCallback(activity, username, password, null);
    }

    public static void loginWithCallback(final Activity activity, final String username, final String password, final LoginCallback callback) {
        // With an existing session the credentials are not checked and setToken is not called.
        // Only the conversations are reloaded.
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().chatManager().loadAllConversations();
            if (callback != null) {
                callback.onLoginSuccess();
            }
            return;
        }
        // login returns at once; the result arrives later through this EMCallBack.
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Each handler posts its work to the UI thread, where the toasts and the caller's
                // callback run.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EMClient.getInstance().chatManager().loadAllConversations();
                        // The username, not a server token, is what gets stored through setToken.
                        MyApplication.getInstance().setToken(username);
                        if (callback != null) {
                            callback.onLoginSuccess();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d("izhiliao", "登录失败 Error code:" + code + ", message:" + message);
                        // Each known code shows its own message, followed by the code and the
                        // SDK's message.
                        switch (code) {
                            // 网络异常 2
                            case 2:
                                Toast.makeText(activity, "网络错误 code: " + code + ", message:" + message,
                                        Toast.LENGTH_LONG).show();
                                break;
                            // 无效的用户名 101
                            case 101:
                                Toast.makeText(activity, "无效的用户名 code: " + code + ", message:" + message,
                                        Toast.LENGTH_LONG).show();
                                break;
                            // 无效的密码 102
                            case 102:
                                Toast.makeText(activity, "无效的密码 code: " + code + ", message:" + message,
                                        Toast.LENGTH_LONG).show();
                                break;
                            // 用户认证失败 202
                            case 202:
                                Toast.makeText(activity, "用户认证失败，用户名或密码错误 code: " + code + ", message:" + message,
                                        Toast.LENGTH_LONG).show();
                                break;
                            // 用户不存在 204
                            case 204:
                                Toast.makeText(activity, "用户不存在 code: " + code + ", message:" + message,
                                        Toast.LENGTH_LONG).show();
                                break;
                            // 无法访问到服务器 300
                            case 300:
                                Toast.makeText(activity, "无法访问到服务器 code: " + code + ", message:" + message,
                                        Toast.LENGTH_LONG).show();
                                break;
                            // 等待服务器响应超时 301
                            case 301:
                                Toast.makeText(activity, "等待服务器响应超时 code: " + code + ", message:" + message,
                                        Toast.LENGTH_LONG).show();
                                break;
                            // 服务器繁忙 302
                            case 302:
                                Toast.makeText(activity, "服务器繁忙 code: " + code + ", message:" + message,
                                        Toast.LENGTH_LONG).show();
                                break;

                            // 未知 Server 异常 303
                            case 303:
                                Toast.makeText(activity, "未知的服务器异常 code: " + code + ", message:" + message,
                                        Toast.LENGTH_LONG).show();
                                break;
                            // Any code not listed shows the literal text "ml_sign_in_failed"
                            // followed by the code and message.
                            default:
                                Toast.makeText(activity, "ml_sign_in_failed code: " + code + ", message:" + message,
                                        Toast.LENGTH_LONG).show();
                                break;
                        }
                        // onFailure runs after the toast for every error code, including the
                        // default case.
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
            }
        });
    }
}
