package com.tortemex.izhiliao.view.recyclerview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The progress indicator of a list footer: a small spinning progress view.
 */
public class SimpleViewSwitcher extends FrameLayout {
    public SimpleViewSwitcher(Context context) {
        super(context);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
    }
}
