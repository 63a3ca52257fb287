/*
 * Shows one verification photo for the kind given by the "type" extra (1, 2 or 3), lets the user
 * replace it and uploads the new file. processData reads any stored photo URL for that kind from
 * the app's user info and sizes the frame. onClick opens the upload picker, in some flows only
 * after a confirm dialog. The picker result reaches onActivityResult, which hands the local path
 * to the presenter. The presenter calls back onImageUploaded, which returns the new URL to the
 * caller under "imgPath" and finishes; identityType, set in setLayout, is read by every later
 * branch.
 */
package com.tortemex.izhiliao.tabmy.identity;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.listener.LoadStateListener;
import com.tortemex.izhiliao.utils.FileDownloader;
import com.tortemex.izhiliao.utils.ImageFileUtils;
import com.tortemex.izhiliao.utils.ProcessUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.tortemex.izhiliao.utils.ToastUtils;
import com.tortemex.izhiliao.utils.UIUtils;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.tortemex.izhiliao.view.dialog.UploadPopupWindow;
import com.tortemex.izhiliao.view.popupwindow.CoverPopup;

/**
 * 我的--》身份认证
 */
public class IdentityActivity extends IfengBaseActivity<IdentityPresenter, IdentityModel> implements IdentityContract.IdentityView {

    @BindView(R.id.iv_identity)
    ImageView iv_identity;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    /**
     * Created on first use and shared by the delete and update flows; each flow resets the message
     * and both buttons before showing it, so listeners from the other flow are replaced.
     */
    private ConfirmDialog confirmDialog;
    private CoverPopup selectPopup;
    /**
     * Set when the user picks the camera and read back in onActivityResult, so it must outlive the
     * popup; it keeps any earlier value if the camera is not chosen.
     */
    Uri photoUri;
    /**
     * From the "from" extra: when true, tv_update opens the picker without a confirm dialog, and a
     * success toast is shown after upload.
     */
    boolean fromUpload;
    int identityType;
    /**
     * Stored photo URL for the current type, replaced by the uploaded URL; also the source for the
     * long-press download.
     */
    String imagePath;

    @Override
    protected void setLayout() {
        setView(R.layout.my_identity, TYPE_HEADER);
        // Defaults to 0 when missing: no header title is set, no stored photo is read, and the 5:8
        // frame is used.
        identityType = getIntent().getIntExtra("type", 0);
        if (1 == identityType)
            setHeaderBar("身份认证");
        else if (2 == identityType)
            setHeaderBar("名片认证");
        else if (3 == identityType)
            setHeaderBar("从业信息卡");
    }

