/*
 * Uploads one local image: wraps the path as a multipart file part, sends it through uploadPicture
 * on the upload Retrofit instance, and applies the shared retry transformer.
 */
package com.tortemex.izhiliao.tabmy.identity;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.tortemex.izhiliao.net.UploadHelper;

import okhttp3.MultipartBody;

import rx.Observable;

public class IdentityModel implements IdentityContract.Model {

    @Override
    public Observable<Result> uploadImage(String imgPath) {
        MultipartBody.Part file = UploadHelper.createFilePart(imgPath);
        return UploadHelper.getUploadRetrofit()
                .create(ApiService.class)
                .uploadPicture(file)
                .compose(RetryTransformers.retryTransformer());
    }
}
