/*
 * Declares the three roles for the share list: the view renders rows and the load state, the
 * presenter loads pages, and the model fetches one page by number and size, both passed as
 * strings.
 */
package com.tortemex.izhiliao.tabmy.myshare;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.MyShareBean;

import java.util.List;

import rx.Observable;

public interface MyShareContract {

    interface MyShareView extends BaseView {
        void showList(List<MyShareBean> list);

        void stopRefresh();

        void refreshList();

        void setLoadState(int state);
    }

    abstract class Presenter extends BasePresenter<Model, MyShareView> {
        /**
         * Left empty; loading starts when the activity calls loadData from processData.
         */
        @Override
        public void onStart() {

        }

        protected abstract void loadData();
    }

    interface Model extends BaseModel {
        Observable<Result> fetchShares(String pageNo, String pageSize);
    }
}
