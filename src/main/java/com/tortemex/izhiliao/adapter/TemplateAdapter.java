/*
 * Lists TemplateBean titles in an adapter-view list and marks at most one row as selected. getView
 * reuses row views through convertView, keeping the holder in the view's tag. Only the row at
 * selectedPosition gets the red600 title and the visible mark icon.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.BaseListAdapter;
import com.tortemex.izhiliao.bean.TemplateBean;

import java.util.List;

public class TemplateAdapter extends BaseListAdapter<TemplateBean> {

    public TemplateAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * -1 matches no position, so no row is marked until setSelectedPosition is called.
     */
    int selectedPosition = -1;
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TemplateHolder holder;

        // A new row view is inflated and its holder stored in its tag; a reused view gets that
        // holder back instead of looking up views again.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.template_item, parent, false);
            holder = new TemplateHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (TemplateHolder)convertView.getTag();
        }

        String content = list.get(position).title;
        holder.tv_content.setText(content);

        // Both branches set color and visibility, because a reused view may still show the other
        // state.
        if(selectedPosition == position){
            holder.tv_content.setTextColor(ContextCompat.getColor(context, R.color.red600));
            holder.iv_mark.setVisibility(View.VISIBLE);
        }else {
            holder.tv_content.setTextColor(ContextCompat.getColor(context, R.color.black3));
            holder.iv_mark.setVisibility(View.GONE);
        }

        return convertView;
    }


    static class TemplateHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_mark)
        ImageView iv_mark;

        public TemplateHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
