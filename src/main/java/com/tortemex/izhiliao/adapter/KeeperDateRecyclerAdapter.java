/*
 * Lists DateBean entries, one row per bean, each showing a location name and its enabled times.
 * There is a single view type, so onCreateViewHolder and onBindViewHolder hand straight over to
 * the public createHolder and bindHolder. Rows are counted from, and bound to, the list given to
 * the constructor, which is read again on every bind.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.DateBean;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.UIUtils;

import java.util.List;

public  class KeeperDateRecyclerAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    Context context;
    List<DateBean> dates;
    ViewClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored, and every row inflates my_keeper_item.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createHolder is the only place holders are made.
        bindHolder((KeeperHolder) viewHolder, position);
    }

    public void setOnItemClickListener(ViewClickListener listener){
        this.itemClickListener = listener;
    }

    public KeeperDateRecyclerAdapter(Context context, List<DateBean> dates) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dates = dates;
    }

    public KeeperHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.my_keeper_item, viewGroup, false);
        return new KeeperHolder(view);
    }

    public void bindHolder(KeeperHolder holder, int position) {
        final DateBean bean = dates.get(position);
        holder.tv_title.setText(bean.locationName);
        if(!StringUtils2.isEmpty(bean.enableTimes)){
            // Each comma in the times becomes two spaces; for example, "9:00,14:00" becomes "9:00
            // 14:00". An empty value clears the text.
            holder.tv_date.setText(bean.enableTimes.replace(",","  "));
        } else {
            holder.tv_date.setText("");
        }

        // every divider after the first gets a right margin
        if(position>0){
            // Builds new RelativeLayout params copied from the current ones and sets only a 15dp
            // right margin, converted to pixels; the left, top and bottom margins become 0.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.view_divide.getLayoutParams());
            params.setMargins(0,0, UIUtils.dp2px(15),0);
            holder.view_divide.setLayoutParams(params);
        } else {
            // At position 0 the existing params are edited in place and only the right margin is
            // zeroed, undoing a margin that a recycled holder may carry from a later position. The
            // cast means the divider's parent must supply margin-capable params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.view_divide.getLayoutParams();
            params.rightMargin = 0;
            holder.view_divide.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
            return dates.size();
    }

    static class  KeeperHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.view_divide)
        View view_divide;

        public KeeperHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
