/*
 * Defines the city list's model, view and presenter roles. The model returns the site list as an
 * Observable of Result. The view shows the cities and exposes the header's location text view. The
 * presenter loads the list, matches a located city name against it and reports the matched city.
 */
package com.tortemex.izhiliao.tabmy.citylist;

import android.widget.TextView;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.CityBean;

import java.util.List;

import rx.Observable;

public interface CityListContract {

    interface Model extends BaseModel {
        Observable<Result> fetchCityList();
    }

    interface CityListView extends BaseView {
        void showCities(List<CityBean> cities);
        TextView getLocationCityView();
    }

    abstract class Presenter extends BasePresenter<Model, CityListView> {
        protected abstract void setLocationCity(TextView locationCityText, String city);
        protected abstract void loadCityList();
        protected abstract CityBean getSelectedCity();
        /**
         * Empty, so nothing loads until the activity calls loadCityList.
         */
        @Override
        public void onStart() {
        }
    }
}
