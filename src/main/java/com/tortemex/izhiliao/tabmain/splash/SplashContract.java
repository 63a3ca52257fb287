/*
 * Defines the splash screen's MVP contract. The presenter turns a version into an update check,
 * the model returns that check as an Observable, and the view adds nothing beyond BaseView.
 */
package com.tortemex.izhiliao.tabmain.splash;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface SplashContract {

    abstract class Presenter extends BasePresenter<Model, SplashView> {

        @Override
        public void onStart() {

        }

        protected abstract void requestUpdate(String versionCode);

        protected abstract void checkUpdate(String platform, String versionCode);
    }

    interface Model extends BaseModel {
        Observable<Result<String>> fetchUpdate(String platform, String versionCode);
    }

    interface SplashView extends BaseView {

    }
}
