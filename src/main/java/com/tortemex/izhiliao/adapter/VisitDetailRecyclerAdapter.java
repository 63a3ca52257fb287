/*
 * Shows a paged list of visitors. onCreateViewHolder inflates a visit_detail_item row or the
 * more_load footer. onBindViewHolder fills a VisitHolder from the VisitDetailBean at that
 * position, or hands the footer to the inherited bindFooter. Optional fields hide their views
 * rather than leave them blank. The share routes, visit count and visit times are rendered as HTML
 * through TextViewUtils.setHtmlText, and a tap on a row is reported to the SensorsData tracker and
 * forwarded with its bean to the ViewClickListener, if one is set.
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
import com.tortemex.izhiliao.bean.VisitDetailBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 访问详情
 */
public class VisitDetailRecyclerAdapter extends LoadMoreAdapter {

    ViewClickListener listener;

    /**
     * The listener is read at click time, not bind time, so one set after rows are bound still
     * receives their clicks.
     */
    public void setListener(ViewClickListener listener) {
        this.listener = listener;
    }

    public VisitDetailRecyclerAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                View view = inflater.inflate(R.layout.visit_detail_item, parent, false);
                holder = new VisitHolder(view);
                break;
            case TYPE_FOOTER:
                View footView = inflater.inflate(R.layout.more_load, parent, false);
                holder = new FooterHolder(footView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                // The raw item list means each entry is cast; anything but a VisitDetailBean fails
                // with ClassCastException.
                final VisitDetailBean bean = (VisitDetailBean) items.get(position);
                VisitHolder holder = (VisitHolder) viewHolder;

                GlideHelper.loadRounded(context, bean.headImgUrl, holder.iv_head);

                if (!StringUtils2.isEmpty(bean.nickName)) {
                    holder.tv_nickname.setText(bean.nickName);
                } else {
                    holder.tv_nickname.setText("");
                }

                // An empty sex or "3" hides the label. "1" and "2" each map to a fixed label once
                // it is shown.
                if (StringUtils2.isEmpty(bean.sex) || "3".equals(bean.sex)) {
                    holder.tv_sex.setVisibility(View.GONE);
                } else {
                    holder.tv_sex.setVisibility(View.VISIBLE);
                    String sex = null;
                    if ("1".equals(bean.sex)) {
                        sex = "男";
                    } else if ("2".equals(bean.sex)) {
                        sex = "女";
                    }
                    holder.tv_sex.setText(sex);
                }

                // Each place label is shown or hidden together with its divider view, so a missing
                // value leaves no stray separator; tv_district carries the province.
                if (!StringUtils2.isEmpty(bean.city)) {
                    holder.tv_city.setVisibility(View.VISIBLE);
                    holder.view_city.setVisibility(View.VISIBLE);
                    holder.tv_city.setText(bean.city);
                } else {
                    holder.tv_city.setVisibility(View.GONE);
                    holder.view_city.setVisibility(View.GONE);
                }

                if (!StringUtils2.isEmpty(bean.province)) {
                    holder.tv_district.setVisibility(View.VISIBLE);
                    holder.view_district.setVisibility(View.VISIBLE);
                    holder.tv_district.setText(bean.province);
                } else {
                    holder.tv_district.setVisibility(View.GONE);
                    holder.view_district.setVisibility(View.GONE);
                }

                // Each route source becomes one line of the form "由 source 分享", with the source
                // name in dark text and a line break after it.
                if (bean.visitRouteList != null && bean.visitRouteList.size() > 0) {
                    holder.tv_route.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < bean.visitRouteList.size(); i++) {
                        String source = (String) bean.visitRouteList.get(i);
                        builder.append("由 <font color=\"#151515\">" + source + "</font> 分享<br/>");
                    }
                    if (builder.toString().endsWith("、")) {
                        int index = builder.length() - 1;
                        builder.deleteCharAt(index);
                    }
                    if (!StringUtils2.isEmpty(builder.toString())) {
                        TextViewUtils.setHtmlText(holder.tv_route, builder.toString());
                    }
                } else {
                    holder.tv_route.setVisibility(View.GONE);
                }

                // Only the count is coloured orange; zero or fewer visits blank the label.
                if (bean.visitCount > 0) {
                    String text = "共访问<font color=\"#FF6600\">" + bean.visitCount + "</font>次";
                    TextViewUtils.setHtmlText(holder.tv_count, text);
                } else {
                    holder.tv_count.setText("");
                }

                // Times are stacked one per line, and the entry "正在访问" is drawn in orange so it
                // stands out from the plain entries.
                if (bean.visitTimeList != null && bean.visitTimeList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < bean.visitTimeList.size(); i++) {
                        String time = bean.visitTimeList.get(i);
                        if ("正在访问".equals(time)) {
                            sb.append("<font color=\"#FF6600\">" + time + "</font><br/>");
                        } else {
                            sb.append(time + "<br/>");
                        }
                    }
                    TextViewUtils.setHtmlText(holder.tv_time, sb.toString());
                } else {
                    holder.tv_time.setText("");
                }

                // The listener is replaced on each bind so it captures this row's bean. The click
                // is reported to the tracker whether or not a listener exists.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (listener != null) {
                            listener.onClick(view, bean);
                        }
                    }
                });

                break;
            case TYPE_FOOTER:
                // Kept in the inherited footHolder field before the parent binds it.
                footHolder = (FooterHolder) viewHolder;
                super.bindFooter(footHolder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // No items means no positions and no footer. Otherwise one extra position is reported,
        // e.g. 20 beans give 21.
        return items.size() > 0 ? items.size() + 1 : items.size();
    }

    /**
     * Holds the views of one visit-detail row, filled by ButterKnife.bind from the view given.
     */
    static class VisitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.view_district)
        View view_district;
        @BindView(R.id.tv_city)
        TextView tv_city;
        @BindView(R.id.view_city)
        View view_city;
        @BindView(R.id.tv_district)
        TextView tv_district;
        @BindView(R.id.tv_route)
        TextView tv_route;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_time)
        TextView tv_time;


        public VisitHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
