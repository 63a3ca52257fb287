/*
 * Draws a step timeline from a label array and colors the first highlightCount steps red. Each
 * holder saves its layout's default point image, line backgrounds and text colors when built, so
 * later binds can restore steps past the highlight. The first step hides its left connector and
 * the last hides its right one. Tapping a step reports its position to the ViewPositionListener.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.listener.ViewPositionListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TimeLineRecyclerAdapter extends RecyclerView.Adapter{

    private String[] labels;

    private Context context;
    public TimeLineRecyclerAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
    }

    /**
     * The default of 1 highlights only the first step; 0 highlights none, and any value at or
     * above labels.length highlights all.
     */
    private int highlightCount = 1;
    public void setHighlightCount(int highlightCount) {
        this.highlightCount = highlightCount;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTimeLineHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTimeLineHolder((TimeLineHolder)holder, position);
    }

    public TimeLineHolder createTimeLineHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.timeline_item, parent, false);
        return new TimeLineHolder(view);
    }

    public void bindTimeLineHolder(TimeLineHolder holder, final int position){
        // With four labels and highlightCount 2, positions 0 and 1 get the red point, red lines
        // and red text, while 2 and 3 get the holder's saved defaults.
        if(position<highlightCount){
            holder.point.setImageResource(R.drawable.shape_corners_red_radius35);
            holder.lineLeft.setBackgroundResource(R.color.red600);
            holder.lineRight.setBackgroundResource(R.color.red600);
            holder.tv_show.setTextColor(ContextCompat.getColor(context, R.color.red600));
        }else{
            // Restoring the saved defaults undoes the red styling a reused holder may carry from
            // an earlier position.
            holder.point.setImageDrawable(holder.defaultPoint);
            holder.lineLeft.setBackground(holder.defaultLineLeft);
            holder.lineRight.setBackground(holder.defaultLineRight);
            holder.tv_show.setTextColor(holder.defaultTextColors);
        }

        // No connector reaches left of the first step or right of the last; with a single label
        // both are hidden.
        if(position==0){
            holder.lineLeft.setVisibility(View.INVISIBLE);
        }else{
            holder.lineLeft.setVisibility(View.VISIBLE);
        }

        if(position==labels.length-1){
            holder.lineRight.setVisibility(View.INVISIBLE);
        }else{
            holder.lineRight.setVisibility(View.VISIBLE);
        }

        holder.tv_show.setText(labels[position]);
        // The listener captures position at bind time, and notifyDataSetChanged rebinds it with
        // the current value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if(listener!=null){
                    listener.onViewPosition(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    class TimeLineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.point)
        ImageView point;
        @BindView(R.id.line_left)
        View lineLeft;
        @BindView(R.id.line_right)
        View lineRight;
        @BindView(R.id.tv_show)
        TextView tv_show;

        Drawable defaultPoint;
        Drawable defaultLineLeft;
        Drawable defaultLineRight;
        ColorStateList defaultTextColors;

        /**
         * The defaults are read right after ButterKnife.bind, because the view fields are null
         * before it and hold no red styling yet.
         */
        public TimeLineHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultPoint = point.getDrawable();
            defaultLineLeft = lineLeft.getBackground();
            defaultLineRight = lineRight.getBackground();
            defaultTextColors = tv_show.getTextColors();
        }
    }

    /**
     * Stays null until setListener is called; taps are then only tracked.
     */
    ViewPositionListener listener;
    public void setListener(ViewPositionListener listener) {
        this.listener = listener;
    }
}
