package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for youth Banner 1.x's image loader (1.x is not served; 2.x has another API): the app
 * subclasses it to draw one image (a path or other object) into a banner page.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, View imageView);
}
