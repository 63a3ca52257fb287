/*
 * Sets out the about screen's MVP roles. The view receives a parsed UpdateBean, the presenter
 * turns a version into an update request, and the model returns the raw response as an Observable
 * of Result<String>.
 */
package com.tortemex.izhiliao.tabmy.about;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.UpdateBean;

import rx.Observable;

public interface AboutContract{
    interface AboutView extends BaseView {
        void showUpdate(UpdateBean updateBean);
    }
    abstract class Presenter extends BasePresenter<Model, AboutView> {
        /**
         * Left empty, so this presenter registers no event listeners when it starts.
         */
        @Override
        public void onStart() {
        }
        protected abstract void checkUpdate(String version);
        protected abstract void fetchUpdate(String appType, String version);
    }

    interface Model extends BaseModel{
        /**
         * Returns the payload still as a string. Parsing it into an UpdateBean is left to the
         * presenter.
         */
        Observable<Result<String>> fetchUpdate(String appType, String version);
    }
}
