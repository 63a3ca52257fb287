/*
 * Shows a single image in a dialog that closes on outside taps, loading it through GlideHelper
 * with bg_small as the placeholder. loadImage needs imageView, which bindViews sets in onCreate,
 * so it should be called after show.
 */
package com.tortemex.izhiliao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.core.GlideHelper;

public class ImageDialog extends Dialog {

    Context context;
    ImageView imageView;
    private ActionListener clickListener;

    public void setClickListener(ActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public ImageDialog(Context context) {
        super(context, R.style.Dialog);
        // The context is kept for loadImage, which passes it to GlideHelper for the load.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        bindViews();
    }

    public void loadImage(String urlOrPath) {
        // urlOrPath may be a remote URL or a local path; the placeholder is drawn until the load
        // completes.
        GlideHelper.loadWithPlaceholder(context, urlOrPath, imageView, R.mipmap.bg_small);
    }

    private void bindViews() {
        imageView = findViewById(R.id.iv_img);
    }

    public interface ActionListener {
        void onAction();
    }
}
