/*
 * Declares the roles of the reply list screen. The model returns observables for fetching all
 * replies and for deleting one by id, the view can display a reply list, and the presenter base
 * has an empty onStart and leaves loading and deleting to its subclass.
 */
package com.tortemex.izhiliao.im.ui.replylist;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.ImReplyBean;

import java.util.List;

import rx.Observable;

public interface ReplyListContract {

    interface Model extends BaseModel {
        Observable<Result> fetchReplies();
        Observable<Result> deleteReply(String id);
    }

    interface ReplyListView extends BaseView {
        void showReplies(List<ImReplyBean> replyBeans);
    }

    abstract class Presenter extends BasePresenter<ReplyListContract.Model, ReplyListContract.ReplyListView> {

        @Override
        public void onStart() {

        }
        protected abstract void loadReplies();
        protected abstract void deleteReply(String id);
    }
}
