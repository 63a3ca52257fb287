/*
 * Every method is static, and the class keeps no state except its one constant. The methods
 * decode, shrink, re-encode and save images. Decoding trades quality for memory: decodeBytes uses
 * RGB_565 and decodeSampledFile uses subsampling. compressFileToBytes lowers the JPEG quality in
 * steps until the output fits AppGlobals.MAX_CACHE_BYTES. The list-capture group hands its results
 * on in turn: the laid-out view, then the bitmap, then the written file path.
 */
package com.tortemex.izhiliao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tortemex.izhiliao.config.AppGlobals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class ImageUtils {

    /**
     * Width in pixels above which decodeSampledFile samples by width / this value; at or below it
     * the sample size is fixed at 2.
     */
    public static final int MAX_DECODE_WIDTH = 1600;

    /**
     * Default limits are 640 pixels wide and 960 tall.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        return scaleBitmap(bitmap, 640, 960);
    }

    /**
     * Each axis is scaled on its own and only shrinks, never grows. A null bitmap gives null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            Matrix m = new Matrix();
            float sx = 1.0f;
            float sy = 1.0f;
            // For example, 1280x960 with limits 640x960 gives sx 0.5 and sy 1.0, so the result is
            // 640x960 and the aspect ratio is not kept.
            if (maxWidth < width)
                sx = (float) maxWidth / width;
            if (maxHeight < height)
                sy = (float) maxHeight / height;

            m.postScale(sx, sy);
            // The true flag asks for filtering, which smooths the resampled pixels.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
        } else {
            return null;
        }
    }

    /**
     * When options are passed they are changed in place: their inPreferredConfig is overwritten
     * with RGB_565. Null bytes give null.
     */
    public static Bitmap decodeBytes(byte[] bytes, BitmapFactory.Options ops) {
        if (bytes != null) {
            if (ops != null) {
                // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888.
                ops.inPreferredConfig = Bitmap.Config.RGB_565;
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, ops);
            } else {
                BitmapFactory.Options ops2 = new BitmapFactory.Options();
                ops2.inPreferredConfig = Bitmap.Config.RGB_565;
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, ops2);
            }
        }
        return null;
    }

    /**
     * length must be at least the stream's total byte count, or put throws
     * BufferOverflowException. The result is trimmed to the bytes actually read. The stream is
     * read to its end but not closed here.
     */
    public static byte[] readStream(InputStream inStream, int length) throws IOException {
        byte[] buffer = new byte[4096];
        ByteBuffer bb = ByteBuffer.allocate(length);
        int len;
        int totalLen = 0;
        while ((len = inStream.read(buffer)) != -1) {
            bb.put(buffer, 0, len);
            totalLen = totalLen + len;
        }
        byte[] outData = new byte[totalLen];
        // flip switches the buffer from writing to reading, so get starts at 0 and copies exactly
        // the totalLen bytes written.
        bb.flip();
        bb.get(outData, 0, outData.length);
        return outData;
    }

    /**
     * Decodes in two passes: first only the size is read, then the pixels are read at the sample
     * size chosen from it.
     */
    public static Bitmap decodeSampledFile(String file) {
        if (StringUtils2.isEmpty(file)) {
            return null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth
            // and outHeight.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file, options);

            int width = options.outWidth;
            // For example, a 4000-pixel width gives 4000 / 1600 = 2 by integer division, 5000
            // gives 3, and 1000 gives 2. An unreadable file leaves outWidth at -1, which also
            // gives 2.
            options.inSampleSize = width > MAX_DECODE_WIDTH ? (width / MAX_DECODE_WIDTH) : 2;

            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;

            return BitmapFactory.decodeFile(file, options);
        }
    }

    /**
     * Decodes the file at full size, then encodes it as JPEG at quality 100. If that is not under
     * the limit, quality drops by 5 per try until it fits or reaches 0, so there are at most 20
     * retries. Returns null only when the file can't be decoded.
     */
    public static byte[] compressFileToBytes(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The check is a strict "<" and the loop below a strict ">", so output exactly at the
        // limit skips the loop and is returned at quality 100.
        if (baos.toByteArray().length < AppGlobals.MAX_CACHE_BYTES) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            System.gc();
            return baos.toByteArray();
        }
        while (baos.toByteArray().length > AppGlobals.MAX_CACHE_BYTES && quality > 0) {
            // The stream is reset on each try, so only the last encoding remains. At quality 0 it
            // is returned even if still over the limit.
            baos.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        System.gc();
        return baos.toByteArray();
    }

    // A whole list as one image (the DM sheet): prepareView lays the list out at its full height,
    // so every row is drawn, shotRecyclerView draws it, saveBitmap writes the image,
    // saveToGallery adds the written file to the gallery.
    /** Lays the list out at the screen's width and the height of all its rows, unfocused. */
    public static void prepareView(Activity activity, RecyclerView recyclerView) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        // Stops any scroll in progress, so the list is not moved while it is measured and laid
        // out.
        recyclerView.stopScroll();
        // Before the first layout the list's width is still 0, so the window's decor width is used
        // instead.
        int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth() : activity.getWindow().getDecorView().getWidth();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recyclerView.layout(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
    }

    /** Draws the list as prepareView laid it out, on white, then gives it back its own size. */
    public static Bitmap shotRecyclerView(RecyclerView recyclerView) {
        // createBitmap throws for a width or height of 0, so each side is kept at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, recyclerView.getMeasuredWidth()),
                Math.max(1, recyclerView.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent. Rows without their own background are painted
        // white instead, which the JPEG written by saveBitmap can store.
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
        // The path must have a parent directory: a bare file name gives a null parent and a
        // NullPointerException. If mkdirs fails, FileOutputStream throws and the catch returns
        // false.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Gives back the compress result. The try-with-resources closes the stream on both
            // success and failure.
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
            // insertImage copies the file into the MediaStore and gives its URI, or null when the
            // insert fails. A thrown exception also leaves uri null, so both cases show the
            // failure toast.
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, name, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context, uri != null ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
