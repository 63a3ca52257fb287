/*
 * Wraps a caller's layout in a RelativeLayout topped by a title bar, a full-size loading and
 * no-data page, or both, chosen by the style number given to the constructor. The caller's layout
 * is placed below the progress page if there is one, otherwise below the header bar. Progress-page
 * methods check progressPage and do nothing without it. Header-bar methods use their views
 * directly, so they need a style that added the bar. Clicks on the bar's buttons and on the
 * progress page go through one listener, which forwards them to the TitleBarListener set by
 * setHeaderClickListener.
 */
package com.tortemex.izhiliao.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.listener.TitleBarListener;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * header布局类
 */
public class HeaderLayout extends RelativeLayout {

    /**
     * Style values handled by initView. Any other value adds neither part.
     */
    private static final int STYLE_HEADER_BAR = 1;
    private static final int STYLE_PROGRESS = 2;
    private static final int STYLE_HEADER_AND_PROGRESS = 3;

    private LayoutInflater inflater;

    //headerBar
    private View headerBarView;
    private LinearLayout leftButton;
    private ImageView leftIcon;
    private TextView titleView;
    private TextView rightText;
    /**
     * Looked up in the progress page layout, not in the header bar, so it stays null when there is
     * no progress page.
     */
    private TextView msgText;
    private ImageView rightIcon;
    private RelativeLayout rightLayout;

    //progressPage
    private View progressPage;//整个错误提示页面
    private RelativeLayout loadingLayout;//正在加载布局
    private LinearLayout loadingDialog;//正在加载弹出框
    private ImageView loadingView;//正在加载图标
    private ImageView loadErrorIcon;//加载失败图标
    private TextView loadingText;//加载提示文字
    private RelativeLayout noDataLayout;//没数据布局
    private ImageView noDataIcon;//没数据图标
    private TextView noDataText;//没数据TextView
    /**
     * Must be set before any click reaches onClickListener, which calls it without a null check.
     */
    private TitleBarListener clickListener;//按钮监听事件

