/*
 * Shows four scrollable option columns in a full-width popup that slides up from the bottom,
 * records the tapped row of each column, and reports the four picks to a FourListActionListener.
 * The constructor inflates the layout, binds views through ButterKnife and configures the window.
 * It then gives each non-empty list its own adapter and click handler. A click marks the row in
 * its adapter and stores the choice in the matching selected field, which stays null until a row
 * in that column is tapped. Previous notifies and dismisses, while Next only reports the current
 * picks.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.PwFourListAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FourListPopupWindow extends PopupWindow {
    private View contentView;
    private Context context;
    public PwFourListAdapter adapter01;
    public PwFourListAdapter adapter02;
    public PwFourListAdapter adapter03;
    public PwFourListAdapter adapter04;

    @BindView(R.id.ll_pw)
    LinearLayout ll_pw;
    @BindView(R.id.rl_operation)
    public RelativeLayout rl_operation;
    @BindView(R.id.lv_01)
    public ListView lv_01;
    @BindView(R.id.lv_02)
    public ListView lv_02;
    @BindView(R.id.lv_03)
    public ListView lv_03;
    @BindView(R.id.lv_04)
    public ListView lv_04;

    /**
     * Choices are kept as strings. selected01 holds the 1-based position and the others hold the
     * 0-based position, so tapping the first row stores "1" in column one and "0" elsewhere.
     */
    public String selected01, selected02, selected03, selected04;

    /**
     * May be null; both buttons check it before calling.
     */
    private FourListActionListener listener;

    public void setListener(FourListActionListener listener) {
        this.listener = listener;
    }

    public FourListPopupWindow(Context context, List<String> list01, List<String> list02, List<String> list03, List<String> list04) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pw_four_list, null);
        // Binding must come before setupWindow and the list setup, because both use bound views
        // such as ll_pw and lv_01.
        ButterKnife.bind(FourListPopupWindow.this, contentView);
        setupWindow();
        //第一列数据
        if (list01 != null && list01.size() > 0) {
            adapter01 = new PwFourListAdapter(FourListPopupWindow.this.context, list01);
            lv_01.setAdapter(adapter01);
            lv_01.setDivider(null);
            lv_01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reports the item click to the analytics SDK before the selection changes.
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    adapter01.setSelectedPosition(position);
                    // Tapping position 2 stores "3" here.
                    selected01 = (position + 1) + "";
                }
            });
        }
        //第二列数据
        if (list02 != null && list02.size() > 0) {
            adapter02 = new PwFourListAdapter(FourListPopupWindow.this.context, list02);
            lv_02.setAdapter(adapter02);
            lv_02.setDivider(null);
            lv_02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    adapter02.setSelectedPosition(position);
                    selected02 = position + "";
                }
            });
        }
        //第三列数据
        if (list03 != null && list03.size() > 0) {
            adapter03 = new PwFourListAdapter(FourListPopupWindow.this.context, list03);
            lv_03.setAdapter(adapter03);
            lv_03.setDivider(null);
            lv_03.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    adapter03.setSelectedPosition(position);
                    selected03 = position + "";
                }
            });
        }
        //第四列数据
        if (list04 != null && list04.size() > 0) {
            adapter04 = new PwFourListAdapter(FourListPopupWindow.this.context, list04);
            lv_04.setAdapter(adapter04);
            lv_04.setDivider(null);
            lv_04.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    adapter04.setSelectedPosition(position);
                    selected04 = position + "";
                }
            });
        }
    }

    /**
     * Configures a full-width, content-height, focusable window with a bottom slide animation and
     * a translucent dark background.
     */
    private void setupWindow() {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.animation_pop_bottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The window closes only when a finger lifts at a y smaller than ll_pw's top edge,
                // that is, above the panel. getTop is measured in ll_pw's parent coordinates,
                // while y is in contentView's coordinates.
                int height = ll_pw.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, including
                // touches that do not dismiss.
                return true;
            }
        });
    }

    @OnClick({R.id.tv_previous, R.id.tv_next})
    protected void OnClick(View view) {
        switch (view.getId()) {
            //上一步
            case R.id.tv_previous: {
                if (this.listener != null) {
                    this.listener.onPrevious();
                }
                dismiss();
                break;
            }
            //下一步
            case R.id.tv_next: {
                if (this.listener != null) {
                    this.listener.onConfirm(selected01, selected02, selected03, selected04);
                }
                break;
            }
        }
    }

    /**
     * Callback for the two bottom buttons; onConfirm receives the strings in column order.
     */
    public interface FourListActionListener {
        void onPrevious();

        void onConfirm(String selected01, String selected02, String selected03, String selected04);
    }
}
