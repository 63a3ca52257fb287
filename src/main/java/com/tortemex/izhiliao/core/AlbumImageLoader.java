package com.tortemex.izhiliao.core;

import android.widget.ImageView;

import com.tortemex.izhiliao.R;
import com.yanzhenjie.album.AlbumFile;

public class AlbumImageLoader implements com.yanzhenjie.album.AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Delegates to the String overload with albumFile.getPath().
        load(imageView,albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // The same R.mipmap.damage resource is passed to both error and placeholder.
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(url)
                .error(R.mipmap.damage)
                .placeholder(R.mipmap.damage)
                .centerCrop()
                .into(imageView);
    }
}
