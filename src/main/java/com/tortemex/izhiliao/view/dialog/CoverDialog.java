/*
 * Shows a dialog with a cover image and a text button that closes on outside taps. Both views are
 * public and stay null until onCreate binds them, so callers fill the image and attach a click
 * handler after show.
 */
package com.tortemex.izhiliao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortemex.izhiliao.R;

public class CoverDialog extends Dialog {

    public ImageView coverImage;
    public TextView setButton;
    Context context;

    public CoverDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cover);
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    private void bindViews() {
        coverImage = findViewById(R.id.iv_cover);
        setButton = findViewById(R.id.tv_set);
    }
}
