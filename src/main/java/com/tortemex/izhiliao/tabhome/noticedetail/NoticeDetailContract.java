/*
 * Declares the notice detail screen's three server calls, the one callback the view adds to the
 * base view, and the presenter operations that the activity invokes. The presenter's onStart is
 * empty, so no request runs until the activity calls one of these operations.
 */
package com.tortemex.izhiliao.tabhome.noticedetail;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface NoticeDetailContract {
    interface Model extends BaseModel{
        Observable<Result> loadCurrentMeal();
        Observable<Result> deleteNotice(String nid);
        Observable<Result> markRead(String nid);
    }

    interface NoticeDetailView extends BaseView{
        void showExpand(String chanelType);
    }

    abstract class Presenter extends BasePresenter<Model, NoticeDetailView>{
        @Override
        public void onStart() {
        }

        protected abstract void deleteNotice(String nid);
        protected abstract void markRead(String nid);
        protected abstract void loadCurrentMeal();

    }
}
