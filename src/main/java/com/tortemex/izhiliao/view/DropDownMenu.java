/*
 * Builds a vertical drop-down filter bar. It has a row of text tabs with an optional image tab at
 * the end, a one-pixel underline, and a frame that stacks the caller's content view, a translucent
 * mask and a container with one popup panel per text tab. setupMenu or setupMenuWithImage must run
 * before any tab, close or state method, because it creates the tab children, tabStates, maskView
 * and popupContainer. A tab click goes through toggleTabAndNotify, which opens that tab's panel,
 * switches to it, or closes the open one. The close methods hide the mask and the container and
 * reset selectedPosition. Together, selectedPosition and tabStates decide each tab's text color
 * and end drawable.
 */
package com.tortemex.izhiliao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.tortemex.izhiliao.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 下拉框菜单类
 */
public class DropDownMenu extends LinearLayout {

    private Context context;
    /**
     * Index of the open tab among tabBar's children, not the tab number. Tabs sit at even child
     * indices with dividers between them, so the third tab is 4, and its panel and state are at 4
     * / 2 = 2. A value of -1 means no panel is open.
     */
    private int selectedPosition = -1;//Tab选中状态
    /**
     * Third child of this layout. In drawing order it holds the content view, maskView and
     * popupContainer, so panels draw above the mask and the mask draws above the content.
     */
    private FrameLayout popupFrame;//总容器
    /**
     * Holds one panel per text tab, at an index equal to the tab number. The container is shown or
     * hidden as a whole, while single panels toggle inside it.
     */
    private FrameLayout popupContainer;//弹出Item内容容器
    private LinearLayout tabBar;//Indicator（文本按钮）
    private View maskView;//背景的阴影部分
    private int dividerColor = 0xFFCCCCCC;//Tab分割线颜色
    private int selectedTextColor = 0xFF890C85;//Tab选中时颜色
    private int unselectedTextColor = 0xFF111111;//Tab未选中颜色
    private int maskColor = 0x88888888;//遮罩层颜色
    /**
     * Used as a pixel size. When the attribute is absent it defaults to 14 px, not 14 sp, and
     * addTabTitle applies it with COMPLEX_UNIT_PX.
     */
    private int tabTextSize = 14;//Tab字体大小

    private int selectedDrawableRes;//Tab选中时图标
    private int unselectedDrawableRes;//Tab未选中时图标
    /**
     * Optional. Called from a mask tap before the menu closes.
     */
    MaskClickListener maskListener;
    /**
     * Optional. Called only when the already open tab is clicked again, after its panel has
     * closed.
     */
    SwitchClickListener switchListener;
    /**
     * Tab number whose panel fills the frame instead of taking the base100dp height. It is read
     * during setupMenuWithImage, so setFullScreen must come first. The value -1 matches no panel.
     */
    private int fullScreenIndex = -1;

    private int popupBackgroundRes = R.color.white;//MenuItem的展开后的背景颜色
    /**
     * One entry per text tab, indexed by tab number (child index / 2). It is sized by
     * setupMenuWithImage, so every reader needs setup to have run.
     */
    private int[] tabStates;//记录tab状态, 选中1还是未选中0


    public interface SwitchClickListener {
        void onSwitchClick();
    }

    public void setSwitchOnclickListener(SwitchClickListener switchListener) {
        this.switchListener = switchListener;
    }

    public interface MaskClickListener {
        void onMaskClick();
    }

    private static final int STATE_UNSELECTED = 0;
    private static final int STATE_SELECTED = 1;

