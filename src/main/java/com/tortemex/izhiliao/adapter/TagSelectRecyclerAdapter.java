/*
 * Shows a fixed number of tag slots: the leading slots hold chosen TagBeans with a close icon, and
 * the rest show an add-tag placeholder. The slot count comes from maxCount, not from the list
 * size. getTags creates the list on first use, so binding works even when the adapter was built
 * with null. Tapping a close icon removes that tag from the shared list, redraws, and runs a
 * Router action keyed by the adapter's simple class name.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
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
import com.tortemex.izhiliao.bean.TagBean;
import com.tortemex.izhiliao.router.Router;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TagSelectRecyclerAdapter extends RecyclerView.Adapter{

    private List<TagBean> tags;

    /**
     * Creates an empty list on first use, so bindTagHolder and callers never see null even when a
     * constructor stored null.
     */
    public List<TagBean> getTags() {
        if(tags == null){
            tags = new ArrayList<>();
        }
        return tags;
    }

    /**
     * Stores the given list itself and redraws every slot.
     */
    public void setTags(List<TagBean> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    /** The chosen tags, the same live list as getTags(): TagFg adds to it, then calls refresh. */
    public List<TagBean> getSelectedTags() {
        return getTags();
    }

    /**
     * Needed after editing the list from getTags directly, since such edits do not redraw on their
     * own.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    LayoutInflater inflater;
    Context context;
    /**
     * Slot count reported by getItemCount: 3 by default, or the value passed to the three-argument
     * constructor.
     */
    int maxCount = 3;
    public TagSelectRecyclerAdapter(Context context, List<TagBean> tags) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.tags = tags;
    }

    public TagSelectRecyclerAdapter(Context context, List<TagBean> tags, int maxCount) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.tags = tags;
        this.maxCount = maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagHolder((TagHolder)holder, position);
    }

    public TagHolder createTagHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.text_select_tag, parent, false);
        return new TagHolder(view);
    }

    public void bindTagHolder(TagHolder holder, int position){
        // With maxCount 3 and two tags, positions 0 and 1 show tags and position 2 fails this test
        // and shows the placeholder; tags beyond maxCount are never shown.
        if(position<getTags().size()) {
            final TagBean tag = tags.get(position);
            holder.tv_tag.setText(tag.tagName);
            holder.iv_close.setVisibility(View.VISIBLE);
            holder.tv_tag.setTextColor(ContextCompat.getColor(context, R.color.red600));
            holder.itemView.setBackgroundResource(R.drawable.shape_stroke_red_radius35);
            holder.iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // The check stops a tap on a row that is no longer current from removing
                    // anything; remove drops the first equal element.
                    if(tags.contains(tag)){
                        tags.remove(tag);
                        notifyDataSetChanged();
                    }

                    // Runs on every close tap, even when nothing was removed, with the runtime
                    // class's simple name as the key.
                    Router.getInstance().runAction(TagSelectRecyclerAdapter.this.getClass().getSimpleName());
                }
            });
        }else {
            holder.tv_tag.setText("添加标签");
            holder.tv_tag.setTextColor(ContextCompat.getColor(context, R.color.gray9));
            holder.iv_close.setVisibility(View.GONE);
            // iv_close is hidden here, so a listener left on it from an earlier binding cannot be
            // tapped.
            holder.itemView.setBackgroundResource(R.drawable.shape_stroke_graye5_radius35);
        }

    }


    @Override
    public int getItemCount() {
        return maxCount;
    }

    public static class TagHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.iv_close)
        ImageView iv_close;

        public TagHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
