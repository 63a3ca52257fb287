/*
 * Issues the detail screen's network requests and returns each one as an rx Observable of Result
 * composed with the shared retry transformer. The detail fetch and both update calls use the
 * ApiService built by RetrofitFactory. The image upload instead wraps the file as a multipart part
 * and sends it through a separate upload Retrofit instance from UploadHelper.
 */
package com.tortemex.izhiliao.tabmy.mydetail;

import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.tortemex.izhiliao.net.UploadHelper;

import okhttp3.MultipartBody;

import rx.Observable;

public class MyDetailModel implements MyDetailContract.Model {
    @Override
    public Observable<Result> fetchDetail() {
        // A new service is created on every call. RetryTransformers' policy is composed onto the
        // request, so any retry it makes repeats this call.
        return RetrofitFactory.createService(ApiService.class).getUserDetail()
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> uploadImage(String filename) {
        // The file part is built right away, when uploadImage is called, not when the returned
        // Observable is subscribed.
        MultipartBody.Part file = UploadHelper.createFilePart(filename);
        // Goes through UploadHelper's upload-specific Retrofit rather than RetrofitFactory.
        return UploadHelper.getUploadRetrofit().create(ApiService.class).uploadPicture(file)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> updateDetail(String realName, String cityId, String locationId, String areaId, String companyId, String idcard, String visitingCard, String portrait, String branchId, String jobInformation, String advantage) {
        // Arguments are passed by position, so their order must stay in step with
        // ApiService.updateUser.
        return RetrofitFactory.createService(ApiService.class).updateUser(realName, cityId,locationId, areaId, companyId, idcard, visitingCard, portrait, branchId, jobInformation, advantage)
                .compose(RetryTransformers.retryTransformer());
    }

    @Override
    public Observable<Result> updateAuthAlter(String realName, String locationId, String areaId, String idcard, String visitingCard, String portrait, String branchId, String jobInformation, String advantage) {
        // The same positional rule applies here against ApiService.updateAuthAlter, which takes
        // neither cityId nor companyId.
        return RetrofitFactory.createService(ApiService.class).updateAuthAlter(realName, locationId, areaId, idcard, visitingCard, portrait, branchId, jobInformation, advantage)
                .compose(RetryTransformers.retryTransformer());
    }
}
