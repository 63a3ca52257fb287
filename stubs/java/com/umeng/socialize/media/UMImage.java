package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/** Stand-in for Umeng share (not served; see com.umeng.socialize.ShareAction): an image to share, by URL, resource or file. */
public class UMImage {
    public enum CompressStyle { QUALITY }

    public CompressStyle compressStyle;
    private final Object source;

    public UMImage(Context context, String imageUrl) {
        source = imageUrl;
    }

    public UMImage(Context context, int imageResId) {
        source = imageResId;
    }

    public UMImage(Context context, File imageFile) {
        source = imageFile;
    }

    @Override
    public String toString() {
        return "image " + source;
    }
}
