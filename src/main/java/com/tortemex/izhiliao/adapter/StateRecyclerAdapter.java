/*
 * Shows a list of strings as tappable text rows and highlights the row at selectedPosition in red,
 * with every other row in the normal text colour. A tap only reports the position and string to
 * the listener and does not move the highlight. To move it, the caller calls setSelectedPosition,
 * which repaints all rows. onCreateViewHolder and onBindViewHolder delegate to the public
 * createHolder and bindHolder.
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

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.listener.IndexedResultListener;

import java.util.List;

public class StateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> items;
    Context context;
    IndexedResultListener itemClickListener;
    /**
     * Defaults to 0, so the first row is red until a caller sets another index. An index outside
     * the list highlights no row.
     */
    int selectedPosition;

    /**
     * The refresh is needed because only bound rows compare themselves with this field. Without
     * it, the old red row would stay red.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    LayoutInflater inflater;
    public StateRecyclerAdapter(Context context, List<String> items) {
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
        bindHolder((StateHolder) holder, position);
    }

    public StateHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.text_state, parent, false);
        return new StateHolder(itemView);
    }


    public void bindHolder(StateHolder holder, final int position) {
        final String bean = items.get(position);
        holder.tv_tag.setText(bean);
        // Both branches set a colour, so a recycled view never keeps the red from another row.
        if (position == selectedPosition) {
            holder.tv_tag.setTextColor(ContextCompat.getColor(context, R.color.red600));
        } else {
            holder.tv_tag.setTextColor(ContextCompat.getColor(context, R.color.black3));
        }
        // The handler is attached to the text view, not the whole row, so only taps on the text
        // are reported.
        holder.tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when no listener is set.
                if (itemClickListener != null)
                    itemClickListener.onResult(position, bean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class StateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public StateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    public void setItemClickListener(IndexedResultListener listener) {
        this.itemClickListener = listener;
    }
}
