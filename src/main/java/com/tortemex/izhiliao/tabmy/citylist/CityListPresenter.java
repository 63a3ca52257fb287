/*
 * loadCityList subscribes to the model's request with a ResultSubscriber tagged "GETSITELIST" and
 * registers it with mRxManager. onResponse parses the JSON into a list of CityBean and keeps it.
 * It then matches the stored location's city against that list and only afterwards passes the list
 * to the view. selectedCity is set only by setLocationCity and is read by the activity's header
 * tap.
 */
package com.tortemex.izhiliao.tabmy.citylist;

import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.CityBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.List;

public class CityListPresenter extends CityListContract.Presenter implements ResponseListener {

    /**
     * Null until the first parsed response. Before that, a non-empty city name leaves the header
     * text unchanged.
     */
    List<CityBean> cityList;
    CityBean selectedCity;

    @Override
    protected CityBean getSelectedCity() {
        return selectedCity;
    }

    @Override
    protected void loadCityList() {
        mRxManager.add(mModel.fetchCityList()
                .subscribe(new ResultSubscriber(this, "GETSITELIST")));
    }

    @Override
    protected void setLocationCity(TextView locationCityText, String city) {
        // Empty name gives "定位失败". A loaded list with no match gives "暂无". A match shows the
        // located name. When no city matches, selectedCity keeps any earlier match.
        if (!StringUtils2.isEmpty(city)) {
            if (cityList != null && cityList.size() > 0) {
                locationCityText.setText("暂无");
                for (int i = 0; i < cityList.size(); i++) {
                    CityBean cityBean = cityList.get(i);
                    // 查找包含该城市的站
                    if (city.contains(cityBean.name)) {
                        locationCityText.setText(city);
                        selectedCity = cityBean;
                        break;
                    }
                }
            }
        } else {
            locationCityText.setText("定位失败");
        }
    }

    @Override
    public void onResponse(String tag, String json) {
        // The loading page is dismissed before parsing, so it also goes away when the result is
        // null.
        mView.dismissLoadingPage();
        Result<List<CityBean>> result = JsonUtils.fromJson(json, new TypeToken<Result<List<CityBean>>>() {
        }.getType());
        // A null result or null data shows neither cities nor the error page.
        if (result != null && result.data != null) {
            cityList = result.data;
            // The header text is set before showCities adds the header to the list.
            setLocationCity(mView.getLocationCityView(), MyApplication.getSettings().getLocationInfo().getCity());
            mView.showCities(result.data);
        }
    }

    @Override
    public void onFailure(final String tag, final String msg) {
        mView.dismissLoadingPage();
        // The error page leads back to the activity's onReLoadButtonClick, which requests the list
        // again.
        mView.showErrorPage();
    }
}
