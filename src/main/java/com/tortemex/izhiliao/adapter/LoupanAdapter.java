/*
 * Backs a single-choice list of LoupanBean names, marking at most one row as selected.
 * selectedPosition holds the chosen index, with -1 meaning none. setSelectedPosition redraws every
 * row, and getSelectedItem maps the index back to its bean. getView reuses a row view with its
 * holder stored in the view tag, and styles each row by comparing its position with
 * selectedPosition.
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
import com.tortemex.izhiliao.bean.LoupanBean;

import java.util.List;

public class LoupanAdapter extends BaseListAdapter<LoupanBean> {
    int selectedPosition = -1;
    public LoupanAdapter(Context context, List<LoupanBean> list) {
        super(context, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public LoupanBean getSelectedItem() {
        // Any index from 0 up returns that bean, so the caller must keep selectedPosition within
        // the list. The list, inflater and context used here come from BaseListAdapter.
        if (selectedPosition > -1) {
            return list.get(selectedPosition);
        } else {
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Rows use the pw_item layout with the holder type from PopupWindowAdapter, which supplies
        // the same tv_content and iv_check fields.
        PopupWindowAdapter.ViewHolder holder;
        if (convertView == null) {
            view = mInflater.inflate(R.layout.pw_item, parent, false);
            holder = new PopupWindowAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PopupWindowAdapter.ViewHolder) view.getTag();
        }
        LoupanBean bean = list.get(position);
        holder.tv_content.setText(bean.name);
        // Both branches set the text color and the icon visibility, so a reused view never keeps a
        // previous row's selection look.
        if (selectedPosition == position) {
            holder.tv_content.setTextColor(ContextCompat.getColor(context, R.color.red600));
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.tv_content.setTextColor(ContextCompat.getColor(context, R.color.black3));
            holder.iv_check.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
