/*
 * Shows a list of strings as a vertical timeline. Each row's text is the string at its position,
 * and its marker drawable depends on that position. The adapter keeps the caller's list and
 * context as given. Rows are inflated from one layout, and the holder binds their views through
 * ButterKnife.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.utils.DrawableUtils;

import java.util.List;

/**
 * 时间轴显示
 */
public class TimelineRecycler extends RecyclerView.Adapter {

    Context context;
    /**
     * The caller's list is held, not copied, so later changes to it show only after the adapter is
     * notified.
     */
    List<String> items;

    private final LayoutInflater inflater;


    public TimelineRecycler(Context context, List<String> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_timeline, parent, false);
        return new TimelineHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        String vo = items.get(position);
        TimelineHolder holder = (TimelineHolder) viewHolder;
        holder.tv_value.setText(vo);

        // The marker depends only on position. Row 0 gets a gray-tinted inactive marker and row 1
        // a primary-tinted active marker. Every later row gets the plain marker, with the primary
        // color passed as a separate argument.
        if (position == 0) {
            holder.time_marker.setMarker(DrawableUtils.getTintedDrawable(context, R.drawable.ic_marker_inactive, android.R.color.darker_gray));
        } else if (1 == position) {
            holder.time_marker.setMarker(DrawableUtils.getTintedDrawable(context, R.drawable.ic_marker_active, R.color.colorPrimary));
        } else {
            holder.time_marker.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker), ContextCompat.getColor(context, R.color.colorPrimary));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TimelineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_marker)
        TimelineView time_marker;
        @BindView(R.id.tv_value)
        TextView tv_value;

        TimelineHolder(View view) {
            super(view);
            // Fills time_marker and tv_value from the row view; a required id that is missing
            // throws here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
