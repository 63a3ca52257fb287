/*
 * Shows one meal package passed in through the "meal" Parcelable extra. It uses the empty
 * presenter and model, so nothing is loaded from the network. processData only copies the bean's
 * fields into the text views.
 */
package com.tortemex.izhiliao.tabmy.mealdetail;

import android.widget.TextView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.MealBean;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.StringUtils2;

/**
 * 套餐详情页
 */

public class MealDetailActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_leaveday)
    TextView tv_leaveday;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @Override
    protected void setLayout() {
        setView(R.layout.my_meal_details, TYPE_HEADER);
        setHeaderBar("套餐详情");
    }

    @Override
    protected void processData() {
        // A missing extra leaves every view with its layout text.
        MealBean bean = getIntent().getParcelableExtra("meal");
        if (bean != null) {
            // Each field is set only when non-empty, so a blank value keeps whatever the layout
            // shows instead of clearing it.
            if (!StringUtils2.isEmpty(bean.title)) {
                tv_name.setText(bean.title);
            }
            if (!StringUtils2.isEmpty(bean.city)) {
                tv_city.setText(bean.city);
            }
            if (!StringUtils2.isEmpty(bean.startTime)) {
                // Start and end times are shown as dates only, through the "yyyy-MM-dd" pattern.
                tv_starttime.setText(DateUtils.formatTime(bean.startTime, "yyyy-MM-dd"));
            }
            if (!StringUtils2.isEmpty(bean.endTime)) {
                tv_endtime.setText(DateUtils.formatTime(bean.endTime, "yyyy-MM-dd"));
            }
            if (!StringUtils2.isEmpty(bean.leaveDay)) {
                tv_leaveday.setText(bean.leaveDay);
            }
            if (!StringUtils2.isEmpty(bean.mealSpreadNum)) {
                tv_num.setText(bean.mealSpreadNum);
            }
            // Only type "1" and "2" set the remark; any other or null value leaves it unchanged.
            // equals is called on the literal, so a null type cannot throw.
            if ("1".equals(bean.type)) {
                tv_remark.setText("二手房 租房");
            } else if ("2".equals(bean.type)) {
                tv_remark.setText("租房");
            }
        }
    }
}
