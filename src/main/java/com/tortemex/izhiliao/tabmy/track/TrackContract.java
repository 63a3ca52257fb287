/*
 * Declares the three roles of the track screen: a model that returns a paged request observable, a
 * view that the presenter drives with list, refresh and footer updates, and an abstract presenter
 * whose onStart does nothing.
 */
package com.tortemex.izhiliao.tabmy.track;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.TrackBean;

import java.util.List;

import rx.Observable;

public interface TrackContract {

    //IModel
    interface Model extends BaseModel {
        Observable<Result> fetchTracks(String id, String pageIndex, String pageSize);
    }

    //IView
    interface TrackView extends BaseView {
        void showTracks(List<TrackBean> trackBeanList);

        void completeRefresh();

        void notifyDataChanged();

        void setFooterState(int state);
    }

    //IPresenter
    abstract class Presenter extends BasePresenter<Model, TrackView> {

        /**
         * Requests the page that the implementation's page counter currently points at, for this
         * id.
         */
        protected abstract void loadPage(String id);

        /**
         * Takes the page number and size already as strings, matching the parameters of
         * fetchTracks.
         */
        protected abstract void requestPage(String id, String pageIndex, String pageSize);

        @Override
        public void onStart() {
        }

    }

}
