/*
 * Shares content to WeChat chats, WeChat Moments, Weibo and QQ through the Umeng ShareAction API.
 * Each constructor prepares one mode. The six-argument one stores a link card's text and builds
 * its thumbnail for the link methods. The two-argument one keeps a local image file for the
 * shareImage methods. Each public method first checks that the target app is installed and shows
 * an error toast otherwise, so the shared ShareAction only runs when the app exists.
 */
package com.tortemex.izhiliao.share;

import android.app.Activity;
import android.content.Context;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.config.SharePlatform;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareHelper {
    private Context context;
    private String title;
    private String description;
    private String targetUrl;
    private String imageUrl;
    private int imageResId;

    /**
     * One ShareAction is reused for every share call; each method sets its platform, callback and
     * media before share(), so settings from an earlier call are overwritten.
     */
    private ShareAction shareAction;
    /**
     * Thumbnail for link shares, set only by init(), so link methods need the six-argument
     * constructor.
     */
    UMImage media;

    /**
     * Parameter order puts description before title; swapping them at a call site swaps the card's
     * heading and body text. The context is cast to Activity in init(), so a non-Activity context
     * throws ClassCastException.
     */
    public  ShareHelper(Context context, String description, String title, String imageUrl, int imageResId, String targetUrl) {
        this.context = context;
        this.description = description;
        this.imageUrl = imageUrl;
        this.imageResId = imageResId;
        this.title = title;
        this.targetUrl = targetUrl;
        init();
    }

    private File imageFile;

    /**
     * Image-only mode: title, description, targetUrl and media stay null, so only the shareImage
     * methods fit this instance. The path is wrapped in a File without checking that it exists.
     */
    public ShareHelper(Context context, String image) {
        this.context = context;
        imageFile = new File(image);
        shareAction = new ShareAction((Activity) this.context);
    }

    /**
     * Picks the thumbnail source: a non-empty imageUrl wins, otherwise imageResId is used; for
     * example imageUrl "" with imageResId set gives a resource-based UMImage.
     */
    private void init() {

        shareAction = new ShareAction((Activity) context);
        if (!StringUtils2.isEmpty(imageUrl)) {
            media = new UMImage(context, imageUrl);
        } else {
            media = new UMImage(context,imageResId);
        }
    }

    /**
     * Callback attached to every share call on every platform.
     */
    private UMShareListener listener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

    };

    /**
     * Builds a fresh UMWeb link card per call from the stored fields and sends it to a WeChat
     * chat.
     */
    public void shareWeixin() {
        if (SystemUtils.isPackageInstalled(context, SharePlatform.WX.getPackageName())) {
            UMWeb webMedia = new UMWeb(targetUrl);
            webMedia.setDescription(description);
            webMedia.setThumb(media);
            webMedia.setTitle(title);
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).withMedia(webMedia).share();
        } else {
            ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage("您还没有安装微信");
        }
    }

    /**
     * Moments lives inside WeChat, so the install check uses the same WX package as a chat share.
     */
    public void shareWeixinCircle() {
        if (SystemUtils.isPackageInstalled(context, SharePlatform.WX.getPackageName())) {
            UMWeb webMedia = new UMWeb(targetUrl);
            webMedia.setDescription(description);
            webMedia.setThumb(media);
            webMedia.setTitle(title);
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(listener).withMedia(webMedia).share();
        } else {
            ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage("您还没有安装微信");
        }

    }

    /**
     * Weibo is addressed through SHARE_MEDIA.SINA, while the install check uses the Weibo package
     * name from SharePlatform.
     */
    public void shareWeibo() {
        if (SystemUtils.isPackageInstalled(context, SharePlatform.Weibo.getPackageName())) {
            UMWeb webMedia = new UMWeb(targetUrl);
            webMedia.setDescription(description);
            webMedia.setThumb(media);
            webMedia.setTitle(title);
            shareAction.setPlatform(SHARE_MEDIA.SINA).setCallback(listener).withMedia(webMedia).share();
        } else {
            ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage("您还没有安装微博");
        }
    }

    /**
     * Same link-card flow as the other platforms, targeted at QQ after checking the QQ package.
     */
    public void shareQq() {

        if (SystemUtils.isPackageInstalled(context,  SharePlatform.QQ.getPackageName())) {
            UMWeb webMedia = new UMWeb(targetUrl);
            webMedia.setDescription(description);
            webMedia.setThumb(media);
            webMedia.setTitle(title);
            shareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(listener).withMedia(webMedia).share();
        } else {

            ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage("您还没有安装QQ");
        }
    }



    /**
     * 分享图片
     */
    public void shareImageWeixin() {
        // Wraps the stored image file in a new UMImage on each call instead of reusing the link
        // thumbnail.
        if (SystemUtils.isPackageInstalled(context, SharePlatform.WX.getPackageName())) {
            UMImage image = new UMImage(context, imageFile);
            // Asks the SDK to compress the image by quality before sending.
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).withMedia(image).share();
        } else {
            ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage("您还没有安装微信");
        }
    }

    /**
     * Same image flow as the WeChat chat share, sent to Moments after the WeChat install check.
     */
    public void shareImageWeixinCircle() {
        if (SystemUtils.isPackageInstalled(context, SharePlatform.WX.getPackageName())) {
            UMImage image = new UMImage(context, imageFile);
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(listener).withMedia(image).share();
        } else {
            ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage("您还没有安装微信");
        }
    }


    /**
     * Image share to Weibo, again addressed as SHARE_MEDIA.SINA.
     */
    public void shareImageWeibo() {
        if (SystemUtils.isPackageInstalled(context, SharePlatform.Weibo.getPackageName())) {
            UMImage image = new UMImage(context, imageFile);
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            shareAction.setPlatform(SHARE_MEDIA.SINA).setCallback(listener).withMedia(image).share();
        } else {
            ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage("您还没有安装微博");
        }
    }

    /**
     * Image share to QQ, gated on the QQ package being installed.
     */
    public void shareImageQq() {

        if (SystemUtils.isPackageInstalled(context,  SharePlatform.QQ.getPackageName())) {
            UMImage image = new UMImage(context, imageFile);
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            shareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(listener).withMedia(image).share();
        } else {

            ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage("您还没有安装QQ");
        }
    }
}
