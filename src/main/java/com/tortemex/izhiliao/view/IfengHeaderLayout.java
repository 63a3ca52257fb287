/*
 * A RelativeLayout that wraps a page's content layout with an optional toolbar and an optional
 * status page for the loading, empty and error states. The constructor chooses which parts to
 * inflate from headerType and adds them first. It then inflates layoutId and places it below the
 * status page if there is one, or below the header bar id otherwise. Clicks on the toolbar and the
 * status page go through one shared listener to the TitleBarListener given to
 * setHeaderClickListener. The status methods do nothing when no status page was added, while the
 * title and icon setters need a header type that added the toolbar.
 */
package com.tortemex.izhiliao.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.listener.TitleBarListener;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 页面 Header
 */

public class IfengHeaderLayout extends RelativeLayout {

    /**
     * Values for headerType; any other value adds neither the toolbar nor the status page, only
     * the content.
     */
    private static final int TYPE_TOOLBAR = 1;
    private static final int TYPE_PROGRESS = 2; //提示页
    private static final int TYPE_TOOLBAR_PROGRESS = 3; //toolbar+提示页

    private android.view.LayoutInflater layoutInflater;
    private TitleBarListener headerListener;
    private LinearLayout leftLayout;
    private ImageView leftIcon;
    private TextView titleView;
    private RelativeLayout rightLayout;
    private ImageView rightIcon;
    private TextView rightText;
    /**
     * Stays null unless addToolbar ran; the same holds for the toolbar child views found inside
     * it.
     */
    private View toolbarView;
    /**
     * Null when the header type has no status page; each status method checks it before touching
     * the child views.
     */
    private View progressPage;
    private RelativeLayout loadingLayout;
    private LinearLayout dialogLayout;
    private RelativeLayout noDataLayout;
    private ImageView loadingIcon;
    private ImageView errorIcon;
    private ImageView noDataIcon;
    private TextView loadingText;
    private TextView noDataText;
    private TextView messageText;
    private Toolbar toolbar;

    public Toolbar getToolBar(){
        return toolbar;
    }

