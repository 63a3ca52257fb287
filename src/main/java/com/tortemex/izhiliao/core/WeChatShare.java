/*
 * Shares a web page, a file or an image through the WeChat open SDK. The constructor creates the
 * IWXAPI and registers APP_ID. Each share method first checks that the WeChat package is installed
 * and shows a toast instead if it is not. It then builds a WXMediaMessage around the matching
 * media object, wraps it in a SendMessageToWX.Req with a time-based transaction id, and sends it.
 * The scene argument chooses chat or timeline.
 */
package com.tortemex.izhiliao.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class WeChatShare {

    private IWXAPI wxApi;
    private Context context;
    /**
     * Only SCENE_SESSION is public; callers reach the timeline by passing any other int. Both
     * values are written straight into req.scene.
     */
    private final static int SCENE_TIMELINE = 1;
    public final static int SCENE_SESSION = 0;
    public IWXAPI getApi(){
        return this.wxApi;
    }
    /*
     * 封装微信分享所必须的一些数据
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public WeChatShare(Context context) {
        this.context = context;
        // checkSignature is true. Registration happens once here, so every share method sends
        // through an already registered api.
        wxApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        wxApi.registerApp(APP_ID);
    }

    /**
     * 微信分享网页
     */
    public void shareWebpage(int scene, String webpage, String title, String description) {
        boolean isPrepared = WeChatShare.isWeChatInstalled(context);
        if (!isPrepared){
            Toast.makeText(context,"您还没有安装微信",Toast.LENGTH_SHORT).show();
        }else{
            // 初始化一个 WXWebpageObject 对象
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = webpage;
            // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            // 分享的标题
            msg.title = title;
            msg.description = description;
            // 使用应用图标作为缩略图
            msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction =String.valueOf(System.currentTimeMillis());// 唯一标识
            req.message = msg;
            // Any value other than SCENE_SESSION maps to SCENE_TIMELINE: scene 0 gives 0, while 1
            // or 7 gives 1.
            req.scene = (SCENE_SESSION!=scene) ? SCENE_TIMELINE : SCENE_SESSION;
            //微信分享
            wxApi.sendReq(req);
        }
    }

    /**
     * 微信分享文件
     */
    public void shareFile(int scene, String filePath, String title, String description) {
        boolean isPrepared = WeChatShare.isWeChatInstalled(context);
        // An empty or null filePath with WeChat installed does nothing at all, with no toast.
        if (!isPrepared){
            Toast.makeText(context,"您还没有安装微信",Toast.LENGTH_SHORT).show();
        }else if(!StringUtils2.isEmpty(filePath)) {
            // 初始化一个 WXFileObject 对象
            WXFileObject fileObject = new WXFileObject();
            //分享默认最大为10M
            fileObject.setContentLengthLimit(1024 * 1024 * 10);
            fileObject.setFilePath(filePath);
            // 用 WXFileObject 对象初始化一个 WXMediaMessage 对象
            WXMediaMessage msg = new WXMediaMessage(fileObject);
            msg.mediaObject = fileObject;
            // 分享的标题
            msg.title = title;
            msg.description = description;
            // 使用应用图标作为缩略图
            msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction =String.valueOf(System.currentTimeMillis());// 唯一标识
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.scene = (SCENE_SESSION!=scene) ? SCENE_TIMELINE : SCENE_SESSION;
            //微信分享
            wxApi.sendReq(req);
        }
    }
    /**
     * 微信分享图片
     */
    public void shareImage(int scene, String filePath) {
        boolean isPrepared = WeChatShare.isWeChatInstalled(context);
        if (!isPrepared){
            Toast.makeText(context,"您还没有安装微信",Toast.LENGTH_SHORT).show();
        }else {
            try {
                // 解码要分享的图片
                Bitmap sendBmp = BitmapFactory.decodeFile(filePath);

                WXImageObject imgObj = new WXImageObject(sendBmp);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                // 设置缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(sendBmp, 120,
                        150, true);
                sendBmp.recycle();
                msg.thumbData = WeChatShare.compressThumbnail(thumbBmp,true);

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = this.createTransaction("img");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.scene = (SCENE_SESSION!=scene) ? SCENE_TIMELINE : SCENE_SESSION;
                // 调用api接口，发送数据到微信
                wxApi.sendReq(req);
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(context,"图片分享失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
    * 压缩微信分享缩略图
     */
    public static byte[] compressThumbnail(Bitmap bmp, boolean needRecycle) {
        // PNG is lossless, so the quality value 100 is ignored. With needRecycle true the bitmap
        // is freed after compressing and must not be used again.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 创建唯一标识
     */
    private String createTransaction(String type) {
        // Prefixes the current milliseconds with type, for example "img" followed by the digits,
        // to keep transaction ids distinct.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 微信是否安装
     */
    public static boolean isWeChatInstalled(Context context){
        // Scans every installed package for an exact match on the WeChat package name; a null list
        // counts as not installed.
        List<PackageInfo> packList = context.getPackageManager().getInstalledPackages(0);
        if (packList != null){
            for (int i =0;i<packList.size();i++){
                PackageInfo info = packList.get(i);
                if (info.packageName.equals("com.tencent.mm")){
                    return true;
                }
            }
        }
        return false;
    }
}
