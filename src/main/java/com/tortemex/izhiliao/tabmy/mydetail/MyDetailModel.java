package com.tortemex.izhiliao.tabmy.mydetail;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.tortemex.izhiliao.net.UploadHelper;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Every request is composed with RetryTransformers.retryTransformer, so retry handling is shared
 * and set in one place.
 */
public class MyDetailModel implements MyDetailContract.Model {
    @Override
    public Observable<Result> fetchDetail() {
        return RetrofitFactory.createService(ApiService.class).getUserDetail()
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> uploadImage(String filename) {
        // Uploads go through UploadHelper's own Retrofit instance, not RetrofitFactory. The
        // filename is turned into a multipart file part.
        MultipartBody.Part file = UploadHelper.createFilePart(filename);
        return UploadHelper.getUploadRetrofit().create(ApiService.class).uploadPicture(file)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> updateDetail(String avatar, String peoplecount, String location, String location_name, String address, String address_text, String company, String company_name, String branch, String branch_name, String advantage) {
        // Arguments are passed by position, so their order must stay in step with
        // ApiService.updateMyDetail.
        return RetrofitFactory.createService(ApiService.class).updateUser(avatar, peoplecount,location, location_name, address, address_text, company, company_name, branch, branch_name, advantage)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> updateAuthAlter(String location, String location_name, String address, String address_text, String company, String company_name, String branch, String branch_name, String advantage) {
        return RetrofitFactory.createService(ApiService.class).updateAuthAlter(location, location_name, address, address_text, company, company_name, branch, branch_name, advantage)
                .compose(RetryTransformers.retryTransformer());
    }
}
