/*
 * Supplies the publish screen's four network calls as RxJava 1 Observables of Result, each wrapped
 * by the project's retry transformer before the presenter subscribes. The loupan search, tag and
 * template calls go through the HouseService built by RetrofitFactory. The image upload turns the
 * file path into a multipart part and sends it through the separate Retrofit instance from
 * UploadHelper. No state is kept here, and no request runs until the returned Observable is
 * subscribed.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.tortemex.izhiliao.net.UploadHelper;

import okhttp3.MultipartBody;

import rx.Observable;

public class EsfPublishModel implements EsfPublishContract.Model {
    @Override
    public Observable<Result> searchLoupan(String keyword,String siteId) {
        return RetrofitFactory
                .createService(HouseService.class)
                .searchLpName(keyword,siteId)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchTags() {
        return RetrofitFactory
                .createService(HouseService.class)
                .getTags()
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> uploadImage(String filePath) {
        MultipartBody.Part filePart = UploadHelper.createFilePart(filePath);
        return UploadHelper.getUploadRetrofit()
                .create(HouseService.class)
                .uploadImage(filePart)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchTemplate(String name) {
        return RetrofitFactory
                .createService(HouseService.class)
                .getHouseTemplate(name)
                .compose(RetryTransformers.retryTransformer());
    }
}
