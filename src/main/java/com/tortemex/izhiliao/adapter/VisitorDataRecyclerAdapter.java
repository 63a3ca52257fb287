/*
 * Renders a paged list of VisitorDataBean visitor records as timeline rows, with LoadMoreAdapter's
 * footer added when the list is not empty. Each row shows avatar, nickname, gender, city and
 * province labels, share-route text, house type, listing details and the latest visit time. Empty
 * fields blank or hide their views, so a recycled row keeps no old data. Tapping a row passes its
 * bean to Router, keyed by this adapter's simple class name, and the bound footer is stored in
 * footHolder so setState can update it.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.VisitorDataBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.router.Router;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.TextViewUtils;
import com.tortemex.izhiliao.utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 用户列表
 */
public class VisitorDataRecyclerAdapter extends LoadMoreAdapter {
    ViewClickListener listener;

    public void setListener(ViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is raw, but onBindViewHolder casts each element to VisitorDataBean.
     */
    public VisitorDataRecyclerAdapter(Context context, List items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // i is the view type chosen by getItemViewType: the footer slot at index items.size(), and
        // item rows everywhere else.
        switch (i) {
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.my_visitor_item, viewGroup, false);
                holder = new VisitorDataHolder(view);
                break;

            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.more_load, viewGroup, false);
                holder = new FooterHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                VisitorDataBean bean=(VisitorDataBean) items.get(position);
                VisitorDataHolder visitorHolder =(VisitorDataHolder)holder;
                // The first row hides the upper connector line and gets 15dp of top padding, while
                // later rows get none so their lines meet. Both branches set the values, so
                // recycled rows are reset.
                if (position == 0) {
                    visitorHolder.view_up.setVisibility(View.INVISIBLE);
                    holder.itemView.setPadding(UIUtils.dp2px(20),UIUtils.dp2px(15),UIUtils.dp2px(15),0);
                }else{
                    visitorHolder.view_up.setVisibility(View.VISIBLE);
                    holder.itemView.setPadding(UIUtils.dp2px(20),0,UIUtils.dp2px(15),0);
                }
                //头像
                GlideHelper.loadRounded(context, bean.headImgUrl,visitorHolder.iv_head);
                //用户昵称
                if (!StringUtils2.isEmpty(bean.nickName)) {
                    visitorHolder.tv_name.setText(bean.nickName);
                }else{
                    visitorHolder.tv_name.setText("");
                }
                //性别
                if (!StringUtils2.isEmpty(bean.sex)&&!"3".equals(bean.sex)) {
                    visitorHolder.tv_sex.setVisibility(View.VISIBLE);
                    if ("1".equals(bean.sex)) {
                        visitorHolder.tv_sex.setText("男");
                    }else if ("2".equals(bean.sex)) {
                        visitorHolder.tv_sex.setText("女");
                    }else{
                        visitorHolder.tv_sex.setVisibility(View.GONE);
                    }
                }else{
                    visitorHolder.tv_sex.setVisibility(View.GONE);
                }
                //城市
                if (!StringUtils2.isEmpty(bean.city)) {
                    visitorHolder.tv_city.setVisibility(View.VISIBLE);
                    visitorHolder.view_city.setVisibility(View.VISIBLE);
                    visitorHolder.tv_city.setText(bean.city);
                }else{
                    visitorHolder.tv_city.setVisibility(View.GONE);
                    visitorHolder.view_city.setVisibility(View.GONE);
                }
                //区县
                if (!StringUtils2.isEmpty(bean.province)) {
                    visitorHolder.tv_district.setVisibility(View.VISIBLE);
                    visitorHolder.view_district.setVisibility(View.VISIBLE);
                    visitorHolder.tv_district.setText(bean.province);
                }else{
                    visitorHolder.tv_district.setVisibility(View.GONE);
                    visitorHolder.view_district.setVisibility(View.GONE);
                }
                //流量来源
                if (bean.visitRouteList != null && bean.visitRouteList.size()>0) {
                    StringBuilder buider = new StringBuilder();
                    // Routes are joined with no separator, so ["A","B"] gives "由 A分享由 B分享".
                    for(int i=0;i<bean.visitRouteList.size();i++) {
                        buider.append("由 "+bean.visitRouteList.get(i)+"分享");
                    }
                    visitorHolder.tv_route.setText(buider.toString());
                }else{
                    visitorHolder.tv_route.setText("");
                }
                // 购房意向
                if ("1".equals(bean.houseType)) {
                    visitorHolder.tv_type.setText("二手房");
                }else if ("2".equals(bean.houseType)) {
                    visitorHolder.tv_type.setText("租房");
                }else{
                    visitorHolder.tv_type.setText("");
                }
                //楼盘名称
                if (!StringUtils2.isEmpty(bean.lpName)) {
                    visitorHolder.tv_house_name.setText(bean.lpName);
                }else{
                    visitorHolder.tv_house_name.setText("");
                }
                //户型
                if (!StringUtils2.isEmpty(bean.roomNum)) {
                    visitorHolder.tv_room.setText(bean.roomNum);
                }else{
                    visitorHolder.tv_room.setText("");
                }
                //建筑面积
                if (!StringUtils2.isEmpty(bean.buildArea)) {
                    // Strips only a trailing dot followed by zeros: "89.00" becomes "89", while
                    // "89.50" stays unchanged.
                    visitorHolder.tv_buildarea.setText(bean.buildArea.replaceAll("\\.0+$", ""));
                }else{
                    visitorHolder.tv_buildarea.setText("");
                }
                //价格
                if (!StringUtils2.isEmpty(bean.price)) {
                    // Removes a dot and its zeros wherever no digit follows them: "120.00-150.0"
                    // becomes "120-150", while "1.05" stays unchanged because 5 follows ".0".
                    visitorHolder.tv_price.setText(bean.price.replaceAll("\\.0+(?!\\d)", ""));
                }else{
                    visitorHolder.tv_price.setText("");
                }
                //浏览时间
                if (bean.visitTimeList != null && bean.visitTimeList.size()>0) {
                    // Only the first entry of visitTimeList is shown.
                    String time = bean.visitTimeList.get(0);
                    // The literal 正在访问 ("visiting now") gets orange HTML text and a red dot; any
                    // other time gets a gray dot and plain text.
                    if ("正在访问".equals(time)) {
                        time = "<font color=\"#FF6600\">" + time + "</font>";
                        visitorHolder.iv_dot.setBackgroundResource(R.drawable.shape_solid_red_radius35);
                    }else{
                        visitorHolder.iv_dot.setBackgroundResource(R.drawable.shape_solid_gray6_radius35);
                    }
                    TextViewUtils.setHtmlText(visitorHolder.tv_time, time);
                }else{
                    visitorHolder.iv_dot.setBackgroundResource(R.drawable.shape_solid_gray6_radius35);
                    visitorHolder.tv_time.setText("");
                }
                // A new listener is set on every bind and captures this position's bean, replacing
                // the one from any earlier bind of the recycled view.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        Router.getInstance().accept(VisitorDataRecyclerAdapter.this.getClass().getSimpleName(),bean);
                    }
                });
                break;
            case TYPE_FOOTER:
                // Kept so that setState can later change the footer without a rebind.
                footHolder = (FooterHolder) holder;
                super.bindFooter(footHolder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Same rule as the base class: one extra footer row only when items exist.
        return items.size()>0?items.size()+1:items.size();
    }

    /**
     * The fields are package-private so that the view-binding class can assign and clear them;
     * ButterKnife.bind in the constructor fills them from the row view.
     */
    static class VisitorDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_up)
        View view_up;
        @BindView(R.id.iv_dot)
        ImageView iv_dot;
        @BindView(R.id.view_down)
        View view_down;
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.view_city)
        View view_city;
        @BindView(R.id.tv_city)
        TextView tv_city;
        @BindView(R.id.view_district)
        View view_district;
        @BindView(R.id.tv_district)
        TextView tv_district;
        @BindView(R.id.tv_route)
        TextView tv_route;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_house_name)
        TextView tv_house_name;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_buildarea)
        TextView tv_buildarea;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public VisitorDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
