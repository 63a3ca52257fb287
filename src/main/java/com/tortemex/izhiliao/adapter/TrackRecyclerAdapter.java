/*
 * Shows a paged list of tracked listings. onCreateViewHolder inflates either a track_item row or
 * the more_load footer. onBindViewHolder fills a TrackHolder from the TrackBean at that position,
 * or hands the footer to the inherited bindFooter. Each row embeds its own vertical RecyclerView
 * of visit times, fed by a fresh TrackItemRecyclerAdapter. The view type for a position comes from
 * the inherited getItemViewType, and getItemCount supplies the extra footer slot.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.TrackBean;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.TextViewUtils;

import java.util.List;

public class TrackRecyclerAdapter extends LoadMoreAdapter {

    public TrackRecyclerAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                View view = inflater.inflate(R.layout.track_item, parent, false);
                holder = new TrackHolder(view);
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
                // The item list is raw, so each element is cast; an entry that is not a TrackBean
                // fails here with ClassCastException.
                final TrackBean bean = (TrackBean) items.get(position);
                TrackHolder holder = (TrackHolder) viewHolder;

                // houseType "1" and "2" pick one of two fixed labels. Any other value, including
                // null, blanks the label so a reused row shows nothing stale.
                if ("1".equals(bean.houseType)) {
                    holder.tv_type.setText("二手房");
                } else if ("2".equals(bean.houseType)) {
                    holder.tv_type.setText("租房");
                } else {
                    holder.tv_type.setText("");
                }
                if (!StringUtils2.isEmpty(bean.lpName)) {
                    holder.tv_name.setText(bean.lpName);
                } else {
                    holder.tv_name.setText("");
                }
                if (!StringUtils2.isEmpty(bean.roomNum)) {
                    holder.tv_room.setText(bean.roomNum);
                } else {
                    holder.tv_room.setText("");
                }
                if (!StringUtils2.isEmpty(bean.buildArea)) {
                    // Strips only a trailing ".0": "89.0" becomes "89", while "89.05" stays as is.
                    holder.tv_buildarea.setText(bean.buildArea.replaceAll("\\.0$", ""));
                }
                if (!StringUtils2.isEmpty(bean.price)) {
                    // Removes every ".0" not followed by another digit, wherever it sits: "120.0万"
                    // becomes "120万" and "1.0-2.0" becomes "1-2", but "120.05" is untouched.
                    holder.tv_price.setText(bean.price.replaceAll("\\.0(?!\\d)", ""));
                }
                if (bean.visitCount > 0) {
                    // The count is wrapped in a font tag so only the number is drawn in orange.
                    String text = "总访问<font color=\"#FF6600\">" + bean.visitCount + "</font>次";
                    TextViewUtils.setHtmlText(holder.tv_count, text);
                } else {
                    holder.tv_count.setText("");
                }
                if (bean.visitTimeList != null && bean.visitTimeList.size() > 0) {
                    // A new adapter and layout manager are built on every bind because the holder
                    // may be reused for a different bean.
                    TrackItemRecyclerAdapter adapter = new TrackItemRecyclerAdapter(context, bean.visitTimeList);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    holder.rv_recycler.setLayoutManager(manager);
                    holder.rv_recycler.setAdapter(adapter);
                } else {
                    // Detaching the adapter clears visit rows left over from the bean this holder
                    // showed before.
                    holder.rv_recycler.setAdapter(null);
                }
                break;
            case TYPE_FOOTER:
                // The holder is kept in the inherited footHolder field before bindFooter runs.
                footHolder = (FooterHolder) viewHolder;
                super.bindFooter(footHolder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list reports zero, so no footer appears. Otherwise one slot is added past the
        // last item, e.g. 10 beans give 11.
        return items.size() > 0 ? items.size() + 1 : items.size();
    }

    /**
     * Holds the views of one track_item row; ButterKnife.bind fills the annotated fields from the
     * view passed in.
     */
    static class TrackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_buildarea)
        TextView tv_buildarea;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_count)
        TextView tv_count;

        @BindView(R.id.rv_recycler)
        RecyclerView rv_recycler;

        public TrackHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
