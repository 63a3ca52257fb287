/*
 * Runs the image upload for IdentityActivity and turns the server reply into view callbacks.
 * uploadImage subscribes to the model request with a ResultSubscriber tagged "UPLOADIMAGE" that
 * reports back here, and adds the subscription to mRxManager.
 */
package com.tortemex.izhiliao.tabmy.identity;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.lang.reflect.Type;

public class IdentityPresenter extends IdentityContract.Presenter implements ResponseListener {

    @Override
    protected void uploadImage(String imgPath) {
        mRxManager.add(mModel.uploadImage(imgPath).subscribe(new ResultSubscriber(this, "UPLOADIMAGE")));
    }

    @Override
    public void onResponse(String apiName, String response) {
        // Loading is dismissed before parsing, so it closes even when the reply carries no image.
        mView.dismissLoading();
        Result result = JsonUtils.fromJson(response, (Type) Result.class);
        // data is cast to String and used as the uploaded image URL; a null result or empty data
        // ends here, and the activity stays open.
        if (null != result && !StringUtils2.isEmpty((String) result.data)) {
            mView.onImageUploaded((String) result.data);
        }
    }

    @Override
    public void onFailure(String apiName, String errMsg) {
        // A failure only dismisses loading and shows the message, so the user can pick an image
        // again.
        mView.dismissLoading();
        mView.showErrorToast(errMsg);
    }
}
