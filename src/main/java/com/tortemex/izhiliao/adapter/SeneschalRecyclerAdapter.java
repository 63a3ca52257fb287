/*
 * Shows beans as single-choice rows. Each row is a text and a radio button, and exactly one row is
 * marked, the one at selectedPosition. onCreateViewHolder and onBindViewHolder delegate to the
 * public createHolder and bindHolder. Binding builds the row text from the bean's name and count,
 * checks the radio button when the row index equals selectedPosition, and attaches a click
 * handler. The handler moves selectedPosition, rebinds every row so the old choice is unchecked,
 * and then passes the clicked view and bean to the listener.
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
import com.tortemex.izhiliao.bean.SeneschalBean;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.List;

public class SeneschalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SeneschalBean> items;

    Context context;
    /**
     * May be null; a tap then still moves the selection but notifies no one.
     */
    ViewClickListener topItemSelectListener;

    public void setTopItemSelectListener(ViewClickListener topItemSelectListener) {
        this.topItemSelectListener = topItemSelectListener;
    }

    /**
     * Starts at 0, so the first row shows as chosen before any tap. Code that writes this field
     * directly must also refresh the adapter for the change to appear.
     */
    public int selectedPosition = 0;

    private final LayoutInflater inflater;

    public SeneschalRecyclerAdapter(Context context, List<SeneschalBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SeneschalHolder) holder, position);
    }

    public SeneschalHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.top_item, parent, false);
        return new SeneschalHolder(itemView);
    }


    public void bindHolder(final SeneschalHolder holder, final int position) {
        final SeneschalBean bean = items.get(position);
        // Colour and visibility are reset on every bind so that a recycled row never keeps state
        // from its previous bean.
        holder.tv_content.setTextColor(ContextCompat.getColor(context, R.color.black3));
        holder.rb_top.setVisibility(View.VISIBLE);

        // For example, name "A" and count "12" give "A  12套房源". A count alone gives "  12套房源" with
        // two leading spaces. Both empty give an empty text.
        StringBuilder top = new StringBuilder();
        if (!StringUtils2.isEmpty(bean.name)) {
            top.append(bean.name);
        }
        if (!StringUtils2.isEmpty(bean.count)) {
            top.append("  " + bean.count + "套房源");
        }
        if (!StringUtils2.isEmpty(top.toString())) {
            holder.tv_content.setText(top.toString());

        } else {
            holder.tv_content.setText("");
        }

        // This both sets and clears the check, since a recycled view may arrive checked.
        if (position == selectedPosition) {
            holder.rb_top.setChecked(true);
        } else {
            holder.rb_top.setChecked(false);
        }

        holder.rb_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row index captured at bind time becomes the new choice.
                selectedPosition = position;
                // The check appears at once, before the full refresh rebinds the rows.
                holder.rb_top.setChecked(true);
                // Rebinding every row unchecks the row that was chosen before, because each row
                // compares its own index with selectedPosition.
                notifyDataSetChanged();
                if (topItemSelectListener != null) {
                    topItemSelectListener.onClick(view, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SeneschalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.rb_top)
        RadioButton rb_top;

        public SeneschalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
