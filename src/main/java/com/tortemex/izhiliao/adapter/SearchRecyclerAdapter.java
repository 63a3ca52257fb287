/*
 * Shows a list of id/name beans as text rows and reports taps on them. Each row is inflated from
 * the search item layout into a holder whose text view ButterKnife fills. Binding a row writes the
 * bean's name and attaches a click handler that passes the row's position and bean to the listener
 * set through setItemClickListener. The adapter keeps the caller's list reference, so the row
 * count and the rows shown follow whatever that list holds when the view asks.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.IdNameBean;
import com.tortemex.izhiliao.listener.IndexedResultListener;

import java.util.List;

public class SearchRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<IdNameBean> items;

    Context context;
    /**
     * May stay null; taps are then ignored.
     */
    IndexedResultListener itemClickListener;

    public void setItemClickListener(IndexedResultListener listener) {
        this.itemClickListener = listener;
    }

    private final LayoutInflater inflater;

    public SearchRecyclerAdapter(Context context, List<IdNameBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.search_item, parent, false);
        return new SearchHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchHolder searchHolder = (SearchHolder) holder;
        IdNameBean bean = items.get(position);
        searchHolder.tv_value.setText(bean.name);
        // A fresh handler is attached on every bind, so a recycled row view reports the position
        // and bean it was bound to most recently.
        searchHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so a listener set after the rows were
                // bound still receives taps.
                if (itemClickListener != null)
                    itemClickListener.onResult(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SearchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        TextView tv_value;

        public SearchHolder(View itemView) {
            super(itemView);
            // This must run before onBindViewHolder touches tv_value, which is null until then.
            ButterKnife.bind(this, itemView);
        }

    }

}
