/*
 * Shows TopBean items as a single-choice list of radio buttons, sorted by their natural order when
 * the adapter is built. selectedPosition holds the chosen row: it starts at the third row, or at
 * the first when there are fewer than three. Each bind checks the button only for that row.
 * Tapping a button moves the selection, redraws the list so the old row unchecks, and reports the
 * tapped item to the listener if one is set.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.TopBean;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collections;
import java.util.List;

public class TopRecyclerAdapter extends RecyclerView.Adapter {

    Context context;
    List<TopBean> items;
    public int selectedPosition = 2; // 默认选中的位置
    ViewClickListener listener;

    private final LayoutInflater inflater;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((TopHolder) viewHolder, i);
    }

    public TopRecyclerAdapter(Context context, List<TopBean> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        // The caller's own list is sorted in place, so positions refer to the sorted order and the
        // caller sees it too.
        Collections.sort(this.items);
        // With no row at the default position, the default selection falls back to the first row.
        if(this.items.size() <= selectedPosition) selectedPosition = 0;
    }


    public void setListener(ViewClickListener listener) {
        this.listener = listener;
    }

    public TopHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.top_item, viewGroup, false);
        return new TopHolder(view);
    }

    public void bindHolder(final TopHolder holder, final int position){
        final TopBean top = items.get(position);
        // Color and visibility are reset on each bind, so a recycled row carries nothing over from
        // earlier use.
        holder.tv_content.setTextColor(ContextCompat.getColor(context, R.color.black3));
        holder.rb_top.setVisibility(View.VISIBLE);

        StringBuilder name = new StringBuilder();
        // A null or empty position name leaves the row's text empty.
        if (!StringUtils2.isEmpty(top.positionName)) name.append(top.positionName);
        holder.tv_content.setText(name.toString());

        if (position == selectedPosition) {
            holder.rb_top.setChecked(true);
        } else {
            holder.rb_top.setChecked(false);
        }
        holder.rb_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                selectedPosition = position;
                holder.rb_top.setChecked(true);
                // The full redraw rebinds every visible row, which unchecks the button of the
                // previously selected row.
                notifyDataSetChanged();
                // Without a listener the selection still moves; only the report is skipped.
                if (listener != null)
                    listener.onClick(v, top);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.rb_top)
        RadioButton rb_top;

        public TopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
