/*
 * Binds the reply list to em_reply_item rows and turns taps into listener calls carrying the row's
 * position: the content view reports onItemClick, the delete view onDeleteClick. The adapter holds
 * the caller's list itself, so after the caller changes it, notifyDataSetChanged must run before
 * the rows match. With no listener set, taps do nothing.
 */
package com.tortemex.izhiliao.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.ImReplyBean;

import java.util.List;

/**
 * The fast replies, one row each: its content (tap to edit) and a delete button.
 */
public class ReplyAdapter extends BaseAdapter {
    public interface ReplyItemListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    private final Context context;
    private final List<ImReplyBean> replies;
    private ReplyItemListener itemListener;

    public ReplyAdapter(Context context, List<ImReplyBean> replies) {
        this.context = context;
        this.replies = replies;
    }

    public void setItemListener(ReplyItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public ImReplyBean getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an earlier reply is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old listeners until both are set again below, which is why they
        // are rebound on every call to carry this position.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.em_reply_item, parent, false);
        TextView content = row.findViewById(R.id.tv_reply_content);
        content.setText(getItem(position).content);
        content.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after the rows were bound still
            // applies.
            if (itemListener != null) {
                itemListener.onItemClick(position);
            }
        });
        row.findViewById(R.id.tv_reply_delete).setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onDeleteClick(position);
            }
        });
        return row;
    }
}
