package com.tortemex.izhiliao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * A whole list as one image (the DM sheet): prepareView lays the list out at its full height, so
 * every row is drawn, shotRecyclerView draws it, saveBitmap writes the image, saveToGallery adds
 * the written file to the gallery.
 */
public class ImageUtils2 {

    /** Lays the list out at the screen's width and the height of all its rows, unfocused. */
    public static void prepareView(Activity activity, RecyclerView recyclerView) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        recyclerView.stopScroll();
        int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth() : activity.getWindow().getDecorView().getWidth();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recyclerView.layout(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
    }

    /** Draws the list as prepareView laid it out, on white, then gives it back its own size. */
    public static Bitmap shotRecyclerView(RecyclerView recyclerView) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, recyclerView.getMeasuredWidth()),
                Math.max(1, recyclerView.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        recyclerView.draw(canvas);
        recyclerView.requestLayout();
        return bitmap;
    }

    /** Writes the image as a JPEG to the path; false when there is none or it can't be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Adds the image file to the gallery under the name and says whether it worked. */
    public static void saveToGallery(Context context, String path, String name) {
        String uri = null;
        try {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, name, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context, uri != null ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
