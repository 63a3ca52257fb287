/*
 * Declares the three MVP roles of the picture step of publishing a sale or rental listing. The
 * view only receives picture lists for its three sections. The presenter, typed on this contract's
 * Model and PublishView through BasePresenter, takes local file paths and a listing's detail. The
 * model turns these into Observable<Result> requests. Every listing field travels as a String, so
 * each presenter save method and its model counterpart take the same parameters in the same order.
 */
package com.tortemex.izhiliao.tabhouse.publish;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.Picture;

import java.util.List;

import rx.Observable;

/**
 * Model, view and presenter roles for the picture step of publishing: uploads and the final save
 * of a sale or rental listing.
 */
public interface PublishContract {

    /**
     * Every method returns an Observable<Result> that the presenter subscribes to; the parsing of
     * the reply is left to the caller.
     */
    interface Model extends BaseModel {
        Observable<Result> uploadImage(String filePath);

        /**
         * Sends all paths in a single request, unlike uploadImage, which takes one file.
         */
        Observable<Result> uploadBatchImg(List<String> filePaths);

        /**
         * Sale save with 43 String parameters whose order must match
         * HouseService.saveOrUpdateHouse; swapping two of them still compiles but sends each value
         * under the other field.
         */
        Observable<Result> saveOrUpdate(String id, String lpId, String lpName, String lpAddr, String siteId, String locationId, String areaId,
                                        String geoLocation, String bedroom, String livingroom, String bathroom, String kitchenroom, String floor,
                                        String totalFloor, String buildType, String orientation, String fitment, String buildYear, String buildArea,
                                        String useArea, String propertyYear, String propertyType, String totalPrice, String fee, String houseTags,
                                        String sourceTitle, String sourceDesc, String ownerThink, String communitySupport, String serviceDesc,
                                        String coverImgPath, String pics, String supportLift, String supportHeating, String supportOther, String visitType,
                                        String dealYear, String dealOnly, String houseType, String houseStructure, String villaStructure,
                                        String status, String recommand);

        /**
         * The rental save orders its 37 fields differently from the sale one: type follows
         * kitchenroom, and supportLift and houseTags come last, after status and recommand.
         * Arguments therefore cannot be carried across from one save to the other by position.
         */
        Observable<Result> rentSaveOrUpdate(String id, String lpId, String lpName, String lpAddr, String siteId, String locationId, String areaId,
                                            String geoLocation, String bedroom, String livingroom, String bathroom, String kitchenroom, String type,
                                            String floor, String totalFloor, String buildType, String orientation, String fitment, String buildArea,
                                            String useArea, String houseType, String houseStructure, String villaStructure, String houseSupportTags,
                                            String rentPersonLimit, String visitType, String rentFamilyNum, String rentPayType, String rentPrice,
                                            String sourceTitle, String sourceDesc, String coverImgPath, String pics, String status, String recommand,
                                            String supportLift, String houseTags);
    }

    /** The three picture sections: indoor, floor plan, outdoor. */
    interface PublishView extends BaseView {
        /**
         * Each call carries one section's list; the section a reply lands in follows the
         * pictureType given to the upload.
         */
        void showIndoorPictures(List<Picture> pictures);

        void showRoomPictures(List<Picture> pictures);

        void showOutdoorPictures(List<Picture> pictures);
    }

    /**
     * A concrete subclass supplies every step; the screen drives it, and it reaches the network
     * through the Model's four calls.
     */
    abstract class Presenter extends BasePresenter<Model, PublishView> {
        /**
         * Nothing is loaded when the presenter starts; work begins with the screen's calls.
         */
        @Override
        protected void onStart() {
        }

        protected abstract void closePublish();

        /**
         * pictureType selects which of the three sections the uploaded picture belongs to, as it
         * does for startUpload.
         */
        protected abstract void uploadImage(String filePath, int pictureType);

        protected abstract void uploadImages(List<String> imagePaths, int pictureType, int remain);

        /** Uploads the images one per request; each reply goes to the pictureType section. */
        protected abstract void startUpload(List<String> imagePaths, int pictureType);

        /**
         * Takes a HouseDetail, the same type that the two submit methods take.
         */
        protected abstract void loadPictures(HouseDetailBean.HouseDetail houseDetail);

        /**
         * The submit methods take the whole HouseDetail, while the flat save methods below take
         * its fields one by one, in the Model's order.
         */
        protected abstract void submitSale(HouseDetailBean.HouseDetail houseDetail);

        /**
         * Same 43 parameters, in the same order, as Model.saveOrUpdate, so an implementation can
         * pass them straight through.
         */
        protected abstract void saveOrUpdate(String id, String lpId, String lpName, String lpAddr, String siteId, String locationId, String areaId,
                                             String geoLocation, String bedroom, String livingroom, String bathroom, String kitchenroom, String floor,
                                             String totalFloor, String buildType, String orientation, String fitment, String buildYear, String buildArea,
                                             String useArea, String propertyYear, String propertyType, String totalPrice, String fee, String houseTags,
                                             String sourceTitle, String sourceDesc, String ownerThink, String communitySupport, String serviceDesc,
                                             String coverImgPath, String pics, String supportLift, String supportHeating, String supportOther, String visitType,
                                             String dealYear, String dealOnly, String houseType, String houseStructure, String villaStructure,
                                             String status, String recommand);

        protected abstract void submitRent(HouseDetailBean.HouseDetail houseDetail);

        /**
         * Called saveOrUpdateRent here but rentSaveOrUpdate in the Model; the 37 parameters match
         * in name and order.
         */
        protected abstract void saveOrUpdateRent(String id, String lpId, String lpName, String lpAddr, String siteId, String locationId, String areaId,
                                                 String geoLocation, String bedroom, String livingroom, String bathroom, String kitchenroom, String type,
                                                 String floor, String totalFloor, String buildType, String orientation, String fitment, String buildArea,
                                                 String useArea, String houseType, String houseStructure, String villaStructure, String houseSupportTags,
                                                 String rentPersonLimit, String visitType, String rentFamilyNum, String rentPayType, String rentPrice,
                                                 String sourceTitle, String sourceDesc, String coverImgPath, String pics, String status, String recommand,
                                                 String supportLift, String houseTags);
    }
}
