/*
 * Static helpers over Glide, each building one request from a URL or resource id and loading it
 * into an ImageView with one option such as a placeholder, size, cache rule, priority or
 * transformation. Methods taking a Context do nothing when it is null; loadResource and loadUrl
 * bind requests to the MyApplication instance. Only some methods prepend a scheme when the URL
 * lacks http or https; the rest pass the string to Glide as given. pauseRequests and
 * resumeRequests act on all requests tied to the given context.
 */
package com.tortemex.izhiliao.core;

import android.content.Context;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.utils.AppConfig;

/**
 * Glide封装类
 * */

public class GlideHelper {

    //Id资源包加载
    public static void loadResource(int resId, ImageView target){
        // Zero is never a valid Android resource id, so it means no image and the target keeps
        // whatever it already shows.
        if (resId == 0){
            return;
        }
        Glide.with(MyApplication.getInstance()).load(resId).into(target);
    }

    //Url加载
    public static void loadUrl(String imgUrl, ImageView target){
        if (!URLUtil.isHttpUrl(imgUrl)&& !URLUtil.isHttpsUrl(imgUrl)){
            imgUrl = AppConfig.httpsScheme + imgUrl;
        }
        Glide.with(MyApplication.getInstance()).load(imgUrl).into(target);
    }

    //带Context加载
    public static void loadUrlWithContext(Context context,String imgUrl,ImageView target){
        // A null context skips the load entirely instead of failing.
        if (context != null){
            if (!URLUtil.isHttpUrl(imgUrl)&& !URLUtil.isHttpsUrl(imgUrl)){
                imgUrl = AppConfig.httpsScheme + imgUrl;
            }
            Glide.with(context)
                    .load(imgUrl)
                    .into(target);
        }
    }

    /**
     * 带占位图的图片加载
     * @param placeHolderResid 占位图资源
     */

    public static void  loadWithPlaceholder(Context context, String imgUrl, ImageView target,int placeHolderResid){
        if (context != null){
            if (!URLUtil.isHttpUrl(imgUrl)&& !URLUtil.isHttpsUrl(imgUrl)){
                imgUrl = AppConfig.httpsScheme + imgUrl;
            }
            Glide.with(context)
                    .load(imgUrl)
                    .placeholder(placeHolderResid)
                    .into(target);
        }
    }

    //调整到指定尺寸
    public static void loadSized(Context context, String imgUrl, int width,int height ,ImageView target){
        // override resizes the decoded image to width by height pixels; this path adds no scheme
        // to the URL.
        if (context != null){
            Glide.with(context)
                    .load(imgUrl)
                    .override(width,height)
                    .into(target);
        }
    }


    //带有占位和加载错误的图片
    public static void loadSizedPlaceholder(Context context, String imgUrl, ImageView target, int placeholderResId, int errorResId){
        if (context != null){
            Glide.with(context)
                    .load(imgUrl)
                    .placeholder(placeholderResId)
                    .error(errorResId)
                    .into(target);
        }
    }

    //加载带跳过缓存的图片
    public static void loadSkipCache(Context context, String imgUrl,ImageView target){
        // Bypasses only the memory cache; the disk cache still applies.
        if (context != null){
            Glide.with(context)
                    .load(imgUrl)
                    .skipMemoryCache(true)
                    .into(target);
        }
    }

    //以普通优先级加载
    public static void loadNormalPriority(Context context,String imgUrl,ImageView target){
        if (context != null){
            Glide.with(context)
                    .load(imgUrl)
                    .priority(Priority.NORMAL)
                    .into(target);
        }
    }

    //缓存已经解码和未解码的
    public static void loadFullCache(Context context,String imgUrl,ImageView target){
        if (context != null){
            // ALL keeps both the original download and the decoded, resized result on disk.
            Glide.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target);
        }
    }

    /**
     * The GlideDrawableImageViewTarget gets a maximum loop count of Integer.MAX_VALUE, which keeps
     * an animated GIF repeating.
     */
    public static void loadIntoTarget(int resId, ImageView target,int t){
        Glide.with(MyApplication.getInstance())
                .load(resId)
                .into(new GlideDrawableImageViewTarget(target, Integer.MAX_VALUE));
    }

    //缩略图
    public static void loadThumbnail(Context context,String imgUrl,ImageView target){
        if (context != null){
            // thumbnail(0.1f) first shows a copy at one tenth of the target size, then swaps in
            // the full image.
            Glide.with(context)
                    .load(imgUrl)
                    .thumbnail(0.1f)
                    .into(target);
        }
    }

    //禁用动画
    public static void loadNoAnimation(Context context,String imgUrl,ImageView target){
        if (context != null){
            Glide.with(context)
                    .load(imgUrl)
                    .dontAnimate()
                    .into(target);
        }
    }

    /**
     * Pauses every request Glide tracks for this context; pair it with resumeRequests or the
     * paused images never load.
     */
    public static void pauseRequests(Context context){
        if (context != null){
            Glide.with(context).pauseRequests();
        }
    }

    public static void resumeRequests(Context context){
        if (context != null){
            Glide.with(context).resumeRequests();
        }
    }

    //加载经过变换的图片
    public static void loadRounded(Context context, String imgUrl, ImageView target){
        // This helper prepends AppConfig.httpScheme, not httpsScheme, to addresses without a
        // scheme.
        if (context != null){
            if (!URLUtil.isHttpUrl(imgUrl)&& !URLUtil.isHttpsUrl(imgUrl)){
                imgUrl = AppConfig.httpScheme + imgUrl;
            }
            // dontAnimate skips the crossfade, and ShapeTransform is applied to the decoded bitmap
            // before display.
            Glide.with(context)
                    .load(imgUrl)
                    .dontAnimate()
                    .transform(new BitmapTransformation[]{new ShapeTransform(context)})
                    .into(target);
        }
    }

    //带占位图的变换图片加载
    public static void loadRoundedPlaceholder(Context context, String imgUrl, ImageView target, int placeholderResid){
        if (context != null){
            Glide.with(context)
                    .load(imgUrl)
                    .placeholder(placeholderResid)
                    .dontAnimate()
                    .transform(new BitmapTransformation[]{new ShapeTransform(context)})
                    .into(target);
        }
    }

    //指定圆角大小的圆角图片
    public static void loadRoundedSized(Context context,String imgUrl,ImageView target,int placeholderResid,int size){
        if (context != null){
            // size is the corner radius in dp, converted to pixels by RoundedCornerTransform.
            Glide.with(context)
                    .load(imgUrl)
                    .placeholder(placeholderResid)
                    .dontAnimate()
                    .transform(new BitmapTransformation[]{new RoundedCornerTransform(context,size)})
                    .into(target);
        }
    }

}