    /**
     * Takes the inflater from the context's system service; the other constructor takes one from
     * the caller.
     */
    public HeaderLayout(Context context, int layoutIdRes, int headerStyleType) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView(context, layoutIdRes, headerStyleType);
    }

    public HeaderLayout(Context context, LayoutInflater inflaterIn, int layoutIdRes, int headerStyleType) {
        super(context);
        inflater = inflaterIn;
        initView(context, layoutIdRes, headerStyleType);
    }

    private void initView(Context context, int layoutIdRes, int headerStyleType) {

        // The parts are added before the caller's layout so that its BELOW rule can point at them.
        switch (headerStyleType) {
            case STYLE_HEADER_BAR:
                addHeaderBar();
                break;
            case STYLE_PROGRESS:
                addProgressPage();
                break;
            case STYLE_HEADER_AND_PROGRESS:
                addHeaderBar();
                addProgressPage();
                break;
        }

        // Inflated with no parent, so the layout params it gets come from rlp.
        View childView = inflater.inflate(layoutIdRes, null);
        RelativeLayout.LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The ids R.id.root_progress_page and R.id.root_header_bar are expected on the roots of
        // the inflated progress and header layouts. The progress page's id also decides the reload
        // branch in onClickListener.
        if (null != progressPage) {
            rlp.addRule(RelativeLayout.BELOW, R.id.root_progress_page);
        } else {
            rlp.addRule(RelativeLayout.BELOW, R.id.root_header_bar);
        }
        addView(childView, rlp);
    }

    public void setHeaderClickListener(TitleBarListener listener) {
        clickListener = listener;
    }

    protected void addHeaderBar() {

        // Keeps references to the bar's views and routes the left button, right text and right
        // area to the shared listener.
        headerBarView = inflater.inflate(R.layout.header_bar, null);
        leftButton = (LinearLayout) headerBarView.findViewById(R.id.ll_common_left);
        leftIcon = (ImageView) headerBarView.findViewById(R.id.iv_common_left);
        titleView = (TextView) headerBarView.findViewById(R.id.tv_common_title);
        rightText = (TextView) headerBarView.findViewById(R.id.tv_common_right);
        rightIcon = (ImageView) headerBarView.findViewById(R.id.iv_right);
        rightLayout = (RelativeLayout) headerBarView.findViewById(R.id.rl_right);
        // onClickListener is already assigned here. Field initializers run after super(context)
        // returns and before the constructor body calls initView.
        leftButton.setOnClickListener(onClickListener);
        rightText.setOnClickListener(onClickListener);
        rightLayout.setOnClickListener(onClickListener);
        RelativeLayout.LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(headerBarView, rlp);

    }

    protected void addProgressPage() {

        // The whole page is the click target for reload. It is placed below the header bar and
        // fills the rest.
        progressPage = inflater.inflate(R.layout.progress_page, null);
        loadingLayout = (RelativeLayout) progressPage.findViewById(R.id.rl_loading);
        loadingDialog = (LinearLayout) progressPage.findViewById(R.id.ll_dialog);
        loadingView = (ImageView) progressPage.findViewById(R.id.loadingview);
        loadErrorIcon = (ImageView) progressPage.findViewById(R.id.iv_loaderror);
        loadingText = (TextView) progressPage.findViewById(R.id.tv_loading);
        noDataLayout = (RelativeLayout) progressPage.findViewById(R.id.rl_nodata);
        noDataIcon = (ImageView) progressPage.findViewById(R.id.iv_nodata);
        noDataText = (TextView) progressPage.findViewById(R.id.tv_nodata);
        msgText = (TextView) progressPage.findViewById(R.id.tv_msg);
        progressPage.setOnClickListener(onClickListener);
        RelativeLayout.LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rlp.addRule(RelativeLayout.BELOW, R.id.root_header_bar);
        addView(progressPage, rlp);
        // The page starts visible, in its loading state.
        showLoadingDefault();

    }

    /**
     * 显示HeaderBar样式，有标题，没有右键
     *
     * @param title title
     */
    public void setHeaderBar(String title) {
        // Requires the header bar: with style 2 these views are null.
        this.leftIcon.setVisibility(VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        titleView.setText(title);
    }

    /**
     * 显示HeaderBar样式，有右键
     *
     * @param title   title
     * @param rightBt rightBt
     */
    public void setTitleAndRight(String title, String rightBt) {
        this.leftIcon.setVisibility(VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(rightBt);
        titleView.setText(title);
    }

    /**
     * 显示HeaderBar样式，有左键、右键
     *
     * @param leftBt  leftBt
     * @param title   title
     * @param rightBt rightBt
     */
    public void setHeaderTexts(String leftBt, String title, String rightBt) {
        this.leftIcon.setVisibility(VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(rightBt);
        titleView.setText(title);
    }

    /**
     * Returns an empty string when no header bar was added.
     */
    public String getTitle() {

        if (titleView != null) {
            return titleView.getText().toString();
        }
        return "";
    }

    /**
     * 设置标题及右上角图标
     */
    public void setTitleAndIcon(String title, int drawableRes) {

        // Nothing changes when both are absent. An empty title with an icon hides the title, and
        // drawableRes 0 leaves the right icon as it was.
        if (TextUtils.isEmpty(title) && drawableRes == 0) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);

        }
        if (drawableRes != 0) {
            // Set as the background, so it is scaled to the view's bounds rather than drawn as the
            // image content.
            rightIcon.setBackgroundResource(drawableRes);
            rightIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏左侧图标
     */
    public void hideLeftIcon() {
        this.leftIcon.setVisibility(GONE);
    }

    /**
     * 只隐藏左按钮，隐藏图标
     */
    public void hideLeftIconOnly() {
        this.leftIcon.setVisibility(GONE);
    }

    /**
     * 显示加载提示框
     */
    public void showLoadingDefault() {
        showLoading("正在加载...");
    }

    /**
     * 显示加载提示框
     */
    public void showLoading(String loadingTxt) {

        if (progressPage != null) {
            progressPage.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingDialog.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            // Each call starts a new animator that turns the icon counterclockwise once every 1000
            // ms and repeats 100 more times, about 101 s in all. No reference is kept, so the hide
            // methods do not stop it.
            ObjectAnimator animator = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, -360f);
            animator.setDuration(1000);
            animator.setRepeatCount(100);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            loadErrorIcon.setVisibility(View.GONE);
            loadingText.setText(loadingTxt);
        }
    }

    /**
     * 隐藏加载提示框
     */
    public void hideLoadingDialog() {
        // Hides only the dialog box; the page itself stays over the content.
        if (progressPage != null) {
            loadingDialog.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载提示框
     */
    public void showLoadingDialogBox() {
        if (progressPage != null) {
            loadingDialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏进度页面
     */
    public void hideProgressPage() {
        if (progressPage != null) {
            // Hides the whole page, including the loading and no-data parts.
            progressPage.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无数据页面，提供默认文字与图标
     */
    public void showNoDataDefault() {
        // Passing 0 and an empty string skips both updates.
        showNoData(0, "");
    }

    /**
     * 显示无数据页面，可指定图标与文字
     */
    public void showNoData(int resNoDataImg, String resNoDataTxt) {
        // Icon and message persist from earlier calls. The text goes to msgText, not noDataText.
        if (progressPage != null) {
            progressPage.setVisibility(View.VISIBLE);
            // The loading layout is swapped for the no-data layout, while loadingDialog is
            // switched back on.
            loadingLayout.setVisibility(View.GONE);
            loadingDialog.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            if (resNoDataImg != 0) {
                noDataIcon.setImageResource(resNoDataImg);
            }
            if (!StringUtils2.isEmpty(resNoDataTxt)) {
                msgText.setText(resNoDataTxt);
            }
        }
    }

    /**
     * 显示无数据页面并隐藏无数据文字，使用默认图标
     */
    public void showNoDataHideTextDefault() {
        showNoDataHideText(0, "");
    }

    /**
     * 显示无数据页面并隐藏无数据文字
     *
     * @param resNoDataImg 图标资源，为0时保持默认图标
     */
    public void showNoDataHideText(int resNoDataImg, String resNoDataTxt) {
        // Same as showNoData except that noDataText is hidden. The icon and message follow the
        // same skip rules for 0 and empty text.
        if (progressPage != null) {
            progressPage.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingDialog.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            // noDataText is hidden here until showNoData shows it again.
            noDataText.setVisibility(View.GONE);
            if (resNoDataImg != 0) {
                noDataIcon.setImageResource(resNoDataImg);
            }
            if (!StringUtils2.isEmpty(resNoDataTxt)) {
                msgText.setText(resNoDataTxt);
            }
        }
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            // Dispatches by view id. The left button maps to one callback, and the right text and
            // right area share another.
            switch (v.getId()) {
                case R.id.ll_common_left:
                    clickListener.onClickLeftButton();
                    break;
                case R.id.rl_right:
                case R.id.tv_common_right:
                    clickListener.onClickRightButton();
                    break;
                case R.id.root_progress_page:
                    // A progress-page tap triggers reload only while the no-data layout is
                    // visible, so taps during loading are ignored.
                    if (noDataLayout.getVisibility() == VISIBLE) {
                        clickListener.onClickReLoadButton();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
