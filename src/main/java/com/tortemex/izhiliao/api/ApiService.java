/*
 * Declares the main Retrofit interface for the user profile, site, location, area, company and
 * branch lookups, promoted listings, payments and packages, coupons, wallet records and share and
 * visit statistics. Every method POSTs to a path resolved against the Retrofit base URL. All but
 * getUserDetailCall return an RxJava Observable of Result<String>, which sends the request only on
 * subscription. Methods with String arguments are form-encoded, with one field per parameter.
 * Argument-less methods post an empty body, and uploadPicture sends a single multipart file part.
 * Counts, ids, page index and size are all passed as strings.
 */
package com.tortemex.izhiliao.api;

import com.tortemex.izhiliao.base.Result;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiService {
    /**
     * Shares its endpoint with getUserDetailCall below; this form suits callers that chain
     * Observables.
     */
    @POST("ucenter/detail")
    Observable<Result<String>> getUserDetail();
    @FormUrlEncoded
    @POST("site/getLocationListBySiteId")
    Observable<Result<String>> getLocationListBySiteId(@Field("siteId") String siteId);
    @FormUrlEncoded
    @POST("agent/changeBind")
    Observable<Result<String>> changeBind(@Field("mobile") String mobile, @Field("code") String code);
    @FormUrlEncoded
    @POST("topping/list")
    Observable<Result<String>> getToppingList(@Field("type") String type, @Field("size") String size, @Field("index") String index);
    @FormUrlEncoded
    @POST("topping/replaceList")
    Observable<Result<String>> getToppingReplaceList(@Field("type") String type, @Field("id") String id, @Field("index") String index, @Field("size") String size);
    @FormUrlEncoded
    @POST("topping/toppingReplace")
    Observable<Result<String>> replaceTopping(@Field("type") String type, @Field("topping") String topping, @Field("oldHouseId") String oldHouseId, @Field("houseId") String houseId, @Field("days") String days);
    /**
     * Sends nine profile fields as one form. Unlike updateUser, it has no cityId or companyId
     * field, so those values cannot change through this call.
     */
    @FormUrlEncoded
    @POST("ucenter/updateAuthAlter")
    Observable<Result<String>> updateAuthAlter(@Field("realName") String realName, @Field("locationId") String locationId, @Field("areaId") String areaId, @Field("idcard") String idcard, @Field("visitingCard") String visitingCard, @Field("portrait") String portrait, @Field("branchId") String branchId, @Field("jobInformation") String jobInformation, @Field("personalAdvantage") String personalAdvantage);
    /**
     * Sends eleven fields in one form. A null argument is left out of the body rather than sent as
     * an empty value.
     */
    @FormUrlEncoded
    @POST("ucenter/update")
    Observable<Result<String>> updateUser(@Field("realName") String realName, @Field("cityId") String cityId, @Field("locationId") String locationId, @Field("areaId") String areaId, @Field("companyId") String companyId, @Field("idcard") String idcard, @Field("visitingCard") String visitingCard, @Field("portrait") String portrait, @Field("branchId") String branchId, @Field("jobInformation") String jobInformation, @Field("personalAdvantage") String personalAdvantage);

    /**
     * The MultipartBody.Part carries its own form name, file name and content type, so the caller
     * must build it completely; Retrofit adds no part name here.
     */
    @Multipart
    @POST("upload/uploadPicture")
    Observable<Result<String>> uploadPicture(@Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST("site/getAreaListByLocationId")
    Observable<Result<String>> getAreaListByLocationId(@Field("locationId") String locationId);
    @FormUrlEncoded
    @POST("company/getCompanyByCityId")
    Observable<Result<String>> getCompanyByCityId(@Field("cityId") String cityId, @Field("company") String company);
    @FormUrlEncoded
    @POST("charge/thirdPay/andOrderPay")
    Observable<Result<String>> payAndOrder(@Field("mealId") String mealId, @Field("payId") String payId, @Field("otherCoin") String otherCoin);
    @FormUrlEncoded
    @POST("seneschal/save")
    Observable<Result<String>> saveSeneschal(@Field("houseType") String houseType, @Field("type") String type, @Field("locationId") String locationId, @Field("days") String days);
    /**
     * beginDate and endDate are passed through unformatted, so the caller must supply them in the
     * format the server expects.
     */
    @FormUrlEncoded
    @POST("seneschal/blance")
    Observable<Result<String>> getSeneschalBalance(@Field("houseType") String houseType, @Field("type") String type, @Field("locationId") String locationId, @Field("beginDate") String beginDate, @Field("endDate") String endDate);
    @POST("site/getSiteList")
    Observable<Result<String>> getSiteList();
    @FormUrlEncoded
    @POST("meal/payMent")
    Observable<Result<String>> payMeal(@Field("id") String id);
    @FormUrlEncoded
    @POST("company/getBranchByCompanyId")
    Observable<Result<String>> getBranchByCompanyId(@Field("companyId") String companyId, @Field("branchName") String branchName);
    @FormUrlEncoded
    @POST("share/visitRecordDetail")
    Observable<Result<String>> getVisitRecordDetail(@Field("shareId") String shareId, @Field("index") String index, @Field("size") String size);
    @POST("account/notecase")
    Observable<Result<String>> getNoteCase();
    @FormUrlEncoded
    @POST("charge/queryGiftCoin")
    Observable<Result<String>> queryGiftCoin(@Field("coin") String coin);
    @FormUrlEncoded
    @POST("meal/detail")
    Observable<Result<String>> getMealDetail(@Field("index") String index, @Field("size") String size);
    @FormUrlEncoded
    @POST("share/visitorRecord")
    Observable<Result<String>> getVisitorRecord(@Field("visitorId") String visitorId, @Field("index") String index, @Field("size") String size);
    @POST("meal/list")
    Observable<Result<String>> getMealList();
    @FormUrlEncoded
    @POST("charge/thirdPay/state")
    Observable<Result<String>> getThirdPayState(@Field("orderNo") String orderNo);
    @FormUrlEncoded
    @POST("account/detail")
    Observable<Result<String>> getAccountDetail(@Field("index") String index, @Field("size") String size);
    @POST("charge/index")
    Observable<Result<String>> getChargeIndex();
    @FormUrlEncoded
    @POST("seneschal/mall")
    Observable<Result<String>> getSeneschalMall(@Field("houseType") String houseType);
    @FormUrlEncoded
    @POST("seneschal/seneschalList")
    Observable<Result<String>> getSeneschalList(@Field("houseType") String houseType, @Field("type") String type);
    @POST("coupon/list")
    Observable<Result<String>> getCouponList();
    @FormUrlEncoded
    @POST("agent/changePwd")
    Observable<Result<String>> changePwd(@Field("password") String password, @Field("cfPassword") String cfPassword);

    @POST("coupon/couponSwitch")
    Observable<Result<String>> couponSwitch();

    @FormUrlEncoded
    @POST("share/shareDetail")
    Observable<Result<String>> getShareDetail(@Field("index") String index, @Field("size") String size);
    @POST("mineral/stop")
    Observable<Result<String>> stopMineral();
    @FormUrlEncoded
    @POST("share/visitorDetail")
    Observable<Result<String>> getVisitorDetail(@Field("index") String index, @Field("size") String size);
    @FormUrlEncoded
    @POST("mineral/customer")
    Observable<Result<String>> getMineralCustomer(@Field("index") String index, @Field("size") String size);
    /**
     * Returns a raw Retrofit Call of ResponseBody instead of an Observable. The caller can execute
     * it synchronously and read the unparsed body, but must then close that body to release the
     * connection.
     */
    @POST("ucenter/detail")
    Call<ResponseBody> getUserDetailCall();
    @FormUrlEncoded
    @POST("mineral/detail")
    Observable<Result<String>> getMineralDetail(@Field("index") String index, @Field("size") String size);
}
