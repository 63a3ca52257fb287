/*
 * Declares the Retrofit interface for managing listings. It covers counting, listing, saving,
 * taking offline, republishing, recommending and batch-deleting houses, as well as promoted
 * placements, image uploads, templates and tags. It also covers new-house sales, mineral status,
 * start and winners, news, and share info. Each method maps one POST path to an RxJava Observable
 * of Result<String>, so nothing is sent until the caller subscribes. Form-encoded methods turn
 * every String parameter into a field of the name in its @Field annotation, and argument-less ones
 * post an empty body. Two multipart methods upload images, either as one prepared part or as a map
 * of named parts.
 */
package com.tortemex.izhiliao.api;

import com.tortemex.izhiliao.base.Result;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

public interface HouseService {
    @POST("meal/getCurrentMeal")
    Observable<Result<String>> getCurrentMeal();
    @FormUrlEncoded
    @POST("house/getCount")
    Observable<Result<String>> getCount(@Field("type") String type);
    /**
     * ids is a single string. The interface does not join lists, so the caller must build the id
     * list in the form the server parses.
     */
    @FormUrlEncoded
    @POST("house/batchDel")
    Observable<Result<String>> batchDelete(@Field("type") String type, @Field("ids") String ids);
    @FormUrlEncoded
    @POST("house/offLine")
    Observable<Result<String>> offLine(@Field("ids") String ids, @Field("type") String type, @Field("onLineType") String onLineType);
    /**
     * enableTimes is sent as-is; the caller formats it before the call.
     */
    @FormUrlEncoded
    @POST("topping/save")
    Observable<Result<String>> saveTopping(@Field("type") String type, @Field("houseId") String houseId, @Field("topping") String topping, @Field("enableTimes") String enableTimes);
    @FormUrlEncoded
    @POST("topping/blances")
    Observable<Result<String>> getToppingBalances(@Field("type") String type, @Field("houseId") String houseId, @Field("topping") String topping, @Field("beginDay") String beginDay, @Field("endDay") String endDay);
    /**
     * Takes nine filter and paging fields. A null argument drops that field from the form, so
     * unused filters can be passed as null instead of as empty strings.
     */
    @FormUrlEncoded
    @POST("house/list")
    Observable<Result<String>> getHouseList(@Field("type") String type, @Field("recommend") String recommend, @Field("size") String size, @Field("index") String index, @Field("sort") String sort, @Field("queryCondition") String queryCondition, @Field("lpId") String lpId, @Field("buildArea") String buildArea, @Field("bedroom") String bedroom);
    @FormUrlEncoded
    @POST("houseRent/saveOrUpdate")
    Observable<Result<String>> saveOrUpdateHouseRent(@Field("id") String id, @Field("lpId") String lpId, @Field("lpName") String lpName, @Field("lpAddr") String lpAddr, @Field("siteId") String siteId, @Field("locationId") String locationId, @Field("areaId") String areaId, @Field("geoLocation") String geoLocation, @Field("bedroom") String bedroom, @Field("livingroom") String livingroom, @Field("bathroom") String bathroom, @Field("kitchenroom") String kitchenroom, @Field("type") String type, @Field("floor") String floor, @Field("totalFloor") String totalFloor, @Field("buildType") String buildType, @Field("orientation") String orientation, @Field("fitment") String fitment, @Field("buildArea") String buildArea, @Field("useArea") String useArea, @Field("houseType") String houseType, @Field("houseStructure") String houseStructure, @Field("villaStructure") String villaStructure, @Field("houseSupportTags") String houseSupportTags, @Field("rentPersonLimit") String rentPersonLimit, @Field("visitType") String visitType, @Field("rentFamilyNum") String rentFamilyNum, @Field("rentPayType") String rentPayType, @Field("rentPrice") String rentPrice, @Field("sourceTitle") String sourceTitle, @Field("sourceDesc") String sourceDesc, @Field("coverImgPath") String coverImgPath, @Field("pics") String pics, @Field("status") String status, @Field("recommand") String recommand, @Field("supportLift") String supportLift, @Field("houseTags") String houseTags);
    /**
     * Takes forty-three positional String fields with the same risk of swapped arguments. Unlike
     * the rent form, it has no type field and adds sale-specific fields such as totalPrice, fee
     * and propertyYear.
     */
    @FormUrlEncoded
    @POST("house/saveOrUpdate")
    Observable<Result<String>> saveOrUpdateHouse(@Field("id") String id, @Field("lpId") String lpId, @Field("lpName") String lpName, @Field("lpAddr") String lpAddr, @Field("siteId") String siteId, @Field("locationId") String locationId, @Field("areaId") String areaId, @Field("geoLocation") String geoLocation, @Field("bedroom") String bedroom, @Field("livingroom") String livingroom, @Field("bathroom") String bathroom, @Field("kitchenroom") String kitchenroom, @Field("floor") String floor, @Field("totalFloor") String totalFloor, @Field("buildType") String buildType, @Field("orientation") String orientation, @Field("fitment") String fitment, @Field("buildYear") String buildYear, @Field("buildArea") String buildArea, @Field("useArea") String useArea, @Field("propertyYear") String propertyYear, @Field("propertyType") String propertyType, @Field("totalPrice") String totalPrice, @Field("fee") String fee, @Field("houseTags") String houseTags, @Field("sourceTitle") String sourceTitle, @Field("sourceDesc") String sourceDesc, @Field("ownerThink") String ownerThink, @Field("communitySupport") String communitySupport, @Field("serviceDesc") String serviceDesc, @Field("coverImgPath") String coverImgPath, @Field("pics") String pics, @Field("supportLift") String supportLift, @Field("supportHeating") String supportHeating, @Field("supportOther") String supportOther, @Field("visitType") String visitType, @Field("dealYear") String dealYear, @Field("dealOnly") String dealOnly, @Field("houseType") String houseType, @Field("houseStructure") String houseStructure, @Field("villaStructure") String villaStructure, @Field("status") String status, @Field("recommand") String recommand);
    /**
     * Retrofit uses each map key as the name of one part, with the matching RequestBody supplying
     * that part's content and content type.
     */
    @Multipart
    @POST("upload/batchImg")
    Observable<Result<String>> uploadBatchImages(@PartMap Map<String, RequestBody> map);
    /**
     * Uploads a single caller-built part that already holds its own name and file name, unlike the
     * keyed map of uploadBatchImages.
     */
    @Multipart
    @POST("upload/uploadImage")
    Observable<Result<String>> uploadImage(@Part MultipartBody.Part part);
    @POST("house/tag")
    Observable<Result<String>> getTags();
    @FormUrlEncoded
    @POST("house/houseTemplate")
    Observable<Result<String>> getHouseTemplate(@Field("type") String type);
    @FormUrlEncoded
    @POST("house/breadRule")
    Observable<Result<String>> getBreadRule(@Field("houseId") String houseId, @Field("type") String type);
    @FormUrlEncoded
    @POST("house/batchRecommend")
    Observable<Result<String>> batchRecommend(@Field("ids") String ids, @Field("type") String type, @Field("generalizeType") String generalizeType);
    @FormUrlEncoded
    @POST("newHouseSell/apply")
    Observable<Result<String>> applyNewHouseSell(@Field("houseId") String houseId, @Field("name") String name, @Field("mobile") String mobile, @Field("gender") String gender);
    @POST("newHouseSell/auth")
    Observable<Result<String>> authNewHouseSell();
    @FormUrlEncoded
    @POST("newHouseSell/detail")
    Observable<Result<String>> getNewHouseSellDetail(@Field("id") String id);
    @FormUrlEncoded
    @POST("house/republish")
    Observable<Result<String>> republish(@Field("ids") String ids, @Field("type") String type);
    @POST("mineral/status")
    Observable<Result<String>> getMineralStatus();
    @FormUrlEncoded
    @POST("newHouseSell/search")
    Observable<Result<String>> searchNewHouseSell(@Field("word") String word);
    @FormUrlEncoded
    @POST("house/view")
    Observable<Result<String>> viewHouse(@Field("houseId") String houseId, @Field("type") String type);
    @POST("mineral/start")
    Observable<Result<String>> startMineral();
    @FormUrlEncoded
    @POST("newHouseSell/log")
    Observable<Result<String>> logNewHouseSell(@Field("status") String status);
    // The community service, under the same server setting as the base URL.
    @FormUrlEncoded
    @POST("community/api/loupan/searchLpName")
    Observable<Result<String>> searchLpName(@Field("lpName") String lpName, @Field("siteId") String siteId);
    @POST("mineral/winners")
    Observable<Result<String>> getMineralWinners();
    @FormUrlEncoded
    @POST("house/filter")
    Observable<Result<String>> filterHouse(@Field("houseType") String houseType);
    @FormUrlEncoded
    @POST("topping/validateTopping")
    Observable<Result<String>> validateTopping(@Field("type") String type, @Field("ids") String ids);
    /**
     * Takes one houseId, whereas validateTopping takes a string of ids.
     */
    @FormUrlEncoded
    @POST("topping/cancelTopping")
    Observable<Result<String>> cancelTopping(@Field("type") String type, @Field("houseId") String houseId);
    @FormUrlEncoded
    @POST("newHouseSell/list")
    Observable<Result<String>> getNewHouseSellList(@Field("index") String index, @Field("size") String size);
    /**
     * Pages with pageId rather than the index and size pair that the other list calls use.
     */
    @FormUrlEncoded
    @POST("news/list")
    Observable<Result<String>> getNewsList(@Field("siteId") String siteId, @Field("pageId") String pageId);
    @FormUrlEncoded
    @POST("share/shareInfo")
    Observable<Result<String>> getShareInfo(@Field("houseId") String houseId, @Field("houseType") String houseType);
}