    @Override
    protected void processData() {
        fromUpload = getIntent().getBooleanExtra("from", false);
        // Type 1 keeps the title text from the layout.
        if (2 == identityType) {
            tv_title.setText("名片照片正面（必填）");
        } else if (3 == identityType) {
            tv_title.setText("从业信息卡（必填）");
        }
        // Only the field that matches the type is read; an empty stored value leaves imagePath
        // null, which shows the upload icon instead of the photo.
        if (mApp.getUserInfo() != null && mApp.getUserInfo().authInfo != null) {
            if (1 == identityType && !StringUtils2.isEmpty(mApp.getUserInfo().authInfo.idcard)) {
                imagePath = mApp.getUserInfo().authInfo.idcard;
            } else if (2 == identityType && !StringUtils2.isEmpty(mApp.getUserInfo().authInfo.visitingCard)) {
                imagePath = mApp.getUserInfo().authInfo.visitingCard;
            } else if (3 == identityType && !StringUtils2.isEmpty(mApp.getUserInfo().authInfo.jobInformation)) {
                imagePath = mApp.getUserInfo().authInfo.jobInformation;
            }
        }
        if (!StringUtils2.isEmpty(imagePath)) {
            iv_upload.setVisibility(View.GONE);
            iv_identity.setVisibility(View.VISIBLE);
            GlideHelper.loadUrlWithContext(mContext, imagePath, iv_identity);
            tv_update.setText("修改照片");
        } else {
            iv_upload.setVisibility(View.VISIBLE);
            iv_identity.setVisibility(View.GONE);
            tv_update.setText("上传照片");
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_pic.getLayoutParams();
        // The frame is the screen width minus 40dp; its height is width*4/3 for type 3 and
        // width*5/8 otherwise. For example, a 1080px screen with dp2px(40)=120 gives width 960 and
        // height 1280 or 600; integer division truncates.
        int width = (ProcessUtils.getScreenWidth(mActivity) - UIUtils.dp2px(40));
        //5:8/4:3
        params.height = 3 == identityType ? width * 4 / 3 : width * 5 / 8;
        rl_pic.setLayoutParams(params);

        // A long press dims the window to 0.6 and downloads imagePath; on success the saved file
        // is media-scanned so it shows in the gallery, then a toast confirms. The state, progress
        // and error callbacks are left empty.
        iv_identity.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setWindowAlpha(0.6f);
                FileDownloader fileDownloader = new FileDownloader();
                fileDownloader.downloadWithExtension(imagePath);
                fileDownloader.setListener(new LoadStateListener() {
                    @Override
                    public void onStateChanged(int state) {

                    }

                    @Override
                    public void onSuccess(String path) {
                        SystemUtils.scanMediaFile(mContext, path);
                        toast("保存本地相册成功");
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                return false;
            }
        });
        // A plain tap restores full window opacity after the long-press dim.
        iv_identity.setOnClickListener((view) -> setWindowAlpha(1f));
    }

    /**
     * Changes the alpha of the whole activity window through its layout attributes; 1 is fully
     * opaque.
     */
    private void setWindowAlpha(float al) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = al;
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.iv_upload, R.id.iv_del, R.id.iv_identity, R.id.tv_update})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_upload://上传图片
                // The popup is anchored to the bottom of rl_root; its listener handles only the
                // camera choice, storing the new Uri for onActivityResult.
                UploadPopupWindow pop = new UploadPopupWindow(mActivity);
                pop.showAtLocation(rl_root, Gravity.BOTTOM, 0, 0);
                pop.setListener(new UploadPopupWindow.PickListener() {
                    @Override
                    public void onCameraClick() {
                        photoUri = ImageFileUtils.createPhotoUri(mActivity);
                    }
                });
                break;
            // After confirmation, delete only swaps the views back to the upload icon; imagePath
            // is left unchanged.
            case R.id.iv_del:
                if (confirmDialog == null)
                    confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.setMessageText("修改照片信息会重新进行认证<br/>是否确认修改？");
                confirmDialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onNoClick() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onYesClick() {
                        iv_identity.setVisibility(View.GONE);
                        iv_del.setVisibility(View.GONE);
                        iv_upload.setVisibility(View.VISIBLE);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                break;
            case R.id.tv_update:
                // With fromUpload set, the picker opens at once; otherwise the same confirmation
                // used for delete comes first, and the dialog is dismissed before the picker
                // appears.
                if (fromUpload) {
                    pop = new UploadPopupWindow(mActivity);
                    pop.showAtLocation(rl_root, Gravity.BOTTOM, 0, 0);
                    pop.setListener(new UploadPopupWindow.PickListener() {
                        @Override
                        public void onCameraClick() {
                            photoUri = ImageFileUtils.createPhotoUri(mActivity);
                        }
                    });
                } else {
                    if (confirmDialog == null)
                        confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.setMessageText("修改照片信息会重新进行认证<br/>是否确认修改？");
                    confirmDialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onNoClick() {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onYesClick() {
                            confirmDialog.dismiss();
                            UploadPopupWindow pop = new UploadPopupWindow(mActivity);
                            pop.showAtLocation(rl_root, Gravity.BOTTOM, 0, 0);
                            pop.setListener(new UploadPopupWindow.PickListener() {
                                @Override
                                public void onCameraClick() {
                                    photoUri = ImageFileUtils.createPhotoUri(mActivity);
                                }
                            });
                        }
                    });
                    confirmDialog.show();
                }
                break;
        }
    }

    /**
     * Presenter callback with the uploaded image URL: updates the views and may show a toast, then
     * returns the URL under "imgPath" with RESULT_OK and closes, so the caller ends up holding the
     * new URL.
     */
    @Override
    public void onImageUploaded(String imgPath) {
        imagePath = imgPath;
        iv_del.setVisibility(View.VISIBLE);
        iv_identity.setVisibility(View.VISIBLE);
        iv_upload.setVisibility(View.GONE);
        GlideHelper.loadUrlWithContext(mContext, imgPath, iv_identity);
        if (fromUpload)
            ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage("上传成功");
        Intent intent = new Intent();
        intent.putExtra("imgPath", imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The last handleActivityResult argument is 1 for type 3 and 2 for all other types;
        // photoUri is passed so that a camera result can be found.
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (3 == identityType) {
            path = ImageFileUtils.handleActivityResult(requestCode, resultCode, data, mActivity, photoUri, 1);
        } else
            path = ImageFileUtils.handleActivityResult(requestCode, resultCode, data, mActivity, photoUri, 2);
        // A null or empty path means no usable image came back, so nothing is uploaded and no
        // loading dialog appears.
        if (StringUtils2.isAnyEmpty(new String[]{path}))
            return;
        // Loading is shown before the request; the presenter dismisses it on both response and
        // failure.
        showLoadingDialog();
        mPresenter.uploadImage(path);
    }

}
