/*
 * Connects TopActivity's @BindView fields and @OnClick handler to the views of its inflated
 * layout. The constructor looks up each required id under source, which is the window's decor view
 * by default, casts it to the field's type and stores it on the target. ButterKnife's Utils throws
 * when an id is missing or has the wrong type. Six clickable ids get a DebouncingOnClickListener
 * that forwards to target.onClick. unbind clears the target's fields and those listeners, and it
 * can run only once.
 */
package com.tortemex.izhiliao.tabhouse.top;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.tortemex.izhiliao.R;

public class TopActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind. A null value marks the binding as cleared.
     */
    private TopActivity target;

    /**
     * Kept so that unbind can remove the click listeners. rl_day, tv_pay and iv_right_arrow have
     * no field on the activity, so they are reachable only through these fields.
     */
    private View tvLookView;
    private View tvTopView;
    private View ivLeftArrowView;
    private View rlDayView;
    private View tvPayView;
    private View ivRightArrowView;

    @UiThread
    public TopActivity_ViewBinding(TopActivity target) {
        // Binds against the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopActivity_ViewBinding(final TopActivity target, View source) {
        this.target = target;

        // The string argument is the description ButterKnife puts in its exception message when
        // the id is absent or the cast fails.
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.cb_house = Utils.findRequiredViewAsType(source, R.id.cb_house, "field 'cb_house'", CheckBox.class);
        target.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_lpname = Utils.findRequiredViewAsType(source, R.id.tv_lpname, "field 'tv_lpname'", TextView.class);
        target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        // view_divide and layout_item are declared as plain View, so no cast is needed.
        target.view_divide = Utils.findRequiredView(source, R.id.view_divide, "field 'view_divide'");
        target.layout_item = Utils.findRequiredView(source, R.id.layout_item, "field 'layout_item'");
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
        target.tl_operate = Utils.findRequiredViewAsType(source, R.id.tl_operate, "field 'tl_operate'", TableLayout.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);

        // Views that have both a field and a click method are looked up once. They are cast for
        // the field and kept untyped for the listener.
        View tv_look = Utils.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onClick'");
        target.tv_look = Utils.castView(tv_look, R.id.tv_look, "field 'tv_look'", TextView.class);
        tvLookView = tv_look;
        // ButterKnife's debouncing listener drops clicks on any bound view that arrive after one
        // click and before the main thread runs its re-enable step.
        tv_look.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
        target.rv_house = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rv_house'", RecyclerView.class);
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);

        View tv_top = Utils.findRequiredView(source, R.id.tv_top, "field 'tv_top' and method 'onClick'");
        target.tv_top = Utils.castView(tv_top, R.id.tv_top, "field 'tv_top'", TextView.class);
        tvTopView = tv_top;
        tv_top.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.tv_price_day = Utils.findRequiredViewAsType(source, R.id.tv_price_day, "field 'tv_price_day'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);

        View iv_left_arrow = Utils.findRequiredView(source, R.id.iv_left_arrow, "field 'iv_left_arrow' and method 'onClick'");
        target.iv_left_arrow = Utils.castView(iv_left_arrow, R.id.iv_left_arrow, "field 'iv_left_arrow'", ImageView.class);
        ivLeftArrowView = iv_left_arrow;
        iv_left_arrow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);

        // These three ids have no field on the activity. They get only a listener routed to the
        // same onClick.
        rlDayView = Utils.findRequiredView(source, R.id.rl_day, "method 'onClick'");
        rlDayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        tvPayView = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        tvPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        ivRightArrowView = Utils.findRequiredView(source, R.id.iv_right_arrow, "method 'onClick'");
        ivRightArrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first is what makes the check above fail on any later call.
        this.target = null;

        // After this, any TopActivity code that reads these fields sees null.
        target.rl_root = null;
        target.cb_house = null;
        target.iv_house = null;
        target.tv_title = null;
        target.tv_lpname = null;
        target.tv_room = null;
        target.tv_area = null;
        target.tv_price = null;
        target.tv_unit = null;
        target.view_divide = null;
        target.layout_item = null;
        target.tv_day = null;
        target.ll_count = null;
        target.tl_operate = null;
        target.tv_account = null;
        target.tv_total = null;
        target.tv_look = null;
        target.ll_more = null;
        target.rv_house = null;
        target.rv_recycler = null;
        target.tv_top = null;
        target.tv_price_day = null;
        target.tv_money = null;
        target.ll_pay = null;
        target.tv_count = null;
        target.iv_left_arrow = null;
        target.tv_date = null;
        target.mCalendarView = null;

        // Removing the listeners stops late clicks from reaching the unbound activity's onClick.
        tvLookView.setOnClickListener(null);
        tvLookView = null;
        tvTopView.setOnClickListener(null);
        tvTopView = null;
        ivLeftArrowView.setOnClickListener(null);
        ivLeftArrowView = null;
        rlDayView.setOnClickListener(null);
        rlDayView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        ivRightArrowView.setOnClickListener(null);
        ivRightArrowView = null;
    }
}
