/*
 * Declares the three roles of the house-search screen. The model returns a keyword search as an
 * Observable, the view receives the parsed houses, and the presenter base leaves onStart empty, so
 * searches start only when the view calls search.
 */
package com.tortemex.izhiliao.tabhouse.reportadd;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.XfListBean;

import java.util.List;

import rx.Observable;

public interface ReportAddContract {

    interface IModel extends BaseModel {
        Observable<Result> search(String keywords);
    }

    interface ReportAddView extends BaseView{
        void showHouses(List<XfListBean> data);
    }

    abstract class Presenter extends BasePresenter<IModel, ReportAddView>{
        protected abstract void search(String keywords);

        @Override
        protected void onStart() {

        }
    }
}
