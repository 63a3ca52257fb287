/*
 * Declares the MVP contract for a screen that loads text templates by title: a view with no extra
 * callbacks, a model returning an Observable per title, and a presenter whose onStart does
 * nothing.
 */
package com.tortemex.izhiliao.tabhouse.esfpublishtwo;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface EsfPublishTwoContract {
    interface EsfPublishView extends BaseView {

    }

    interface Model extends BaseModel {
        Observable<Result> fetchTemplate(String title);
    }

    abstract class Presenter extends BasePresenter<Model, EsfPublishView> {

        @Override
        public void onStart() {

        }

        protected abstract void loadTemplate(String title);
    }
}
