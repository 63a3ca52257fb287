/*
 * Shows a bottom popup with a title, a search row and one list of options, and reports its two
 * buttons to a FilterCallback. The constructor inflates the filter layout, binds views and sets up
 * the window. Only for a non-empty list does it attach a PopupWindowAdapter whose selected row
 * follows taps. The window keeps no chosen value itself; the pick is held by the adapter. Previous
 * notifies and dismisses, while Next notifies and leaves the window open.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.PopupWindowAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MyPopupWindow extends PopupWindow {
    private View contentView;
    private Context context;
    /**
     * Stays null when the constructor received a null or empty list.
     */
    public PopupWindowAdapter adapter;
    @BindView(R.id.ll_pw)
    LinearLayout ll_pw;
    @BindView(R.id.rl_operation)
    public RelativeLayout rl_operation;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_previous)
    public TextView tv_previous;
    @BindView(R.id.tv_next)
    public TextView tv_next;
    @BindView(R.id.ll_search)
    public LinearLayout ll_search;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.lv_filter)
    public ListView lv_filter;
    /**
     * May be null; OnClick checks it before each call.
     */
    private MyPopupWindow.FilterCallback listener;

    public void setListener(MyPopupWindow.FilterCallback listener) {
        this.listener = listener;
    }

    public MyPopupWindow(Context context, List<String> list) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pw_filter, null);
        // Views must be bound before the list setup below, which uses lv_filter.
        ButterKnife.bind(MyPopupWindow.this, contentView);
        setupWindow();
        // The early return leaves the list with no adapter or click handler, but the window still
        // shows and its buttons still work.
        if (list == null || list.size() <= 0) return;
        adapter = new PopupWindowAdapter(MyPopupWindow.this.context, list);
        lv_filter.setAdapter(adapter);
        lv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                // Marks the tapped row; the analytics call before it only records the click.
                adapter.setSelectedPosition(position);
            }
        });
    }

    private void setupWindow() {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.animation_pop_bottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Same rule as the four-column window: a finger lift above the panel's top edge
                // closes it, and every touch on the root view is consumed.
                int height = ll_pw.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    public void setTitle(String title) {
        // Sets plain text; setHtmlTitle is the variant for markup.
        tv_title.setText(title);
    }

    /** A title with markup, e.g. the orange mark of a required field. */
    public void setHtmlTitle(String title) {
        // The string is parsed as HTML, so characters such as < and & must be escaped to show
        // literally.
        tv_title.setText(Html.fromHtml(title));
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
                    this.listener.onNext();
                }
                break;
            }
        }
    }

    /**
     * After onNext the window stays open; after onPrevious it is dismissed.
     */
    public interface FilterCallback {
        void onPrevious();

        void onNext();
    }
}
