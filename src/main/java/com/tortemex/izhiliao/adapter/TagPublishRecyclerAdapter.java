/*
 * Shows a list of TagBean names as tappable chips and highlights those found in a separate
 * selected list. The shown list is fixed by the constructor, while the selected list can be
 * replaced or appended, and each change redraws every row. Rows are inflated from text_publish_tag
 * into TagDetailRecyclerAdapter.TagHolder, and a tap hands the row's TagBean to the listener from
 * setListener.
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
import com.tortemex.izhiliao.bean.TagBean;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TagPublishRecyclerAdapter extends RecyclerView.Adapter{

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<TagBean> tags;
    LayoutInflater inflater;
    Context context;
    public TagPublishRecyclerAdapter(Context context, List<TagBean> tags) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.tags = tags;
    }

    /**
     * Starts empty; setSelectedTags stores the caller's list itself, so later outside edits to it
     * appear only after a redraw.
     */
    private List<TagBean> selectedTags = new ArrayList<>();

    public List<TagBean> getSelectedTags() {
        return selectedTags;
    }

    public void setSelectedTags(List<TagBean> selectedTags) {
        this.selectedTags = selectedTags;
        notifyDataSetChanged();
    }

    /**
     * No duplicate check: adding the same tag twice keeps two entries, and the row is still
     * highlighted.
     */
    public void addSelectedTag(TagBean tagBean){
        selectedTags.add(tagBean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches the holder type that createTagHolder returns.
        bindTagHolder((TagDetailRecyclerAdapter.TagHolder)holder, position);
    }

    public TagDetailRecyclerAdapter.TagHolder createTagHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.text_publish_tag, parent, false);
        return new TagDetailRecyclerAdapter.TagHolder(view);
    }

    public void bindTagHolder(final TagDetailRecyclerAdapter.TagHolder holder, int position){
        final TagBean tag = tags.get(position);
        holder.tv_tag.setText(tag.tagName);
        // contains matches by TagBean equality, and the size test lets an empty selection skip the
        // search.
        if(selectedTags.size()>0 && selectedTags.contains(tag)){
            holder.tv_tag.setTextColor(ContextCompat.getColor(context, R.color.red600));
            holder.tv_tag.setBackgroundResource(R.drawable.shape_solid_red_radius4);
            // An alpha of 26 out of 255 leaves the red background about 10% opaque.
            holder.tv_tag.getBackground().setAlpha(26);
        }else{
            holder.tv_tag.setTextColor(ContextCompat.getColor(context, R.color.black3));
            holder.tv_tag.setBackgroundResource(R.drawable.shape_stroke_graye5_radius6);
            holder.tv_tag.setTextColor(ContextCompat.getColor(context, R.color.black3));
        }

        // A new listener on each bind captures this position's tag, so a reused row reports the
        // tag it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // With no listener set, a tap is only tracked.
                if(listener!=null){
                    listener.onClick(view, tag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags!=null ? tags.size() : 0;
    }


    /**
     * Set through setListener; it stays null until then.
     */
    ViewClickListener listener;
    public void setListener(ViewClickListener listener){
        this.listener = listener;
    }

    public static class TagHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public TagHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
