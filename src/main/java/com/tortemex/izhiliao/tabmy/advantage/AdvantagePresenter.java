/*
 * Submits the auth request and reacts to its outcome. A response that carries a message shows the
 * message, stores the text, sets RESULT_OK and closes the screen. A failure hides the loading
 * indicator and shows the error.
 */
package com.tortemex.izhiliao.tabmy.advantage;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;

public class AdvantagePresenter extends AdvantageContract.Presenter implements ResponseListener {

    @Override
    protected void submitAuth(String name, String locationId, String areaId, String idcard, String visitingCard,
                              String portrait, String branchId, String jobInformation, String personalAdvantage)
    {
        mRxManager.add(mModel.requestAuth(name, locationId, areaId, idcard, visitingCard,
                                        portrait, branchId, jobInformation, personalAdvantage)
                           .subscribe(new ResultSubscriber(this, "AUTHO")));
    }

    @Override
    public void onResponse(String key, String json) {
        // Parsed as a raw Result, since only msg is read.
        Result result = JsonUtils.fromJson( json, (Type) Result.class);

        // When the key differs, the result is null or StringUtils2.isEmpty(msg) holds, nothing
        // changes and the screen stays open.
        if ("AUTHO".equals(key)
            && result != null
            && !StringUtils2.isEmpty(result.msg))
        {
            mView.toast(result.msg);
            // Runs before exit so the cached advantage text is updated before the screen closes.
            mView.saveAdvantage();
            mView.setResultOK();
            mView.exit();
        }
    }

    @Override
    public void onFailure(String key, String msg) {
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }
}
