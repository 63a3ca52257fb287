/*
 * Shows a bottom sheet with a title and a single-choice list of strings. Tapping a row only marks
 * it selected in PwCenterAdapter, and the confirm button passes the selected item to
 * FilterCallback. Both constructors inflate pw_slide, bind views through ButterKnife and set up
 * the window in initView; for a non-empty list they also install the adapter and a row listener.
 * The three-argument form additionally preselects the first entry equal to selected. Confirm
 * leaves the popup open, and a touch released above the panel closes it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.PwCenterAdapter;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Popupwindow for Filters
 */
public class SlidePopupWindow extends PopupWindow {

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.ll_pw)
    LinearLayout ll_pw;

    @BindView(R.id.lv_filter)
    public
    ListView lv_filter;

    private Context context;

    private View contentView;

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    private FilterCallback callback;

    /**
     * This stays null when the list passed in is null or empty, and OnClick checks for that case.
     */
    public PwCenterAdapter adapter;


    public interface FilterCallback {
        void onFilterSelected(String data);
    }


    public SlidePopupWindow(Context context, List<String> datas) {
        super(context);
        this.context = context;
        LayoutInflater linflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = linflater.inflate(R.layout.pw_slide, null);
        // Binding must come before initView and the adapter setup, because both read the bound
        // views.
        ButterKnife.bind(this, contentView);
        initView();
        // With null or empty data no adapter is set and rows get no listener, so a later confirm
        // reports null.
        if (datas != null && datas.size() > 0) {
            adapter = new PwCenterAdapter(this.context, datas);
            lv_filter.setAdapter(adapter);
            lv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    // Only the highlighted row changes, and nothing reaches the callback until
                    // confirm.
                    adapter.setSelectedPosition(position);
                }
            });
        }
    }


    public SlidePopupWindow(Context context, String selected, List<String> datas) {
        super(context);
        this.context = context;
        LayoutInflater linflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = linflater.inflate(R.layout.pw_slide, null);
        ButterKnife.bind(this, contentView);
        initView();
        if (datas != null && datas.size() > 0) {
            adapter = new PwCenterAdapter(this.context, datas);
            lv_filter.setAdapter(adapter);
            // Preselects the first index whose string equals selected. For example, selected "B"
            // in [A, B, B] marks index 1. If nothing matches, the selection is left untouched.
            if (!StringUtils2.isEmpty(selected)) {
                for (int i = 0; i < datas.size(); i++) {
                    String data = datas.get(i);
                    if (selected.equals(data)) {
                        adapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
            lv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    adapter.setSelectedPosition(position);
                }
            });
        }
    }


    private void initView() {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.animation_pop_bottom);
        // The translucent dark colour is drawn behind the content, and focusable lets the sheet
        // take input.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Dismiss when the touch is released above the panel
        this.contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A release above ll_pw's top closes the sheet. For example, with a top of 500, a
                // release at y 120 dismisses it.
                int height = ll_pw.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the content view is consumed, whether or not it dismisses.
                return true;
            }

        });
    }

    /**
     * tv_title is bound in the constructor, so this can be called at any time after construction.
     */
    public void setTitle(String string) {
        tv_title.setText(string);
    }

    /**
     * Bound only to tv_confirm by the annotation.
     */
    @OnClick(R.id.tv_confirm)
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Without a callback, confirm does nothing. Without an adapter, the callback
                // receives null.
                if (callback != null) {
                    if (adapter != null) {
                        callback.onFilterSelected(adapter.getSelectedItem());
                    } else {
                        callback.onFilterSelected(null);
                    }
                }
                break;
        }
    }

}
