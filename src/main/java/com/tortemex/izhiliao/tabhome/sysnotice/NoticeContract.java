package com.tortemex.izhiliao.tabhome.sysnotice;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

/**
 * 消息通知
 */
public interface NoticeContract {
    abstract class Presenter extends BasePresenter<Model, NoticeView> {

        @Override
        public void onStart() {

        }

        protected abstract void markRead(String type);// 标为已读
    }

    interface NoticeView extends BaseView {

        void onMarkReadSuccess();
    }

    interface Model extends BaseModel {

        /**
         * 标为已读
         */
        Observable<Result> markRead(String type);
    }
}
