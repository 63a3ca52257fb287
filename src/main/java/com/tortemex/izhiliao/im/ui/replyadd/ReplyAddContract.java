/*
 * Declares the three roles of the add-or-edit reply screen. The model returns request observables
 * for creating and updating a reply, the view adds nothing to BaseView, and the presenter base
 * leaves the choice between the two calls to its subclass.
 */
package com.tortemex.izhiliao.im.ui.replyadd;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface ReplyAddContract {

    interface Model extends BaseModel {
        Observable<Result> addReply(String content);
        Observable<Result> editReply(String id, String content);
    }

    interface ReplyAddView extends BaseView {

    }

    abstract class Presenter extends BasePresenter<ReplyAddContract.Model, ReplyAddContract.ReplyAddView> {

        @Override
        public void onStart() {

        }

        protected abstract void addReply(String content);
        protected abstract void editReply(String id, String content);
    }
}
