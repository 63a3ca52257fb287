/*
 * Contract a presenter uses to drive its screen. It covers the loading dialog and loading page,
 * error and empty pages, success, warning and error toasts, activity and service navigation, and
 * setting the result of or finishing the host activity. BaseFragment implements all of it.
 */
package com.tortemex.izhiliao.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * View接口
 */
public interface BaseView {

    void showLoading(String msg);

    void dismissLoading();

    void showLoadingPage(String title);

    void dismissLoadingPage();

    void showErrorPage(String text);

    void showErrorPage(int id, String text);

    void showErrorPage();

    void showErrorToast(String text);

    void showNoDatasPage();

    void showNoDatasPage(String text);

    void showNoDatasPage(int id, String text);

    void ToastWar(int resId);

    void ToastSuc(String text);

    void ToastSuc(int resId);

    void ToastError();

    void ToastError(String text);

    void ToastError(int resId);

    void toast(String text);

    void go(Class clazz);

    void go(Class clazz, Bundle bundle);

    void goForResult(Class clazz, int requestCode);

    void goForResult(Class clazz, int requestCode, Bundle bundle);

    void goService(Class clazz);

    void setResultOK();

    void exit();

    void go(Intent intent, Class clazz);

    void goForResult(Intent intent, Class clazz, int requestCode);

    void goForResult(Intent intent, int requestCode);

    /**
     * In BaseFragment this sets cancel-on-touch-outside on a loading dialog that must already
     * exist.
     */
    void noCancleDialog(boolean enable);

    void hideLoadingPageDialog();
}
