/*
 * Connects the views in XfDetailsActivity's layout to its fields and its click handler, and clears
 * them again in unbind. The two-argument constructor looks up each id under the given root view
 * and assigns the result to the activity. The one-argument form uses the window's decor view as
 * that root. The address image and the report view both forward clicks to target.onClick through a
 * debouncing listener. Their views are kept so unbind can detach those listeners. unbind works
 * once; a second call throws.
 */
package com.tortemex.izhiliao.tabhouse.xfdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.youth.banner.Banner;

public class XfDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null and treats that null as the sign that bindings
     * are already cleared.
     */
    private XfDetailsActivity target;
    /**
     * Held only so unbind can remove the click listener from the address image; the activity's
     * iv_address field is cleared separately.
     */
    private View ivAddressView;
    /**
     * The report view has no activity field, so this reference is unbind's only handle for
     * detaching its listener.
     */
    private View reportView;

    @UiThread
    public XfDetailsActivity_ViewBinding(XfDetailsActivity activity) {
        // Searches the whole window, so every required id must already be in the content view when
        // this runs; otherwise a lookup throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public XfDetailsActivity_ViewBinding(XfDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view is not of the
        // stated class; the quoted text names the binding in that error message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // iv_address is both a field and a click target, so it is first found as a plain View and
        // then cast; that same view then receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_address, "field 'iv_address' and method 'onClick'");
        target.iv_address = Utils.castView(view, R.id.iv_address, "field 'iv_address'", ImageView.class);
        ivAddressView = view;
        // Butter Knife's debouncing listener ignores clicks that follow too closely after one it
        // has just passed on, so a quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_feature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tv_feature'", TextView.class);
        target.tv_settlementDesc = Utils.findRequiredViewAsType(source, R.id.tv_settlementDesc, "field 'tv_settlementDesc'", TextView.class);
        target.tv_rewardDesc = Utils.findRequiredViewAsType(source, R.id.tv_rewardDesc, "field 'tv_rewardDesc'", TextView.class);
        target.ll_addressdesc = Utils.findRequiredViewAsType(source, R.id.ll_addressdesc, "field 'll_addressdesc'", LinearLayout.class);
        target.ll_saleTime = Utils.findRequiredViewAsType(source, R.id.ll_saleTime, "field 'll_saleTime'", LinearLayout.class);
        target.ll_propertyYear = Utils.findRequiredViewAsType(source, R.id.ll_propertyYear, "field 'll_propertyYear'", LinearLayout.class);
        target.ll_propertyCompany = Utils.findRequiredViewAsType(source, R.id.ll_propertyCompany, "field 'll_propertyCompany'", LinearLayout.class);
        target.ll_coverArea = Utils.findRequiredViewAsType(source, R.id.ll_coverArea, "field 'll_coverArea'", LinearLayout.class);
        target.ll_planHouseNum = Utils.findRequiredViewAsType(source, R.id.ll_planHouseNum, "field 'll_planHouseNum'", LinearLayout.class);
        target.ll_volumeRate = Utils.findRequiredViewAsType(source, R.id.ll_volumeRate, "field 'll_volumeRate'", LinearLayout.class);
        target.ll_parking = Utils.findRequiredViewAsType(source, R.id.ll_parking, "field 'll_parking'", LinearLayout.class);
        target.ll_propertyFee = Utils.findRequiredViewAsType(source, R.id.ll_propertyFee, "field 'll_propertyFee'", LinearLayout.class);
        target.ll_fitment = Utils.findRequiredViewAsType(source, R.id.ll_fitment, "field 'll_fitment'", LinearLayout.class);
        target.tv_addressdesc = Utils.findRequiredViewAsType(source, R.id.tv_addressdesc, "field 'tv_addressdesc'", TextView.class);
        target.tv_saleTime = Utils.findRequiredViewAsType(source, R.id.tv_saleTime, "field 'tv_saleTime'", TextView.class);
        target.tv_propertyYear = Utils.findRequiredViewAsType(source, R.id.tv_propertyYear, "field 'tv_propertyYear'", TextView.class);
        target.tv_propertyCompany = Utils.findRequiredViewAsType(source, R.id.tv_propertyCompany, "field 'tv_propertyCompany'", TextView.class);
        target.tv_coverArea = Utils.findRequiredViewAsType(source, R.id.tv_coverArea, "field 'tv_coverArea'", TextView.class);
        target.tv_planHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_planHouseNum, "field 'tv_planHouseNum'", TextView.class);
        target.tv_volumeRate = Utils.findRequiredViewAsType(source, R.id.tv_volumeRate, "field 'tv_volumeRate'", TextView.class);
        target.tv_parking = Utils.findRequiredViewAsType(source, R.id.tv_parking, "field 'tv_parking'", TextView.class);
        target.tv_propertyFee = Utils.findRequiredViewAsType(source, R.id.tv_propertyFee, "field 'tv_propertyFee'", TextView.class);
        target.tv_fitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tv_fitment'", TextView.class);
        // Only a click is bound here and no field, so the error text names just the method.
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is copied to a local and nulled before any field is cleared, so a repeated
        // unbind reaches the exception instead of clearing twice.
        XfDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to its views; any activity code that reads these fields
        // after unbind sees null.
        target.banner = null;
        target.tv_num = null;
        target.tv_price = null;
        target.tv_area = null;
        target.tv_room = null;
        target.tv_address = null;
        target.iv_address = null;
        target.tv_feature = null;
        target.tv_settlementDesc = null;
        target.tv_rewardDesc = null;
        target.ll_addressdesc = null;
        target.ll_saleTime = null;
        target.ll_propertyYear = null;
        target.ll_propertyCompany = null;
        target.ll_coverArea = null;
        target.ll_planHouseNum = null;
        target.ll_volumeRate = null;
        target.ll_parking = null;
        target.ll_propertyFee = null;
        target.ll_fitment = null;
        target.tv_addressdesc = null;
        target.tv_saleTime = null;
        target.tv_propertyYear = null;
        target.tv_propertyCompany = null;
        target.tv_coverArea = null;
        target.tv_planHouseNum = null;
        target.tv_volumeRate = null;
        target.tv_parking = null;
        target.tv_propertyFee = null;
        target.tv_fitment = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener captures target and would otherwise still call into the activity on a click.
        ivAddressView.setOnClickListener(null);
        ivAddressView = null;
        reportView.setOnClickListener(null);
        reportView = null;
    }
}
