/*
 * Sets out the list screen's roles. The model fetches one page as an Observable of Result from a
 * page number and size given as strings. The presenter's loadPage and requestList start that
 * fetch. The view receives the first page through showList, later changes through
 * notifyDataChanged, and updates for the empty state, refresh end and footer.
 */
package com.tortemex.izhiliao.tabhouse.xflist;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.XfListBean;

import java.util.List;

import rx.Observable;

public interface XfListContract {
    interface IModel extends BaseModel {

        public Observable<Result> fetchList(String pageNo, String pageSize);

    }

    interface XfListView extends BaseView {

        void showList(List<XfListBean> list);

        void hideEmpty();

        void showEmpty();

        void refreshComplete();

        void notifyDataChanged();

        void setFooterState(int STATE);

    }

    abstract class Presenter extends BasePresenter<IModel, XfListView> {

        @Override
        public void onStart() {

        }

        protected abstract void loadPage();

        protected abstract void requestList(String pageNo, String pageSize);
    }

}
