/*
 * Declares the roles for the area picker: the view receives district and area lists, the model
 * returns observables for the two fetches, and the presenter starts them. onStart is empty, so
 * nothing loads until the view calls loadLocations.
 */
package com.tortemex.izhiliao.tabmy.area;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.AreaBean;

import java.util.List;

import rx.Observable;

public interface AreaContract {

    interface AreaView extends BaseView {

        void showLocations(List<AreaBean> locations);

        void showAreas(List<AreaBean> areas);
    }

    interface Model extends BaseModel {

        Observable<Result> fetchLocations(String cityId);

        Observable<Result> fetchAreas(String districtId);
    }

    abstract class Presenter extends BasePresenter<Model, AreaView> {

        protected abstract void loadLocations(String cityId);

        protected abstract void loadAreas(String districtId);

        @Override
        public void onStart() {
        }
    }
}
