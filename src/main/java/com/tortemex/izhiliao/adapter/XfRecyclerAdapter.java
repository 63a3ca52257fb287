/*
 * Lists XfListBean entries as xf_item rows with a cover image, name, address, price and settlement
 * text, and adds LoadMoreAdapter's footer row when the list is not empty. Taps on the report label
 * and on the whole row go to the XfItemListener's onReportClick and onItemClick, each with that
 * row's bean. Without a listener, taps are only tracked. setFooterState and notifyDataChanged pass
 * straight through to setState and notifyDataSetChanged.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.XfListBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class XfRecyclerAdapter extends LoadMoreAdapter<XfListBean> {

    /**
     * May be null; the click handlers check it before each call.
     */
    XfItemListener listener;

    ViewClickListener extraListener;
    public XfRecyclerAdapter(Context context, List<XfListBean> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // viewType comes from the base getItemViewType, so the slot at index items.size() gets the
        // more_load footer layout.
        switch (viewType) {
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.xf_item, parent, false);
                holder = new XfHolder(view);
                break;

            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.more_load, parent, false);
                holder = new LoadMoreAdapter.FooterHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                XfListBean bean = items.get(position);
                XfHolder xfHolder = (XfHolder) holder;
                // The mipmap placeholder shows until the cover loads.
                GlideHelper.loadWithPlaceholder(context, bean.coverPath, xfHolder.iv_house, R.mipmap.bg_big);
                xfHolder.tv_name.setText(bean.name);
                xfHolder.tv_location.setText(bean.address);
                xfHolder.tv_price.setText(bean.price);
                xfHolder.tv_detail.setText(bean.settlement);

                // Both listeners are set again on every bind and capture this position's bean, so
                // a recycled view reports the bean it currently shows.
                xfHolder.tv_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (listener != null) {
                            listener.onReportClick(bean);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (listener != null) {
                            listener.onItemClick(bean);
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                // Kept so that setState can change the footer text and progress bar directly.
                footHolder = (LoadMoreAdapter.FooterHolder) holder;
                super.bindFooter(footHolder);
                break;
        }
    }

    /**
     * state should be one of LoadMoreAdapter's STATE_PULL, STATE_LOADING or STATE_NO_MORE.
     */
    public void setFooterState(int state) {
        setState(state);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setListener(XfItemListener listener) {
        this.listener = listener;
    }

    public void setExtraListener(ViewClickListener extraListener) {
        this.extraListener = extraListener;
    }

    static class XfHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_house)
        ImageView iv_house;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_location)
        TextView tv_location;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_report)
        TextView tv_report;

        public XfHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the row's XfListBean typed as Object, so receivers cast it back.
     */
    public interface XfItemListener {
        void onReportClick(Object data);

        void onItemClick(Object data);
    }

}
