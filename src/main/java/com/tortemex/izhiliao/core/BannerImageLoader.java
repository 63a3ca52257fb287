/*
 * Adapts the banner widget's image callback to GlideHelper, loading each banner path with the big
 * background as placeholder.
 */
package com.tortemex.izhiliao.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tortemex.izhiliao.R;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        loadInto(context,path, (ImageView) imageView);
    }

    /**
     * The casts expect String paths and ImageView views; other types throw ClassCastException.
     */
    public void loadInto(Context context, Object obj, ImageView target) {
        GlideHelper.loadWithPlaceholder(context,(String) obj,target, R.mipmap.bg_big);
    }
}
