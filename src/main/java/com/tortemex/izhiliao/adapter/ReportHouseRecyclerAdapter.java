package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortemex.izhiliao.bean.XfListBean;

import java.util.List;

/**
 * The projects a customer is reported to, one name a row. The list is the caller's own, so
 * projects it appends show after notifyDataSetChanged. A null entry (no project passed) shows as
 * an empty row and carries no id.
 */
public class ReportHouseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<XfListBean> houses;

    public ReportHouseRecyclerAdapter(Context context, List<XfListBean> houses) {
        this.inflater = LayoutInflater.from(context);
        this.houses = houses;
    }

    /** The projects' ids joined with commas, e.g. "12,15"; empty when there are none. */
    public String getIdsString() {
        StringBuilder ids = new StringBuilder();
        for (XfListBean house : houses) {
            if (house != null) {
                ids.append(ids.length() > 0 ? "," : "").append(house.id);
            }
        }
        return ids.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XfListBean house = houses.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(house == null ? "" : house.name);
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }
}
