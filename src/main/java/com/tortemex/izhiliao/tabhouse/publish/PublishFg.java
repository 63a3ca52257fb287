/*
 * Final step of a sale or rental listing flow; it manages three picture groups: indoor, floor plan
 * and outdoor. processData reads pageType from the arguments and takes houseDetail and the edit
 * flag from the host activity (EsfPublishActivity for 1, ZfPublishActivity for 2). It then asks
 * the presenter to load pictures, and the presenter answers through the three show methods. Those
 * methods build grid adapters whose add button opens UploadPopupWindow, then the Album picker or
 * the camera. The chosen files are uploaded through the presenter, tagged with pictureType. submit
 * serialises the groups into houseDetail.pics and sends them, and collectPictures copies the
 * pictures and cover back to the host. The static helpers turn a content or file Uri into a
 * filesystem path.
 */
package com.tortemex.izhiliao.tabhouse.publish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.PicAddRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishActivity;
import com.tortemex.izhiliao.tabhouse.zfpublish.ZfPublishActivity;
import com.tortemex.izhiliao.utils.ImageFileUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.tortemex.izhiliao.view.dialog.UploadPopupWindow;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

public class PublishFg extends BaseFragment<PublishPresenter, PublishModel> implements PublishContract.PublishView {

    /**
     * Cached in processData and cast to the host type that matches pageType.
     */
    private Activity hostActivity;
    /**
     * Chooses the host cast in processData and collectPictures, and whether submit calls
     * submitSale or submitRent.
     */
    private int pageType;//1-出售，2-出租
    private PicAddRecyclerAdapter indoorAdapter;
    private PicAddRecyclerAdapter roomAdapter;
    private PicAddRecyclerAdapter outdoorAdapter;
    /**
     * Taken from the host's houseDetail field. submit and collectPictures write the pictures,
     * cover and pics string into it.
     */
    private HouseDetailBean.HouseDetail houseDetail;
    /**
     * True when the host's isNewHouse or isCreating flag is false. It is read only in submit,
     * where it lets an edit go ahead without a cover.
     */
    private boolean isEdit;
    /**
     * Replaced by each picker result; it holds only the latest selection.
     */
    private ArrayList<AlbumFile> selectedAlbumFiles;
    /**
     * Set in onCameraClick and read in onActivityResult to upload the photo taken by the camera.
     */
    private String cameraPhotoPath;
    /**
     * 1 for indoor, 2 for floor plan, 3 for outdoor. It is set when an add button is tapped, so
     * all three groups share it and the group tapped last decides where the next upload goes.
     */
    private int pictureType;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Every adapter receives this same ImageView.
     */
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.rv_indoor)
    RecyclerView rv_indoor;
    @BindView(R.id.rv_room)
    RecyclerView rv_room;
    @BindView(R.id.rv_outdoor)
    RecyclerView rv_outdoor;
    @BindView(R.id.rv_timeline)
    RecyclerView rv_timeline;

    /**
     * processData reads "type" back from these arguments, so the fragment should be created here
     * rather than through its constructor.
     */
    public static PublishFg newInstance(int pageType) {
        PublishFg publishFg = new PublishFg();
        Bundle args = new Bundle();
        args.putInt("type", pageType);
        publishFg.setArguments(args);
        return publishFg;
    }

    @Override
    protected int setLayout() {
        return R.layout.complete;
    }

    @Override
    protected void processData() {
        hostActivity = getActivity();
        pageType = getArguments().getInt("type");
        //填充已经填写的内容
        if (1 == pageType) {
            houseDetail = ((EsfPublishActivity) hostActivity).houseDetail;
            isEdit = !((EsfPublishActivity) hostActivity).isNewHouse;
        } else if (2 == pageType) {
            houseDetail = ((ZfPublishActivity) hostActivity).houseDetail;
            isEdit = !((ZfPublishActivity) hostActivity).isCreating;
        }
        // An existing cover is loaded through Glide with the bg_big placeholder; with no cover
        // path the image is hidden.
        if (!StringUtils2.isEmpty(houseDetail.coverImgPath)) {
            GlideHelper.loadWithPlaceholder(mContext, houseDetail.coverImgPath, iv_cover, R.mipmap.bg_big);
        } else {
            iv_cover.setVisibility(View.GONE);
        }
        //加载图片列表
        mPresenter.loadPictures(houseDetail);
    }

    //提交
    public boolean submit() {
        // Returns false, with nothing sent, until both the indoor and the floor-plan adapter
        // exist, that is, until the presenter has delivered those groups. True means the request
        // was dispatched, not that it succeeded.
        if (indoorAdapter == null || roomAdapter == null) {
            return false;
        }
        // Each picture is written as "imgPath|imgWaterPath|label," in the order indoor, floor
        // plan, outdoor. For example, one indoor picture (a, aw) and one floor plan (b, bw) give
        // "a|aw|室内图,b|bw|户型图" once the trailing comma is cut.
        StringBuilder pics = new StringBuilder();
        // Indoor and floor-plan groups each need at least one picture; the outdoor group may be
        // empty.
        if (indoorAdapter.getPictures() == null || indoorAdapter.getPictures().size() <= 0) {
            toast("所有图片上传完成后才可以发布房源哦");
            return false;
        }
        for (int i = 0; i < indoorAdapter.getPictures().size(); i++) {
            Picture pic = (Picture) indoorAdapter.getPictures().get(i);
            //"imgPath|imgWaterPath|type,"
            pics.append(pic.imgPath + "|" + pic.imgWaterPath + "|" + "室内图" + ",");
        }
        if (roomAdapter.getPictures() == null || roomAdapter.getPictures().size() <= 0) {
            toast("所有图片上传完成后才可以发布房源哦");
            return false;
        }
        for (int i = 0; i < roomAdapter.getPictures().size(); i++) {
            Picture pic = (Picture) roomAdapter.getPictures().get(i);
            pics.append(pic.imgPath + "|" + pic.imgWaterPath + "|" + "户型图" + ",");
        }
        if (outdoorAdapter.getPictures() != null && outdoorAdapter.getPictures().size() > 0) {
            for (int i = 0; i < outdoorAdapter.getPictures().size(); i++) {
                Picture pic = (Picture) outdoorAdapter.getPictures().get(i);
                pics.append(pic.imgPath + "|" + pic.imgWaterPath + "|" + "室外图" + ",");
            }
        }
        //去掉末尾的逗号
        if (pics.toString().endsWith(",")) {
            // This is reached only when both required groups added entries, so houseDetail.pics is
            // rewritten every time submit gets this far.
            pics.deleteCharAt(pics.length() - 1);
            houseDetail.pics = pics.toString();
        }
        // A cover picked in the indoor grid replaces any earlier cover path; otherwise the
        // existing path is kept.
        if (indoorAdapter.getCoverPicture() != null) {
            houseDetail.coverImgPath = indoorAdapter.getCoverPicture().imgPath;
        }
        // A new listing must have a cover. An edit may go on with an empty path.
        if (!isEdit && StringUtils2.isEmpty(houseDetail.coverImgPath)) {
            toast("请设置封面图");
            return false;
        }
        showLoadingDialog();
        if (1 == pageType) {
            mPresenter.submitSale(houseDetail);
        } else if (2 == pageType) {
            mPresenter.submitRent(houseDetail);
        }
        return true;
    }

    //收集页面数据
    public void collectPictures() {
        // Unlike submit, this tolerates missing adapters and empty groups and never shows a toast.
        // It relabels each Picture's type in place, so the objects held by the adapters are
        // changed too.
        List<Picture> pictures = new ArrayList<>();
        if (indoorAdapter != null && indoorAdapter.getPictures() != null && indoorAdapter.getPictures().size() > 0) {
            for (int i = 0; i < indoorAdapter.getPictures().size(); i++) {
                Picture picture = (Picture) indoorAdapter.getPictures().get(i);
                picture.type = "室内图";
                pictures.add(picture);
            }
        }
        if (roomAdapter != null && roomAdapter.getPictures() != null && roomAdapter.getPictures().size() > 0) {
            for (int i = 0; i < roomAdapter.getPictures().size(); i++) {
                Picture picture = (Picture) roomAdapter.getPictures().get(i);
                picture.type = "户型图";
                pictures.add(picture);
            }
        }
        if (outdoorAdapter != null && outdoorAdapter.getPictures() != null && outdoorAdapter.getPictures().size() > 0) {
            for (int i = 0; i < outdoorAdapter.getPictures().size(); i++) {
                Picture picture = (Picture) outdoorAdapter.getPictures().get(i);
                picture.type = "室外图";
                pictures.add(picture);
            }
        }
        // The list is stored only when houseDetail was set by processData.
        if (houseDetail != null) {
            houseDetail.pictures = pictures;
        }
        // The indoor cover wins, and the floor-plan cover is used only when the indoor grid has
        // none; outdoor covers are never read here.
        if (indoorAdapter != null && indoorAdapter.getCoverPicture() != null) {
            houseDetail.coverImgPath = indoorAdapter.getCoverPicture().imgPath;
        } else if (roomAdapter != null && roomAdapter.getCoverPicture() != null) {
            houseDetail.coverImgPath = roomAdapter.getCoverPicture().imgPath;
        }

        // Writes the two fields onto whatever houseDetail the host holds now, keeping it in step
        // even if the host swapped its object.
        if (1 == pageType) {
            ((EsfPublishActivity) getActivity()).houseDetail.pictures = houseDetail.pictures;
            ((EsfPublishActivity) getActivity()).houseDetail.coverImgPath = houseDetail.coverImgPath;
        } else if (2 == pageType) {
            ((ZfPublishActivity) getActivity()).houseDetail.pictures = houseDetail.pictures;
            ((ZfPublishActivity) getActivity()).houseDetail.coverImgPath = houseDetail.coverImgPath;
        }
    }

    @Override
    public void showIndoorPictures(List<Picture> pictures) {
        // A second call with two or more pictures only refreshes the adapter. refresh gets no
        // list, so the adapter shows whatever its own list holds. With zero or one picture a new
        // adapter is built on the given list.
        if (indoorAdapter != null && pictures.size() > 1) {
            indoorAdapter.refresh();
        } else {
            // Up to 10 indoor pictures, shown in a 3-column grid.
            indoorAdapter = new PicAddRecyclerAdapter(mContext, iv_cover, pictures, 10);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            rv_indoor.setLayoutManager(gridLayoutManager);
            rv_indoor.setAdapter(indoorAdapter);
            indoorAdapter.setListener(new PicAddRecyclerAdapter.AddClickListener() {
                @Override
                public void onAddClick() {
                    // Set before the popup opens so the upload started from the picker or camera
                    // is tagged as indoor.
                    pictureType = 1;//室内图
                    UploadPopupWindow upPop = new UploadPopupWindow(hostActivity, true);
                    upPop.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                    upPop.setListener(new UploadPopupWindow.PickListener() {
                        @Override
                        public void onPhotoPicked() {
                            super.onPhotoPicked();
                            // The remaining slots are 10 minus the size of the list this adapter
                            // was built on. For example, 4 pictures leave selectCount 6.
                            int limit = 10;
                            if (pictures != null && pictures.size() > 0) {
                                limit -= pictures.size();
                            }
                            Album.image(hostActivity)
                                    .multipleChoice()
                                    .camera(true)
                                    .columnCount(2)
                                    .selectCount(limit)
                                    .widget(Widget.newDarkBuilder(hostActivity)
                                            .title("选择图片").build())
                                    .onResult(new Action<ArrayList<AlbumFile>>() {
                                        @Override
                                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                            // Paths from the picker are uploaded in one presenter
                                            // call; an empty result starts no upload and no
                                            // loading dialog.
                                            selectedAlbumFiles = result;
                                            List<String> imageUrls = new ArrayList<>();
                                            for (AlbumFile imageFile : selectedAlbumFiles) {
                                                imageUrls.add(imageFile.getPath());
                                            }
                                            if (imageUrls.size() > 0) {
                                                showLoadingDialog();
                                                mPresenter.startUpload(imageUrls, pictureType);
                                            }
                                        }
                                    }).onCancel(new Action<String>() {
                                // Cancelling the picker does nothing and leaves pictureType as
                                // set.
                                @Override
                                public void onAction(@NonNull String result) {

                                }
                            }).start();
                        }

                        @Override
                        public void onCameraClick() {
                            // Only prepares the target file path; the upload happens in
                            // onActivityResult.
                            cameraPhotoPath = ImageFileUtils.createImageFile(hostActivity);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showRoomPictures(List<Picture> pictures) {
        // Same refresh-or-rebuild rule as the indoor grid.
        if (roomAdapter != null && pictures.size() > 1) {
            roomAdapter.refresh();
        } else {
            // The floor-plan grid holds at most 3 pictures.
            roomAdapter = new PicAddRecyclerAdapter(mContext, iv_cover, pictures, 3);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            rv_room.setLayoutManager(gridLayoutManager);
            rv_room.setAdapter(roomAdapter);
            roomAdapter.setListener(new PicAddRecyclerAdapter.AddClickListener() {
                @Override
                public void onAddClick() {
                    pictureType = 2;//户型图
                    UploadPopupWindow upPop = new UploadPopupWindow(hostActivity, true);
                    upPop.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                    upPop.setListener(new UploadPopupWindow.PickListener() {
                        @Override
                        public void onPhotoPicked() {
                            super.onPhotoPicked();
                            // For example, 1 existing floor plan leaves 3 - 1 = 2 picker slots.
                            int limit = 3;
                            if (pictures != null && pictures.size() > 0) {
                                limit -= pictures.size();
                            }
                            Album.image(hostActivity)
                                    .multipleChoice()
                                    .camera(true)
                                    .columnCount(2)
                                    .selectCount(limit)
                                    .widget(Widget.newDarkBuilder(hostActivity)
                                            .title("选择图片").build())
                                    .onResult(new Action<ArrayList<AlbumFile>>() {
                                        @Override
                                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                            selectedAlbumFiles = result;
                                            List<String> imageUrls = new ArrayList<>();
                                            for (AlbumFile imageFile : selectedAlbumFiles) {
                                                imageUrls.add(imageFile.getPath());
                                            }
                                            if (imageUrls.size() > 0) {
                                                showLoadingDialog();
                                                mPresenter.startUpload(imageUrls, pictureType);
                                            }
                                        }
                                    }).onCancel(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {

                                }
                            }).start();
                        }

                        @Override
                        public void onCameraClick() {
                            cameraPhotoPath = ImageFileUtils.createImageFile(hostActivity);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showOutdoorPictures(List<Picture> pictures) {
        // Same refresh-or-rebuild rule as the indoor grid; this grid is optional for submit.
        if (outdoorAdapter != null && pictures.size() > 1) {
            outdoorAdapter.refresh();
        } else {
            outdoorAdapter = new PicAddRecyclerAdapter(mContext, iv_cover, pictures, 10);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            rv_outdoor.setLayoutManager(gridLayoutManager);
            rv_outdoor.setAdapter(outdoorAdapter);
            outdoorAdapter.setListener(new PicAddRecyclerAdapter.AddClickListener() {
                @Override
                public void onAddClick() {
                    // Outdoor uploads use type 3 with a limit of 10.
                    pictureType = 3;//室外图
                    UploadPopupWindow upPop = new UploadPopupWindow(hostActivity, true);
                    upPop.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                    upPop.setListener(new UploadPopupWindow.PickListener() {
                        @Override
                        public void onPhotoPicked() {
                            super.onPhotoPicked();
                            int limit = 10;
                            if (pictures != null && pictures.size() > 0) {
                                limit -= pictures.size();
                            }
                            Album.image(hostActivity)
                                    .multipleChoice()
                                    .camera(true)
                                    .columnCount(2)
                                    .selectCount(limit)
                                    .widget(Widget.newDarkBuilder(hostActivity)
                                            .title("选择图片").build())
                                    .onResult(new Action<ArrayList<AlbumFile>>() {
                                        @Override
                                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                            selectedAlbumFiles = result;
                                            List<String> imageUrls = new ArrayList<>();
                                            for (AlbumFile imageFile : selectedAlbumFiles) {
                                                imageUrls.add(imageFile.getPath());
                                            }
                                            if (imageUrls.size() > 0) {
                                                showLoadingDialog();
                                                mPresenter.startUpload(imageUrls, pictureType);
                                            }
                                        }
                                    }).onCancel(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {

                                }
                            }).start();
                        }

                        @Override
                        public void onCameraClick() {
                            cameraPhotoPath = ImageFileUtils.createImageFile(hostActivity);
                        }
                    });
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 60 with RESULT_OK is handled. The photo is added to the gallery first
        // and then uploaded under the group tapped last. With no stored path, nothing happens.
        if (60 == requestCode && resultCode == Activity.RESULT_OK) {
            if (cameraPhotoPath != null) {
                //刷新图库
                SystemUtils.insertImageToGallery(mContext, cameraPhotoPath);
                showLoadingDialog();
                mPresenter.uploadImage(cameraPhotoPath, pictureType);
            }
        }
    }

    /**
     * Content URIs go to the document resolver from KitKat onwards and to a direct "_data" query
     * before it. File URIs give their path. Any other scheme gives null.
     */
    public static String getPath(final Context context, final Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            //高版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return getDocumentPath(context, uri);
            } else {
                return getPathFromContentUri(context, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {//file类型
            return uri.getPath();
        }

        return null;
    }

    private static String getPathFromContentUri(Context context, Uri contentUri) {
        return getDataColumn(context, contentUri, null, null);
    }

    /**
     * Returns the "_data" column of the first matching row. It returns null when the cursor is
     * null or empty, or when the query throws.
     */
    private static String getDataColumn(Context context, Uri uri,
                                        String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        String data = null;//path
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                data = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // 查询失败时返回 null
        } finally {
            // The cursor is closed on every path, including after a caught exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Handles only media and downloads document URIs; other document providers give null.
     * Non-document URIs fall back to a "_data" query or the file path.
     */
    @SuppressLint("NewApi")
    private static String getDocumentPath(Context context, Uri uri) {
        String path = null;
        //DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                final String selection = "_id=?";
                // Media document ids have the form "type:id". For example, "image:42" queries the
                // external images table with _id = "42".
                final String[] selectionArgs = new String[]{documentId.split(":")[1]};
                path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) { //download
                // The downloads document id is parsed as a long and appended to the public
                // downloads URI.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                path = getDataColumn(context, contentUri, null, null);
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) { // File
            path = uri.getPath();
        }
        return path;
    }

    /**
     * True only for the media documents provider's authority.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * True only for the downloads documents provider's authority.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * clearCover runs on the first adapter that exists, in the order indoor, floor plan, outdoor.
     * At most one call is made, and all three adapters share iv_cover.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (indoorAdapter != null) {
            indoorAdapter.clearCover();
        } else if (roomAdapter != null) {
            roomAdapter.clearCover();
        } else if (outdoorAdapter != null) {
            outdoorAdapter.clearCover();
        }
    }
}
