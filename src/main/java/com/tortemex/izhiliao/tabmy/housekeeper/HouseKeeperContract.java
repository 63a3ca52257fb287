/*
 * Declares the view, model and presenter roles for loading a DateObj by a type string. The model
 * returns an Observable of Result, the presenter's loadDateInfo starts the request, and the view
 * receives the parsed DateObj through showDateInfo.
 */
package com.tortemex.izhiliao.tabmy.housekeeper;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.DateObj;

import rx.Observable;

public interface HouseKeeperContract {
    interface HouseKeeperView extends BaseView {
        void showDateInfo(DateObj dateObj);
    }

    interface Model extends BaseModel {
        Observable<Result> fetchDateInfo(String type);
    }

    abstract class Presenter extends BasePresenter<Model, HouseKeeperView> {
        @Override
        public void onStart() {
        }

        protected abstract void loadDateInfo(String type);
    }
}