    /**
     * Out of 255. It is applied to the mask's background drawable after maskColor is set.
     */
    private int maskAlpha = 40;//遮罩层透明度

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //为DropDownMenu添加自定义属性
        setOrientation(VERTICAL);
        // The numeric indices below are positions in the R.styleable.DropDownMenu array and must
        // follow that array's order. When an attribute is absent, each read falls back to the
        // field's current value or to the literal given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        int underlineColor = typedArray.getColor(8, 0xffcccccc);
        dividerColor = typedArray.getColor(0, dividerColor);
        selectedTextColor = typedArray.getColor(6, selectedTextColor);
        unselectedTextColor = typedArray.getColor(7, unselectedTextColor);
        int menuBackgroundColor = typedArray.getColor(2, 0xffffffff);
        maskColor = typedArray.getColor(1, maskColor);
        tabTextSize = typedArray.getDimensionPixelSize(4, tabTextSize);
        selectedDrawableRes = typedArray.getResourceId(3, selectedDrawableRes);
        unselectedDrawableRes = typedArray.getResourceId(5, unselectedDrawableRes);
        typedArray.recycle();
        //tab
        tabBar = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(menuBackgroundColor);
        tabBar.setLayoutParams(params);
        // Child order matters: the tab row is at 0, the underline at 1, and popupFrame at 2 below
        // them.
        addView(tabBar, 0);
        //底部线条
        View underLine = new View(getContext());
        underLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        underLine.setBackgroundColor(underlineColor);
        addView(underLine, 1);
        //总容器
        popupFrame = new FrameLayout(context);
        popupFrame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(popupFrame, 2);

    }


    /**
     * 初始化菜单
     */
    public void setupMenu(@NonNull List<String> tabTexts,
                          @NonNull List<View> popupViews,
                          @NonNull View contentView) {
        // Same as setupMenuWithImage without an image tab.
        setupMenuWithImage(tabTexts, null, popupViews, contentView);
    }

    /**
     * 初始化菜单，可在末尾添加图片Tab
     */
    public void setupMenuWithImage(@NonNull List<String> tabTexts,
                                   ImageView tabImage,
                                   @NonNull List<View> popupViews,
                                   @NonNull View contentView) {
        // Each text tab needs exactly one panel, because the panel for tab child 2k is looked up
        // at k.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        // A new int array is all zeros, so every tab starts unselected.
        tabStates = new int[tabTexts.size()];
        // init tabs
        for (int i = 0; i < tabTexts.size(); i++) {
            addTabTitle(tabTexts, i);
        }
        if (tabImage != null) {
            // The image tab is appended after the last text tab with no divider before it. With n
            // text tabs it lands at child index 2n - 1, an odd index that the even-stepping loops
            // in setTabClickable and the toggle methods never visit. setTabEndImg finds it as the
            // last child.
            addTabImage(tabImage, tabTexts.size());
        }
        //init content view
        this.popupFrame.addView(contentView, 0);
        //init mask view
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // A mask tap first notifies maskListener. It then closes the open panel, writing back the
        // state that tab already holds, so the tab keeps its selected or unselected look.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (maskListener != null) {
                    maskListener.onMaskClick();
                }
                if (selectedPosition != -1) {
                    if (tabStates[selectedPosition / 2] == STATE_UNSELECTED) {
                        closeMenuUnselected();
                    } else if (STATE_SELECTED == tabStates[selectedPosition / 2]) {
                        closeMenuSelected();
                    }
                }
            }
        });
        // getBackground() returns a drawable here only because setBackgroundColor ran just before.
        // The alpha goes to that drawable.
        maskView.getBackground().setAlpha(maskAlpha);
        popupFrame.addView(maskView, 1);
        // Mask and container start hidden. The first open in toggleTabAndNotify shows both.
        maskView.setVisibility(GONE);
        //init popup views
        popupContainer = new FrameLayout(getContext());
        popupContainer.setVisibility(GONE);
        this.popupFrame.addView(popupContainer, 2);
        // Panels are added at the same index as their tab number, which the i / 2 lookups rely on.
        // Panels start VISIBLE inside the hidden container, and the first open hides every panel
        // except the chosen one.
        for (int i = 0; i < popupViews.size(); i++) {
            if (i == fullScreenIndex) {
                popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                // Panels that are not full screen start at the base100dp height. The layout
                // listener below may shrink them.
                popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.base100dp)));
            }
            popupViews.get(i).setBackgroundResource(popupBackgroundRes);
            popupContainer.addView(popupViews.get(i), i);
            final int index = i;
            // Waits for a real measurement of the panel's first child. While there is no child or
            // its height is still 0, it returns and keeps listening; it removes itself after the
            // first positive height. The cast means every panel must be a ViewGroup.
            popupViews.get(i).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onGlobalLayout() {
                    ViewGroup viewGroup = (ViewGroup) popupViews.get(index);
                    if (viewGroup.getChildAt(0) == null) {
                        return;
                    }
                    int height = viewGroup.getChildAt(0).getMeasuredHeight();
                    if (height <= 0) {
                        return;
                    }
                    // 内容不足默认高度时改为自适应高度
                    if (height < getResources().getDimensionPixelSize(R.dimen.base100dp)) {
                        // Example: if base100dp resolves to 300 px and the first child measures
                        // 180 px, the panel switches to WRAP_CONTENT. A child of 400 px keeps the
                        // 300 px height. The full-screen panel goes through the same check.
                        ViewGroup.LayoutParams params = popupViews.get(index).getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        popupViews.get(index).setLayoutParams(params);
                    }
                    popupViews.get(index).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }


    }

    /**
     * Adds text tab i as a weighted wrapper around a single-line, end-ellipsized TextView in the
     * unselected color and drawable, then a divider after every tab except the last. The wrapper,
     * not the TextView, takes clicks, and it is the view that toggleTabAndNotify compares with
     * tabBar's children.
     */
    private void addTabTitle(@NonNull List<String> tabTexts, final int i) {

        //tab
        final LinearLayout tabLayout = new LinearLayout(getContext());
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tab.setLayoutParams(lp);
        tab.setTextColor(unselectedTextColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedDrawableRes), null);

        tab.setText(tabTexts.get(i));
        tab.setPadding(dpToPx(5), dpToPx(12), dpToPx(5), dpToPx(12));
        tab.setCompoundDrawablePadding(dpToPx(3));
        // Zero width with weight 1 makes the text tabs share the row equally, and the image tab's
        // 0.5 gives it half a share. Example: three text tabs plus an image tab sum to 3.5, so
        // each text tab gets about 29% and the image tab about 14% of the width left after the
        // dividers.
        LayoutParams tabParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        tabLayout.setGravity(Gravity.CENTER);
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                toggleTabAndNotify(tabLayout);
            }
        });
        tabLayout.addView(tab);
        tabBar.addView(tabLayout);

        //tab分割线
        if (i < tabTexts.size() - 1) {
            View tabVertical = new View(getContext());
            // 0.5 dp rounded by dpToPx. At density 2 this is 1 + 0.5, truncated to 1 px.
            LayoutParams verticalViewParams = new LayoutParams(dpToPx(0.5f), LayoutParams.MATCH_PARENT);
            tabVertical.setLayoutParams(verticalViewParams);
            tabVertical.setBackgroundColor(dividerColor);
            tabBar.addView(tabVertical);
        }
    }

    private void addTabImage(ImageView tabImage, final int i) {

        //tab
        tabImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tabImage.setPadding(dpToPx(5), dpToPx(15), dpToPx(5), dpToPx(15));
        //tab
        final LinearLayout tabLayout = new LinearLayout(getContext());
        // Half the weight of a text tab, with zero width so the weights decide its share of the
        // row.
        LayoutParams tabParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f);
        tabLayout.setGravity(Gravity.CENTER);
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                toggleTabAndNotify(tabLayout);
            }
        });
        tabLayout.addView(tabImage);
        tabBar.addView(tabLayout);
    }

    /**
     * Renames the open tab. selectedPosition is already a child index, so no doubling is needed.
     * Does nothing while no panel is open.
     */
    public void setTabText(String text) {
        if (selectedPosition != -1) {
            TextView tabText = (TextView) ((ViewGroup) tabBar.getChildAt(selectedPosition)).getChildAt(0);
            tabText.setText(text);
        }
    }

    /**
     * index is the tab number, doubled to skip the dividers.
     */
    public void setTabTextAt(String text, int index) {
        ((TextView) ((ViewGroup) tabBar.getChildAt(index * 2)).getChildAt(0)).setText(text);
    }

    /**
     * Assumes the last tabBar child is the image tab's wrapper and that its first child is the
     * ImageView.
     */
    public void setTabEndImg(int resId) {
        int count = tabBar.getChildCount();
        ((ImageView) ((ViewGroup) tabBar.getChildAt(count - 1)).getChildAt(0)).setImageResource(resId);
    }

    /**
     * Paints tab number i as selected and records that in tabStates, so later closes and repaints
     * of other tabs keep the highlight.
     */
    public void setTextSelectedColor(int i) {
        ((TextView) ((ViewGroup) tabBar.getChildAt(i * 2)).getChildAt(0)).setTextColor(selectedTextColor);
        ((TextView) ((ViewGroup) tabBar.getChildAt(i * 2)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedDrawableRes), null);
        tabStates[i] = STATE_SELECTED;
    }

    /**
     * Counterpart of setTextSelectedColor. Paints tab number i as unselected and records it in
     * tabStates.
     */
    public void setTextUnselectedColor(int i) {
        ((TextView) ((ViewGroup) tabBar.getChildAt(i * 2)).getChildAt(0)).setTextColor(unselectedTextColor);
        ((TextView) ((ViewGroup) tabBar.getChildAt(i * 2)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedDrawableRes), null);
        tabStates[i] = STATE_UNSELECTED;
    }

    public void setTabClickable(boolean clickable) {
        // Steps by two so that only tab wrappers change, never dividers.
        for (int i = 0; i < tabBar.getChildCount(); i = i + 2) {
            View tabView = tabBar.getChildAt(i);
            tabView.setClickable(clickable);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Repaints the open tab as unselected but leaves tabStates unchanged, so a later toggle of
        // another tab repaints this one from its stored state.
        if (selectedPosition != -1) {
            //text
            ((TextView) ((ViewGroup) tabBar.getChildAt(selectedPosition)).getChildAt(0)).setTextColor(unselectedTextColor);
            ((TextView) ((ViewGroup) tabBar.getChildAt(selectedPosition)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedDrawableRes), null);
            //content
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            //mask
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            // Reset last, because the repaint lines above index by selectedPosition.
            selectedPosition = -1;
        }
    }

    public boolean isMenuOpen() {
        return selectedPosition != -1;
    }

    /**
     * Works like toggleTabAndNotify with three differences: every other tab is always repainted
     * unselected whatever tabStates holds, clicking the open tab uses closeMenu, and no listener
     * is notified.
     */
    private void toggleTab(View activeCategory) {
        for (int i = 0; i < tabBar.getChildCount(); i = i + 2) {
            View tabView = tabBar.getChildAt(i);
            if (activeCategory == tabView) {//the same tab
                if (selectedPosition == i) {
                    closeMenu();
                } else {
                    if (selectedPosition == -1) {
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    } else {
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    }
                    // Set before the repaint below, which reads tabBar by i.
                    selectedPosition = i;
                    ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).setTextColor(selectedTextColor);
                    ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedDrawableRes), null);
                }
            } else {
                ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).setTextColor(unselectedTextColor);
                ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedDrawableRes), null);
                popupContainer.getChildAt(i / 2).setVisibility(GONE);

            }
        }

    }

    /**
     * Visits each text tab at an even child index. The clicked wrapper either closes, if it is
     * already open, or opens its panel; every other tab has its panel hidden and is repainted from
     * tabStates. The first open animates in the container and mask, while switching tabs keeps
     * both visible and only swaps panels.
     */
    private void toggleTabAndNotify(View activeCategory) {
        for (int i = 0; i < tabBar.getChildCount(); i = i + 2) {
            View tabView = tabBar.getChildAt(i);
            if (activeCategory == tabView) {//the same tab
                if (selectedPosition == i) {
                    // Clicking the open tab again writes back the state it already has, so the
                    // close keeps its color. switchListener is told afterwards.
                    if (tabStates[selectedPosition / 2] == STATE_UNSELECTED) {
                        closeMenuUnselected();
                    } else if (STATE_SELECTED == tabStates[selectedPosition / 2]) {
                        closeMenuSelected();
                    }
                    //收下拉特殊处理
                    if (switchListener != null) {
                        switchListener.onSwitchClick();
                    }
                } else {
                    if (selectedPosition == -1) {
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    } else {
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    }
                    selectedPosition = i;
                    ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).setTextColor(selectedTextColor);
                    ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedDrawableRes), null);
                }
            } else {
                // Other tabs follow their stored state, so a tab marked selected stays highlighted
                // while another panel is open.
                if (tabStates[i / 2] == STATE_UNSELECTED) {
                    ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).setTextColor(unselectedTextColor);
                    ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedDrawableRes), null);
                } else if (STATE_SELECTED == tabStates[i / 2]) {
                    ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).setTextColor(selectedTextColor);
                    ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedDrawableRes), null);
                }
                // Hides the other panels. On the first open this also hides the panels that
                // started VISIBLE.
                popupContainer.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    /**
     * 关闭菜单，未选中状态
     */
    public void closeMenuUnselected() {
        // Marks the open tab unselected before repainting it, then hides the container and the
        // mask with their out animations.
        if (selectedPosition != -1) {
            //text
            tabStates[selectedPosition / 2] = STATE_UNSELECTED;
            applyUnselectedColors();
            //content
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            //mask
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            // Must come after applyUnselectedColors, which reads selectedPosition.
            selectedPosition = -1;
        }
    }

    /**
     * 关闭菜单，选中状态
     */
    public void closeMenuSelected() {
        // Marks the open tab selected, repaints it with the selected color and drawable, then
        // hides the container and the mask.
        if (selectedPosition != -1) {
            //text
            tabStates[selectedPosition / 2] = STATE_SELECTED;
            applySelectedColors();
            //content
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            //mask
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            // Must come after applySelectedColors, which reads selectedPosition.
            selectedPosition = -1;
        }
    }

    /**
     * 关闭菜单，保持当前Tab的选中或未选中状态
     */
    public void closeMenuKeepState() {
        // Repaints the open tab from its stored state without writing to tabStates.
        if (selectedPosition != -1) {
            //text
            if (STATE_SELECTED == tabStates[selectedPosition / 2]) {
                applySelectedColors();
            } else if (tabStates[selectedPosition / 2] == STATE_UNSELECTED) {
                applyUnselectedColors();
            }
            //content
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            //mask
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            selectedPosition = -1;
        }
    }

    /**
     * 应用选中状态的颜色与图标
     */
    private void applySelectedColors() {
        ((TextView) ((ViewGroup) tabBar.getChildAt(selectedPosition)).getChildAt(0)).setTextColor(selectedTextColor);
        ((TextView) ((ViewGroup) tabBar.getChildAt(selectedPosition)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedDrawableRes), null);
    }

    /**
     * 应用未选中状态的颜色与图标
     */
    private void applyUnselectedColors() {
        ((TextView) ((ViewGroup) tabBar.getChildAt(selectedPosition)).getChildAt(0)).setTextColor(unselectedTextColor);
        ((TextView) ((ViewGroup) tabBar.getChildAt(selectedPosition)).getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedDrawableRes), null);
    }

    /**
     * Takes effect only for a setupMenuWithImage call made afterwards.
     */
    public void setFullScreen(int fullScreen) {
        fullScreenIndex = fullScreen;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. Example: 5 dp at density 2.75 is
     * 13.75 + 0.5 = 14.25, which gives 14 px.
     */
    public int dpToPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    public void setMaskOnClickListener(MaskClickListener listener) {
        this.maskListener = listener;
    }
}
