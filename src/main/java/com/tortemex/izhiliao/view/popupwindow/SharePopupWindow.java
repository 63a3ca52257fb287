/*
 * Shows a bottom share panel with buttons for several share targets, SMS, copy link and cancel.
 * ButterKnife binds the views and click handler to the inflated pw_share layout, and a touch
 * released above the panel dismisses it. shareMode picks the kind of share: when
 * StringUtils2.isEmpty reports it empty, each target button calls the plain share method;
 * otherwise it calls the image variant for the same target. The ShareHelper is built by
 * setImagePath, or lazily on the first click from only the context and shareMode.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.share.ShareHelper;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.SystemUtils;

public class SharePopupWindow extends PopupWindow {

    @BindView(R.id.ll_pw)
    LinearLayout ll_pw;

    @BindView(R.id.ll_second)
    LinearLayout ll_second;

    private Context context;
    private View contentView;
    private ShareHelper shareHelper;
    /**
     * This is null from the one-argument constructor, which selects the plain share methods in
     * OnClick.
     */
    private String shareMode;

    private String link;

    private String title;

    private String content;

    private String description;

    public void setCallback(SharePopupWindow.ShareCallback callback) {
        this.callback = callback;
    }

    private SharePopupWindow.ShareCallback callback;


    public interface ShareCallback {
        void onShare();

        void onDismiss();
    }


    /** A link share, set up by setShareInfo. */
    public SharePopupWindow(Context context) {
        this(context, null);
    }

    public SharePopupWindow(Context context, String shareMode) {
        super(context);
        this.context = context;
        this.shareMode = shareMode;
        LayoutInflater linflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = linflater.inflate(R.layout.pw_share, null);
        // Binding fills ll_pw and ll_second and attaches OnClick. It must therefore run before
        // ll_second is hidden and before initView, whose touch listener reads ll_pw.
        ButterKnife.bind(this, contentView);
        ll_second.setVisibility(View.GONE);
        initView();
    }


    /**
     * Only the field changes. A helper that already exists keeps the mode it was built with,
     * because OnClick creates one only when shareHelper is null.
     */
    public void updateShareMode(String shareMode, boolean isFromLaunch){
        this.shareMode = shareMode;
    }


    /** A link share: its title, thumbnail, summary (also the SMS text) and link. */
    public void setShareInfo(String title, String image, String content, String link) {
        this.title = title;
        this.content = content;
        this.link = link;
        // The helper is built from title, content and link as they are at this moment, which is
        // why those fields are assigned first.
        setImagePath(image);
    }

    /** The thumbnail of the link share; without one the app icon is shown. */
    public void setImagePath(String image) {
        // Each call builds a new helper, with the launcher icon as the fallback image. If this is
        // called before setShareInfo, the helper gets null title, content and link.
        shareHelper = new ShareHelper(context, content, title, image, R.mipmap.ic_launcher, link);
    }

    private void initView() {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.animation_pop_bottom);
        // Focusable lets the popup take touch and key input, and the dark translucent colour is
        // drawn behind the content.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Dismiss when the touch is released above the panel
        this.contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ll_pw's top is taken as the panel's upper edge. For example, with a top of 600,
                // a release at y 450 dismisses the popup and a release at y 700 does not.
                int height = ll_pw.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the content view, including the ones that
                // do not dismiss.
                return true;
            }

        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_wechat, R.id.tv_wxcircle, R.id.tv_qq, R.id.tv_sina, R.id.tv_sms,
            R.id.tv_copylink})
    protected void OnClick(View view) {
        // This fallback runs when neither setShareInfo nor setImagePath was called, so the helper
        // gets only the context and shareMode.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(context, shareMode);
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_wechat:
                // Share exceptions are only printed, and the panel is dismissed whether or not the
                // call throws.
                try {
                    if (StringUtils2.isEmpty(shareMode)) {
                        shareHelper.shareWeixin();
                    } else {
                        shareHelper.shareImageWeixin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            case R.id.tv_wxcircle:
                try {
                    if (StringUtils2.isEmpty(shareMode)) {
                        shareHelper.shareWeixinCircle();
                    } else {
                        shareHelper.shareImageWeixinCircle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            case R.id.tv_qq:
                try {
                    if (StringUtils2.isEmpty(shareMode)) {
                        shareHelper.shareQq();
                    } else {
                        shareHelper.shareImageQq();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;

            case R.id.tv_sina:
                try {
                    if (StringUtils2.isEmpty(shareMode)) {
                        shareHelper.shareWeibo();
                    } else {
                        shareHelper.shareImageWeibo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            case R.id.tv_sms:
                // The body is the bracketed title, then the content, a comma and the link. For
                // example, title A, content B and link L give "[A]B,L". A null field appears as
                // the text null.
                String body = "[" + title +"]" + content +"," + link;
                SystemUtils.sendSmsWithBody(context, body);
                dismiss();
                break;
            case R.id.tv_copylink:
                // Copies the link, confirms with a short toast and then dismisses the panel.
                SystemUtils.copyToClipboard(context, link);
                Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
                dismiss();
                break;
        }
    }


}
