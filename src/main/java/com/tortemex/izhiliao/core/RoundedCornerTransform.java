/*
 * Glide bitmap transformation that redraws an image with rounded corners, the radius given in dp
 * and converted to pixels once in the constructor.
 */
package com.tortemex.izhiliao.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 圆角图片变换，圆角大小以dp为单位
 *
 * */

public class RoundedCornerTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private float cornerRadius;

    public RoundedCornerTransform(Context context){
        // Defaults to a 4 dp radius.
        this(context,4);
    }

    public RoundedCornerTransform(Context context,int size){
        super(context);
        // Uses the system display density, so at density 3.0 a size of 4 gives a 12 px radius.
        cornerRadius = Resources.getSystem().getDisplayMetrics().density*size;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source bitmap's width and height.
        return roundBitmap(pool,toTransform);
    }

    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,Bitmap source){
        if (source == null){
            return null;
        }
        // Reuses a pooled ARGB_8888 bitmap of the source size when one exists, and allocates one
        // otherwise.
        Bitmap result = pool.get(source.getWidth(),source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null){
            //创建空的位图
            result = Bitmap.createBitmap(source.getWidth(),source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //用原图着色绘制圆角矩形
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source pixels inside the rounded rectangle, which spans the whole
        // bitmap.
        paint.setShader(new BitmapShader(source,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f,0f,source.getWidth(),source.getHeight());
        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,paint);
        return result;
    }

    @Override
    public String getId() {
        // The id includes the rounded pixel radius, so transforms with different radii get
        // separate cache entries; a 12.0 px radius yields the class name followed by 12.
        return getClass().getName()+Math.round(cornerRadius);
    }
}
