/*
 * Ties the detail screen together: the model turns an id into an Observable of Result, the
 * presenter's loadDetail starts that request, and the view receives the parsed XfDetailBean.
 * onStart is empty here, so loading needs an explicit loadDetail call.
 */
package com.tortemex.izhiliao.tabhouse.xfdetails;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.XfDetailBean;

import rx.Observable;

public interface XfDetailsContract {
    interface IModel extends BaseModel {

        public Observable<Result> requestDetail(String id);

    }

    interface XfDetailsView extends BaseView {

        void showDetail(XfDetailBean bean);

    }

    abstract class Presenter extends BasePresenter<IModel, XfDetailsView> {

        @Override
        public void onStart() {

        }

        protected abstract void loadDetail(String id);
    }

}
