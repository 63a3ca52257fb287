/*
 * Shows tags as chips that can be toggled on and off, up to a maximum number of picks, and can
 * keep an optional external select-all checkbox in step. Taps on a row add the tag to or remove it
 * from the selected list. When adding goes past maxSelection, the oldest pick is dropped. Every
 * change refreshes all rows, so each chip's red or grey style is rebuilt from that list. The list
 * can also be replaced through setSelected or filled and emptied through selectAll. Any change
 * that leaves every item selected ticks the select-all box, and any deselection unticks it.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

public class TagDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Defaults to 3 when the two-argument constructor is used.
     */
    int maxSelection = 3; // 最多选几个
    /**
     * Kept in the order the tags were picked. That order decides which tag is dropped when the cap
     * is passed.
     */
    private List<TagBean> selected = new ArrayList<>();// 选中集合

    List<TagBean> items;
    Context context;
    /**
     * May be null. The adapter then skips all box updates.
     */
    CheckBox selectAllBox;

    LayoutInflater inflater;

    public TagDetailRecyclerAdapter(Context context, List<TagBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }
    public TagDetailRecyclerAdapter(Context context, List<TagBean> items, int maxSelection) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.maxSelection = maxSelection;
    }
    public TagDetailRecyclerAdapter(Context context, List<TagBean> items,int maxSelection, CheckBox selectAllBox) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.maxSelection = maxSelection;
        this.selectAllBox = selectAllBox;
    }

    /**
     * Returns the live list, so changes the caller makes show up on the next refresh.
     */
    public List<TagBean> getSelected() {
        return selected;
    }
    /**
     * The given list becomes the adapter's own working list and is changed by later taps. It is
     * not checked against maxSelection.
     */
    public void setSelected(List<TagBean> selected) {
        this.selected = selected;
        notifyDataSetChanged();
        // The box is only ever ticked here, never unticked. Here setChecked(!isChecked) amounts to
        // setChecked(true), because this line runs only while the box is unchecked.
        if (selectAllBox != null && selected.size() == items.size() && !selectAllBox.isChecked()) {    //全选
            selectAllBox.setChecked(!selectAllBox.isChecked());
        }
    }

    /**
     * Select-all ignores maxSelection, so every item can be selected at once.
     */
    public void selectAll(boolean checked) {
        if (checked) {
            // Checking builds a fresh list holding every item. Unchecking empties whichever list
            // is current, in place.
            selected = new ArrayList<>();
            selected.addAll(items);
        } else {
            selected.clear();
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TagHolder) holder, position);
    }

    public TagHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.text_detail_tag, parent, false);
        return new TagHolder(itemView);
    }


    public void bindHolder(TagHolder holder, int position) {
        final TagBean bean = items.get(position);
        holder.tv_tag.setText(bean.tagName);
        // Membership uses the tag bean's equals. Both branches set the background and text colour,
        // so a recycled chip shows only its own state.
        if (selected.size() > 0 && selected.contains(bean)) {
            holder.tv_tag.setBackgroundResource(R.drawable.shape_stroke_red_radius35);
            holder.tv_tag.setTextColor(ContextCompat.getColor(context, R.color.red600));
        } else {
            holder.tv_tag.setBackgroundResource(R.drawable.shape_stroke_graye5_radius35);
            holder.tv_tag.setTextColor(ContextCompat.getColor(context, R.color.black3));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on a selected tag deselects it. The select-all box is then unticked, since
                // at least one item is no longer selected.
                if (selected.contains(bean)) {
                    selected.remove(bean);
                    notifyDataSetChanged();
                    if (selectAllBox != null && selectAllBox.isChecked()) {    //全选
                        selectAllBox.setChecked(!selectAllBox.isChecked());
                    }
                } else {   //如果开启，数量加1
                    selected.add(bean);
                    // For example, with a cap of 3 and picks [A, B, C], tapping D gives [A, B, C,
                    // D]. Its size of 4 exceeds 3, so A, the oldest pick, is removed, leaving [B,
                    // C, D].
                    if (selected.size() > maxSelection) {
                        selected.remove(0);
                    }
                    notifyDataSetChanged();
                    // Ticks the box only when the tap completes the full set, which is possible
                    // only when the item count is within the cap.
                    if (selectAllBox != null && selected.size() == items.size() && !selectAllBox.isChecked()) {    //全选
                        selectAllBox.setChecked(!selectAllBox.isChecked());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public TagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
