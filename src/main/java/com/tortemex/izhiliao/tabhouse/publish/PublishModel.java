/*
 * Builds the Retrofit requests behind the picture step of publishing. Picture uploads use
 * UploadHelper's Retrofit, with multipart parts built by UploadHelper.createFilePart or
 * createFileParts. The sale and rental saves use the service from RetrofitFactory. Every request
 * gets RetryTransformers' retryTransformer and is returned unsubscribed, so the presenter starts
 * it by subscribing.
 */
package com.tortemex.izhiliao.tabhouse.publish;

import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.tortemex.izhiliao.net.UploadHelper;

import java.util.List;

import rx.Observable;

/**
 * Uploads go through UploadHelper's Retrofit (multipart, files read when the call is made); the
 * saves through the shared one.
 */
public class PublishModel implements PublishContract.Model {
    /**
     * The file part is built as soon as this method runs, whether or not the Observable is ever
     * subscribed.
     */
    @Override
    public Observable<Result> uploadImage(String filePath) {
        return UploadHelper.getUploadRetrofit().create(HouseService.class)
                .uploadImage(UploadHelper.createFilePart(filePath))
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * One request carries every path's part, unlike uploadImage, which sends a single file.
     */
    @Override
    public Observable<Result> uploadBatchImg(List<String> filePaths) {
        return UploadHelper.getUploadRetrofit().create(HouseService.class)
                .uploadBatchImages(UploadHelper.createFileParts(filePaths))
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * Forwards the 43 arguments to saveOrUpdateHouse in the order received. Because all of them
     * are Strings, reordering one here or in HouseService compiles but sends a value under the
     * wrong field.
     */
    @Override
    public Observable<Result> saveOrUpdate(String id, String lpId, String lpName, String lpAddr, String siteId, String locationId, String areaId,
                                           String geoLocation, String bedroom, String livingroom, String bathroom, String kitchenroom, String floor,
                                           String totalFloor, String buildType, String orientation, String fitment, String buildYear, String buildArea,
                                           String useArea, String propertyYear, String propertyType, String totalPrice, String fee, String houseTags,
                                           String sourceTitle, String sourceDesc, String ownerThink, String communitySupport, String serviceDesc,
                                           String coverImgPath, String pics, String supportLift, String supportHeating, String supportOther, String visitType,
                                           String dealYear, String dealOnly, String houseType, String houseStructure, String villaStructure,
                                           String status, String recommand) {
        // This class keeps no service; createService is called anew on each save.
        return RetrofitFactory.createService(HouseService.class)
                .saveOrUpdateHouse(id, lpId, lpName, lpAddr, siteId, locationId, areaId, geoLocation, bedroom, livingroom, bathroom,
                        kitchenroom, floor, totalFloor, buildType, orientation, fitment, buildYear, buildArea, useArea, propertyYear,
                        propertyType, totalPrice, fee, houseTags, sourceTitle, sourceDesc, ownerThink, communitySupport, serviceDesc,
                        coverImgPath, pics, supportLift, supportHeating, supportOther, visitType, dealYear, dealOnly, houseType,
                        houseStructure, villaStructure, status, recommand)
                .compose(RetryTransformers.retryTransformer());
    }

    /**
     * Forwards to saveOrUpdateHouseRent. The same call is named rentSaveOrUpdate in the Model and
     * saveOrUpdateRent in the presenter, so searching for one name misses the others.
     */
    @Override
    public Observable<Result> rentSaveOrUpdate(String id, String lpId, String lpName, String lpAddr, String siteId, String locationId, String areaId,
                                               String geoLocation, String bedroom, String livingroom, String bathroom, String kitchenroom, String type,
                                               String floor, String totalFloor, String buildType, String orientation, String fitment, String buildArea,
                                               String useArea, String houseType, String houseStructure, String villaStructure, String houseSupportTags,
                                               String rentPersonLimit, String visitType, String rentFamilyNum, String rentPayType, String rentPrice,
                                               String sourceTitle, String sourceDesc, String coverImgPath, String pics, String status, String recommand,
                                               String supportLift, String houseTags) {
        return RetrofitFactory.createService(HouseService.class)
                .saveOrUpdateHouseRent(id, lpId, lpName, lpAddr, siteId, locationId, areaId, geoLocation, bedroom, livingroom, bathroom,
                        kitchenroom, type, floor, totalFloor, buildType, orientation, fitment, buildArea, useArea, houseType, houseStructure,
                        villaStructure, houseSupportTags, rentPersonLimit, visitType, rentFamilyNum, rentPayType, rentPrice, sourceTitle,
                        sourceDesc, coverImgPath, pics, status, recommand, supportLift, houseTags)
                .compose(RetryTransformers.retryTransformer());
    }
}
