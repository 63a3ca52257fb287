/*
 * Draws a vertical track of strings, one per row, each with a dot and a connector line above and
 * below it. The first row hides its upper line and the last row hides its lower one, so lines join
 * only between rows. A row whose string is exactly 正在访问 shows it in orange with a red dot. Other
 * non-empty strings show as plain text with a gray dot.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.TextViewUtils;

import java.util.List;

public class TrackItemRecyclerAdapter extends RecyclerView.Adapter {

    Context context;
    List<String> items;
    private final LayoutInflater inflater;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        bindHolder((TrackHolder) holder, position);
    }

    public TrackItemRecyclerAdapter(Context context, List<String> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @NonNull
    public TrackHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.track_item_item, parent, false);
        return new TrackHolder(view);
    }

    public void bindHolder(@NonNull final TrackHolder holder, final int position) {

        String vo = items.get(position);

        // INVISIBLE hides the line but keeps its space in the layout, unlike GONE.
        if (position == 0)
            holder.view_up.setVisibility(View.INVISIBLE);
        else
            holder.view_up.setVisibility(View.VISIBLE);
        // With a single item, position 0 is both first and last, so both lines are hidden.
        if (items.size() - 1 == position)
            holder.view_down.setVisibility(View.INVISIBLE);
        else
            holder.view_down.setVisibility(View.VISIBLE);


        // A null or empty entry shows no text and a gray dot.
        if (!StringUtils2.isEmpty(vo)) {
            if ("正在访问".equals(vo)) {
                // The text is wrapped in a font tag and rendered as HTML to color it #FF6600.
                String str = "<font color=\"#FF6600\">" + vo + "</font>";
                TextViewUtils.setHtmlText(holder.tv_time, str);
                holder.iv_dot.setBackgroundResource(R.drawable.shape_solid_red_radius35);
            } else {
                holder.tv_time.setText(vo);
                holder.iv_dot.setBackgroundResource(R.drawable.shape_solid_gray6_radius35);
            }
        } else {
            // The text is cleared explicitly so a recycled row does not keep an earlier string.
            holder.tv_time.setText("");
            holder.iv_dot.setBackgroundResource(R.drawable.shape_solid_gray6_radius35);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TrackHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_up)
        View view_up;

        @BindView(R.id.iv_dot)
        ImageView iv_dot;

        @BindView(R.id.view_down)
        View view_down;

        @BindView(R.id.tv_time)
        TextView tv_time;

        public TrackHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
