/*
 * Implements the publish model as three HouseService network calls. Each returned Observable is
 * wrapped with RetryTransformers.retryTransformer, so callers get the same retry handling for
 * search, tags and upload.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.tortemex.izhiliao.net.UploadHelper;

import okhttp3.MultipartBody;

import rx.Observable;

public class ZfPublishModel implements ZfPublishContract.Model {
    @Override
    public Observable<Result> searchLoupan(String keyword, String siteId) {
        return RetrofitFactory.createService(HouseService.class)
                              .searchLpName(keyword, siteId)
                              .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> fetchTags() {
        return RetrofitFactory.createService(HouseService.class)
                              .getTags()
                              .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> uploadImage(String path) {
        // Unlike the other two calls, path is wrapped by UploadHelper.createFilePart. It is
        // sent through UploadHelper's Retrofit instead of RetrofitFactory.
        MultipartBody.Part part = UploadHelper.createFilePart(path);
        // Each call creates a new HouseService from the upload Retrofit and sends the single file
        // part built above.
        return UploadHelper.getUploadRetrofit()
                           .create(HouseService.class)
                           .uploadImage(part)
                           .compose(RetryTransformers.retryTransformer());
    }
}
