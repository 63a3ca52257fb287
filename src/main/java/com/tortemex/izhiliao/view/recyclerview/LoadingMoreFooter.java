/*
 * Builds a centred, full-width list footer that holds a progress switcher and a hint label, and
 * switches it between loading, done and no-more looks through setState. The hint texts come from
 * the three setters and are shown as set. Until a hint is set, the label shows empty text for that
 * state.
 */
package com.tortemex.izhiliao.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingMoreFooter extends LinearLayout {

    /**
     * Values accepted by setState; any other value leaves the footer unchanged.
     */
    public static final int STATE_LOADING=0;
    public static final int STATE_LOADING_DONE=1;
    public static final int STATE_NO_MORE=2;
    private SimpleViewSwitcher progressView;
    private TextView hintView;

    private String loadingHint;
    private String noMoreHint;
    private String loadingDoneHint;

    public LoadingMoreFooter(Context context) {
        super(context);
        initView();
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setLoadingHint(String hint){
        loadingHint = hint;
    }
    public void setNoMoreHint(String hint){
        noMoreHint = hint;
    }

    public void setLoadingDoneHint(String hint){
        loadingDoneHint = hint;
    }

    /**
     * loading视图
     */
    public void initView(){
        setGravity(Gravity.CENTER);
        // RecyclerView.LayoutParams with match-parent width, so the footer fills the list's width
        // when added as a row.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        progressView = new SimpleViewSwitcher(getContext());
        ViewGroup.LayoutParams progressParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressView.setLayoutParams(progressParams);
        addView(progressView);
        hintView = new TextView(getContext());
        addView(hintView);
    }

    public void setProgressStyle(int style) {
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                progressView.setVisibility(VISIBLE);
                hintView.setText(loadingHint);
                setVisibility(VISIBLE);
                break;
            // Done hides the whole footer but leaves the progress view as it was; the next
            // STATE_LOADING shows both again.
            case STATE_LOADING_DONE:
                hintView.setText(loadingDoneHint);
                setVisibility(GONE);
                break;
            // No more keeps the footer visible with only the hint label.
            case STATE_NO_MORE:
                hintView.setText(noMoreHint);
                progressView.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }

    }
}
