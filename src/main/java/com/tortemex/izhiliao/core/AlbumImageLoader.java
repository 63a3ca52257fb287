package com.tortemex.izhiliao.core;

import android.widget.ImageView;

import com.tortemex.izhiliao.R;
import com.yanzhenjie.album.AlbumFile;

public class AlbumImageLoader implements com.yanzhenjie.album.d {

    @Override
    public void a(ImageView imageView, AlbumFile albumFile) {
        // Delegates to the String overload with albumFile.a().
        a(imageView,albumFile.a());
    }

    @Override
    public void a(ImageView imageView, String url) {
        // The same R.mipmap.damage resource is passed to both j and d.
        com.bumptech.glide.l.c(imageView.getContext())
                .a(url)
                .j(R.mipmap.damage)
                .d(R.mipmap.damage)
                .f()
                .a(imageView);
    }
}
