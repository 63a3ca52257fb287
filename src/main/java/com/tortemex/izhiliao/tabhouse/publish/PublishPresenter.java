/*
 * Presenter for the house-publishing screen: it uploads photos, keeps the returned pictures in
 * three lists and submits sale or rent listings. Each request runs through mModel, is registered
 * with mRxManager, and reports back to onResponse or onFailure under a string tag. The tag decides
 * how the JSON is parsed and which list or view is updated. Sequential uploads share the
 * imagePaths, uploadIndex and pictureType fields with uploadHandler, which sends one further image
 * after each batch reply until the queue runs out.
 */
package com.tortemex.izhiliao.tabhouse.publish;

import android.os.Handler;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.tabhouse.publishsuccess.PublishSuccessActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.json.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PublishPresenter extends PublishContract.Presenter implements ResponseListener {

  /**
   * Picture type 1 fills timelinePictures, 2 fills indoorPictures and 3 fills outdoorPictures,
   * both in onResponse and in loadPictures.
   */
  List<Picture> timelinePictures = new ArrayList<>();
  List<Picture> indoorPictures = new ArrayList<>();
  List<Picture> outdoorPictures = new ArrayList<>();

  /**
   * One-based count of queued images already sent. uploadHandler increments it before choosing the
   * next image, and onFailure puts it in front of the error text.
   */
  int uploadIndex;
  /**
   * Batch replies use this field rather than their tag to pick a list, so it must still hold the
   * value for the upload in flight.
   */
  int pictureType;

  List<String> imagePaths;

  Handler uploadHandler;

  private final int failureWhat = 0;
  private final int successWhat = 1;

  public PublishPresenter() {
    // Uploads the queued images one at a time, advancing after each success or failure
    uploadHandler = new Handler() {

      @Override
      public void handleMessage(Message msg) {

        // Tracing paths [a,b,c] from startUpload: index 1 sends a; the reply makes it 2 and sends
        // [b]; then 3 sends [c]; then 4 exceeds 3 and loading is dismissed.
        uploadIndex++;

        if (uploadIndex <= imagePaths.size()) {

          switch (msg.what) {

            case failureWhat:

              // A failed image is not retried; like a success, it moves the queue on to the next
              // path.
              uploadBatch(imagePaths.subList(uploadIndex - 1, uploadIndex));

              break;

            case successWhat:

              uploadBatch(imagePaths.subList(uploadIndex - 1, uploadIndex));

              break;
          }

          super.handleMessage(msg);
        } else {

          mView.dismissLoading();

        }
      }
    };
  }

  // <editor-fold desc="功能方法">

  @Override
  protected void closePublish() {
    // Posts the "close_publish" event with a null payload; PublishSuccessActivity posts the same
    // event name with "success_publish".
    mRxManager.post("close_publish", null);
  }

  @Override
  protected void uploadImage(String filePath, int pictureType) {
    // The picture type is added to the tag, so onResponse reads it back from the tag rather than
    // from the pictureType field.
    mRxManager.addSubscription(mModel.uploadImage(filePath).subscribe(new ResultSubscriber(this, "UPLOADIMAGE_" + pictureType)));
  }

  @Override
  protected void uploadImages(List<String> imagePaths, int pictureType, int remain) {
    // The reply is filed under pictureType; the whole list goes in one request, so the handler finds none left.
    this.imagePaths = imagePaths;
    this.pictureType = pictureType;
    uploadIndex = imagePaths.size();
    mRxManager.addSubscription(mModel.uploadBatchImg(imagePaths).subscribe(new ResultSubscriber(this, "UPLOADBATCHIMG_" + pictureType)));
  }

  @Override
  protected void startUpload(List<String> imagePaths, int pictureType) {

    this.imagePaths = imagePaths;
    this.pictureType = pictureType;

    // Only the first path is sent here; each later one is sent by uploadHandler after the previous
    // reply or failure.
    uploadIndex = 1;

    mRxManager.addSubscription(mModel.uploadBatchImg(imagePaths.subList(0, uploadIndex)).subscribe(new ResultSubscriber(this, "UPLOADBATCHIMG")));
  }

  private void uploadBatch(List<String> imagePaths) {
    mRxManager.addSubscription(mModel.uploadBatchImg(imagePaths).subscribe(new ResultSubscriber(this, "UPLOADBATCHIMG")));
  }

  @Override
  protected void loadPictures(HouseDetailBean.HouseDetail houseDetail) {
    if (houseDetail != null) {

      if (houseDetail.pictures != null && houseDetail.pictures.size() > 0) {

        for (int i = 0; i < houseDetail.pictures.size(); i++) {

          Picture picture = houseDetail.pictures.get(i);

          // Each picture is matched by its exact type string, and a picture with any other type is
          // dropped. The lists are not cleared first, so a second call appends to what they
          // already hold.
          if ("室内图".equals(picture.type)) {
            timelinePictures.add(picture);
          } else if ("户型图".equals(picture.type)) {
            indoorPictures.add(picture);
          } else if ("室外图".equals(picture.type)) {
            outdoorPictures.add(picture);
          }
        }
      }
    }

    // The three views are refreshed even when houseDetail is null or has no pictures.
    mView.showIndoorPictures(timelinePictures);
    mView.showRoomPictures(indoorPictures);
    mView.showOutdoorPictures(outdoorPictures);
  }

  @Override
  protected void submitSale(HouseDetailBean.HouseDetail houseDetail) {
    // Flattens the detail into the positional argument order that saveOrUpdate and
    // mModel.saveOrUpdate expect, so both must change together.
    saveOrUpdate(houseDetail.id, houseDetail.lpId, houseDetail.lpName, houseDetail.lpAddr, houseDetail.siteId,
        houseDetail.locationId, houseDetail.areaId, houseDetail.geoLocation, houseDetail.bedroom, houseDetail.livingroom,
        houseDetail.bathroom, houseDetail.kitchenroom, houseDetail.floor, houseDetail.totalFloor, houseDetail.buildType,
        houseDetail.orientation, houseDetail.fitment, houseDetail.buildYear, houseDetail.buildArea, houseDetail.useArea,
        houseDetail.propertyYear, houseDetail.propertyType, houseDetail.totalPrice, houseDetail.fee, houseDetail.houseTags,
        houseDetail.sourceTitle, houseDetail.sourceDesc, houseDetail.ownerThink, houseDetail.communitySupport,
        houseDetail.serviceDesc, houseDetail.coverImgPath, houseDetail.pics, houseDetail.supportLift,
        houseDetail.supportHeating, houseDetail.supportOther, houseDetail.visitType, houseDetail.dealYear,
        houseDetail.dealOnly, houseDetail.houseType, houseDetail.houseStructure, houseDetail.villaStructure,
        houseDetail.status, houseDetail.recommand);
  }

  @Override
  protected void saveOrUpdate(String id, String lpid, String lpName, String lpAddr, String siteId, String locationId, String areaId,
                              String geoLocation, String bedroom, String livingroom, String bathroom, String kitchenroom, String floor,
                              String totalFloor, String buildType, String orientation, String fitment, String buildYear, String buildArea,
                              String useArea, String propertyYear, String propertyType, String totalPrice, String fee, String houseTags,
                              String sourceTitle, String sourceDesc, String ownerThink, String communitySupport, String serviceDesc,
                              String coverImgPath, String pics, String supportLift, String supportHeating, String supportOther, String visitType,
                              String dealYear, String dealOnly, String houseType, String houseStructure, String villaStructure,
                              String status, String recommand) {

    mRxManager.addSubscription(mModel.saveOrUpdate(id, lpid, lpName, lpAddr, siteId, locationId, areaId, geoLocation, bedroom, livingroom, bathroom,
        kitchenroom, floor, totalFloor, buildType, orientation, fitment, buildYear, buildArea, useArea, propertyYear, propertyType, totalPrice, fee,
        houseTags, sourceTitle, sourceDesc, ownerThink, communitySupport, serviceDesc, coverImgPath, pics, supportLift, supportHeating, supportOther,
        visitType, dealYear, dealOnly, houseType, houseStructure, villaStructure, status, recommand).subscribe(new ResultSubscriber(this, "SAVEORUPDATE")));
  }

  @Override
  protected void submitRent(HouseDetailBean.HouseDetail houseDetail) {
    // Same flattening for a rent listing; the pay type comes from getRentPayType() instead of a
    // field.
    saveOrUpdateRent(houseDetail.id, houseDetail.lpId, houseDetail.lpName, houseDetail.lpAddr, houseDetail.siteId,
        houseDetail.locationId, houseDetail.areaId, houseDetail.geoLocation, houseDetail.bedroom, houseDetail.livingroom,
        houseDetail.bathroom, houseDetail.kitchenroom, houseDetail.type, houseDetail.floor, houseDetail.totalFloor,
        houseDetail.buildType, houseDetail.orientation, houseDetail.fitment, houseDetail.buildArea, houseDetail.useArea,
        houseDetail.houseType, houseDetail.houseStructure, houseDetail.villaStructure, houseDetail.houseSupportTags,
        houseDetail.rentPersonLimit, houseDetail.visitType, houseDetail.rentFamilyNum, houseDetail.getRentPayType(),
        houseDetail.rentPrice, houseDetail.sourceTitle, houseDetail.sourceDesc, houseDetail.coverImgPath, houseDetail.pics,
        houseDetail.status, houseDetail.recommand, houseDetail.supportLift, houseDetail.houseTags);
  }

  @Override
  protected void saveOrUpdateRent(String id, String lpid, String lpName, String lpAddr, String siteId,
                                  String locationId, String areaId, String geoLocation, String bedroom, String livingroom, String bathroom, String kitchenroom,
                                  String type, String floor, String totalFloor, String buildType, String orientation, String fitment, String buildArea, String useArea,
                                  String houseType, String houseStructure, String villaStructure, String houseSupportTags, String rentPersonLimit, String visitType,
                                  String rentFamilyNum, String rentPayType, String rentPrice, String sourceTitle, String sourceDesc, String coverImgPath,
                                  String pics,
                                  String status, String recommand, String supportLift, String houseTags) {
    mRxManager.addSubscription(mModel.rentSaveOrUpdate(id, lpid, lpName, lpAddr, siteId, locationId, areaId, geoLocation, bedroom, livingroom, bathroom, kitchenroom,
        type, floor, totalFloor, buildType, orientation, fitment, buildArea, useArea, houseType, houseStructure,
        villaStructure, houseSupportTags, rentPersonLimit, visitType, rentFamilyNum, rentPayType, rentPrice, sourceTitle,
        sourceDesc, coverImgPath, pics, status, recommand, supportLift, houseTags).subscribe(new ResultSubscriber(this, "RENTSAVEORUPDATE")));
  }

  // </editor-fold>

  @Override
  public void onResponse(String tag, String json) {

    // Single-image replies carry one Picture. Loading is dismissed before parsing, so an
    // unparsable reply still clears the spinner.
    if (tag.contains("UPLOADIMAGE")) {

      mView.dismissLoading();

      Result<Picture> result = JsonUtils.fromJson(json, new TypeToken<Result<Picture>>() {}.getType());

      if (result != null && result.data != null) {

        Picture picture = result.data;

        // The type is read back from the tag: "UPLOADIMAGE_2" contains no "1", so it falls through
        // to "2" and the picture goes to indoorPictures. Because the checks run in this order, "1"
        // wins over the others.
        if (tag.contains("1")) {

          timelinePictures.add(picture);

          mView.showIndoorPictures(timelinePictures);
        } else if (tag.contains("2")) {

          indoorPictures.add(picture);

          mView.showRoomPictures(indoorPictures);
        } else if (tag.contains("3")) {

          outdoorPictures.add(picture);

          mView.showOutdoorPictures(outdoorPictures);
        }
      }

    } else if (tag.contains("UPLOADBATCHIMG")) {

      // The tags "UPLOADBATCHIMG" and "UPLOADBATCHIMG_n" both land here, and the list is chosen by
      // the pictureType field.
      Result<List<Picture>> result = JsonUtils.fromJson(json, new TypeToken<Result<List<Picture>>>() {}.getType());

      if (result != null && result.data != null) {

        List<Picture> pictures = result.data;

        switch (pictureType) {
          case 1:

            timelinePictures.addAll(pictures);

            mView.showIndoorPictures(timelinePictures);

            break;
          case 2:

            indoorPictures.addAll(pictures);

            mView.showRoomPictures(indoorPictures);

            break;
          case 3:

            outdoorPictures.addAll(pictures);

            mView.showOutdoorPictures(outdoorPictures);

            break;
        }
      }

      // The queue advances even when the reply held no data, so one empty reply does not stall the
      // remaining images.
      uploadHandler.sendEmptyMessage(successWhat);

    } else if ("SAVEORUPDATE".equals(tag) || "RENTSAVEORUPDATE".equals(tag)) {

      mView.dismissLoading();

      Result result = JsonUtils.fromJson(json, (Type) Result.class);

      // Success requires a parsed result with a non-empty msg. Only then is the matching global
      // draft cleared and the success page opened; otherwise loading is merely dismissed.
      if (result != null && !StringUtils2.isEmpty(result.msg)) {

        if ("SAVEORUPDATE".equals(tag)) {

          AppGlobals.currentHouseDetail = null;

        } else if ("RENTSAVEORUPDATE".equals(tag)) {

          AppGlobals.currentRentDetail = null;

        }

        mView.go(PublishSuccessActivity.class);

        mView.exit();
      }
    }
  }

  @Override
  public void onFailure(String tag, String msg) {

    if (tag.contains("UPLOADBATCHIMG")) {

      // The one-based position is put in front of a non-empty message; for example, a failure on
      // the second image with message "timeout" shows "2timeout".
      if (!StringUtils2.isEmpty(msg))
        msg = "" + uploadIndex + "" + msg;

      uploadHandler.sendEmptyMessage(failureWhat);

    } else {

      mView.dismissLoading();

    }

    // Every failure shows a toast, whether or not the upload queue continues.
    mView.showErrorToast(msg);
  }
}
