/*
 * Runs both area requests and routes their replies to the view by tag. Each subscription is
 * registered with mRxManager, and its tag lets the single onResponse and onFailure tell districts
 * from areas. Both replies are parsed as a Result holding a list of AreaBean.
 */
package com.tortemex.izhiliao.tabmy.area;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.AreaBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class AreaPresenter extends AreaContract.Presenter implements ResponseListener {
    @Override
    protected void loadLocations(String cityId) {
        mRxManager.add(mModel.fetchLocations(cityId).subscribe(new ResultSubscriber(this, "GETLOCATIONLISTBYSITEID")));
    }

    @Override
    protected void loadAreas(String districtId) {
        mRxManager.add(mModel.fetchAreas(districtId).subscribe(new ResultSubscriber(this, "GETAREALISTBYLOCATIONID")));
    }

    @Override
    public void onResponse(String tag, String result) {
        // The loading page is dismissed before parsing, so it goes away even when the reply
        // carries no data.
        mView.dismissLoadingPage();

        Result<List<AreaBean>> data = JsonUtils.fromJson(result, new TypeToken<Result<List<AreaBean>>>(){}.getType());

        // A reply that does not parse, or that has no data field, is dropped without showing
        // anything.
        if (null != data && null != data.data) {
            List<AreaBean> items = data.data;

            if ("GETLOCATIONLISTBYSITEID".equals(tag)) {
                mView.showLocations(items);
            } else if ("GETAREALISTBYLOCATIONID".equals(tag)) {
                mView.showAreas(items);
            }
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        mView.dismissLoadingPage();

        // A failed district load shows the error page, whose reload button repeats the request. A
        // failed area load passes null to showAreas, replacing the right list, and shows the
        // message as a toast.
        if ("GETLOCATIONLISTBYSITEID".equals(tag)) {
            //error page
            mView.showErrorPage();
        } else if ("GETAREALISTBYLOCATIONID".equals(tag)) {
            //empty page
            mView.showAreas(null);
            mView.showErrorToast(msg);
        }
    }
}