    public IfengHeaderLayout(Context context, int layoutId, int headerType) {
        super(context);
        layoutInflater = (android.view.LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Everything is built inside the constructor, so the status page is already showing its
        // loading state before a caller can attach a listener.
        initLayout(context, layoutId, headerType);
    }

    private void initLayout(Context context, int layoutId, int headerType) {
        switch (headerType) {
            // 显示顶部ToolBar
            case TYPE_TOOLBAR:
                addToolbar();
                break;
            case TYPE_PROGRESS:
                addProgressPage();
                break;
            // Adds the toolbar before the status page, then falls through into default, which only
            // breaks.
            case TYPE_TOOLBAR_PROGRESS:
                addToolbar();
                addProgressPage();
            default:
                break;
        }
        // Inflated without a parent, so the size and position come from contentParams below rather
        // than from the layout's root.
        View content = layoutInflater.inflate(layoutId, null);
        LayoutParams contentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // RelativeLayout resolves BELOW against a sibling carrying that id, which puts the content
        // under the status page when it exists.
        if (progressPage != null) {
            //显示提示页
            contentParams.addRule(RelativeLayout.BELOW,
                    R.id.root_progress_page);
        } else {
            //未显示提示页
            contentParams.addRule(RelativeLayout.BELOW,
                    R.id.root_header_bar);
        }
        addView(content, contentParams);
    }


    public void setHeaderClickListener(TitleBarListener headerListener) {
        this.headerListener = headerListener;
    }

    //添加顶部 tab
    protected void addToolbar() {
        // Inflated without a parent; its width and height are supplied by toolbarParams when it is
        // added.
        toolbarView = layoutInflater.inflate(R.layout.header_toolbar, null);
        toolbar = toolbarView.findViewById(R.id.toolbar);
        /**
         * left
         */
        leftLayout = toolbarView.findViewById(R.id.ll_common_left);
        leftIcon = toolbarView.findViewById(R.id.iv_common_left);
        /**
         * center
         */
        titleView = toolbarView.findViewById(R.id.tv_common_title);

        /**
         * right
         */
        rightText = toolbarView.findViewById(R.id.tv_common_right);
        rightIcon = toolbarView.findViewById(R.id.iv_right);
        rightLayout = toolbarView.findViewById(R.id.rl_right);
        // All three clickable areas share clickListener, which tells them apart by view id.
        leftLayout.setOnClickListener(clickListener);
        rightText.setOnClickListener(clickListener);
        rightLayout.setOnClickListener(clickListener);
        LayoutParams toolbarParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(toolbarView, toolbarParams);
    }


    protected void addProgressPage() {
        progressPage = layoutInflater.inflate(R.layout.progress_page, null);
        loadingLayout = progressPage.findViewById(R.id.rl_loading);
        dialogLayout = progressPage.findViewById(R.id.ll_dialog);
        loadingIcon = progressPage.findViewById(R.id.loadingview);
        errorIcon = progressPage.findViewById(R.id.iv_loaderror);
        loadingText = progressPage.findViewById(R.id.tv_loading);
        noDataLayout = progressPage.findViewById(R.id.rl_nodata);
        noDataIcon = progressPage.findViewById(R.id.iv_nodata);
        noDataText = progressPage.findViewById(R.id.tv_nodata);
        messageText = progressPage.findViewById(R.id.tv_msg);
        // The whole status page is clickable, but clickListener only reacts while the no-data
        // layout is visible.
        progressPage.setOnClickListener(clickListener);
        LayoutParams progressParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // MATCH_PARENT below the header bar makes the status page fill the area under the toolbar.
        progressParams.addRule(RelativeLayout.BELOW,
                R.id.root_header_bar);
        addView(progressPage, progressParams);
        // A newly added status page starts in its loading state until a caller hides it or
        // switches it to no-data or error.
        showDefaultLoading();
    }


    /**
     * Dispatches by view id to headerListener, which must be set before the first click on any of
     * these views.
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            switch (v.getId()) {
                case R.id.ll_common_left:
                    headerListener.onClickLeftButton();
                    break;
                case R.id.tv_common_right:
                    // The right text and the right layout both lead to onClickRightButton.
                    headerListener.onClickRightButton();
                    break;
                case R.id.rl_right:
                    headerListener.onClickRightButton();
                    break;
                case R.id.root_progress_page:
                    // Both showNoData and showLoadError make this layout visible, so a tap asks
                    // for a reload in either state and is ignored while loading.
                    if (noDataLayout.getVisibility() == View.VISIBLE) {
                        headerListener.onClickReLoadButton();
                    }
                    break;
            }
        }
    };


    /**
     * 设置ToolBar标题
     *
     * @param title 标题
     */
    public void setHeaderBar(String title) {
        // Hides any right-hand text that a previous setter showed.
        titleView.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        titleView.setText(title);
    }

    public void setTitleAndRightText(String title, String rightTxt) {
        titleView.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(rightTxt);
        titleView.setText(title);
    }

    public void setLeftTitleAndRightText(String leftTitle, String title, String rightTxt) {
        // Makes the left icon, title and right text visible and writes the title and right text.
        leftIcon.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(rightTxt);
        titleView.setText(title);
    }

    public String getTitle() {
        // Returns "" when the toolbar was never added.
        if (titleView != null) {
            return titleView.getText().toString();
        }
        return "";
    }

    //设置标题 右边显示图片
    public void setTitleAndRightIcon(String title, int res) {
        // Nothing changes when the title is empty and res is 0. Example: ("", icon) hides the
        // title and shows the icon, and (title, 0) leaves the right icon as it was.
        if (!TextUtils.isEmpty(title) || res != 0) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (res != 0) {
                // The icon is applied as the view's background drawable, not as its image content.
                rightIcon.setBackgroundResource(res);
                rightIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏左边返回按钮
     */
    public void hideLeftIcon() {
        leftIcon.setVisibility(View.GONE);
    }

    /**
     * 隐藏左边按钮
     */
    public void hideLeftIconView() {
        leftIcon.setVisibility(View.GONE);
    }

    public void showLeftLayout() {
        leftLayout.setVisibility(View.VISIBLE);
    }

    public void setHeaderLeftIcon(int res) {
        // Shows the left area and replaces its image, but leaves leftIcon's own visibility alone,
        // so an earlier hideLeftIcon still keeps it hidden.
        leftLayout.setVisibility(View.VISIBLE);
        leftIcon.setImageResource(res);
    }

    /**
     * 显示默认进度条
     */
    public void showDefaultLoading() {
        showLoading("正在加载...");
    }

    /**
     * 显示进度条
     */
    public void showLoading(String label) {
        if (progressPage != null) {
            progressPage.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            dialogLayout.setVisibility(VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            loadingIcon.setVisibility(VISIBLE);
            // Each call starts a new animator that turns the icon one full turn counter-clockwise
            // per second; 100 repeats give 101 turns, so it stops after about 101 seconds.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, -360f);
            objectAnimator.setDuration(1000);
            objectAnimator.setRepeatCount(100);
            objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
            errorIcon.setVisibility(View.GONE);
            loadingText.setText(label);
        }
    }

    /**
     * 隐藏进度条
     */
    public void hideDialog() {
        if (progressPage != null) {
            // Hides only the spinner dialog; the status page and its other layouts keep their
            // visibility.
            dialogLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏进度条
     */
    public void hideDialogView() {
        if (progressPage != null) {
            dialogLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏进度页面
     */
    public void hideProgressPage() {
        if (progressPage != null) {
            progressPage.setVisibility(View.GONE);
        }
    }


    public void showDefaultNoData() {
        // With 0 and "" the icon and message keep whatever they showed before.
        showNoData(0, "");
    }

    /**
     * 显示无数据页面
     *
     * @param iconId 图标id
     * @param msg    提示内容
     */
    public void showNoData(int iconId, String msg) {
        if (progressPage != null) {
            progressPage.setVisibility(View.VISIBLE);
            // dialogLayout is not touched here, so it keeps the visibility from the last call.
            loadingLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            if (iconId != 0) {
                noDataIcon.setImageResource(iconId);
            }
            if (!StringUtils2.isEmpty(msg)) {
                // The message is parsed as HTML here, whereas showLoadError sets it as plain text.
                messageText.setText(Html.fromHtml(msg));
            }
        }

    }


    public void showDefaultLoadError() {
        showLoadError(0, "");
    }


    /**
     * 显示加载失败页面
     *
     * @param iconId 图标id
     * @param msg    提示内容
     */
    public void showLoadError(int iconId, String msg) {
        if (progressPage != null) {
            progressPage.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            // The error state reuses the no-data container but hides its no-data text, leaving the
            // icon and message.
            dialogLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            if (iconId != 0) {
                noDataIcon.setImageResource(iconId);
            }
            if (!StringUtils2.isEmpty(msg)) {
                messageText.setText(msg);
            }
        }
    }


}
