package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.BaseListAdapter;

import java.util.List;

/**
 * A single-choice list of texts for the popup pickers. The marked row is drawn in red with a
 * check; -1 means nothing is marked yet.
 */
public class PopupWindowAdapter extends BaseListAdapter<String> {
    int selectedPosition = -1;

    public PopupWindowAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /** The marked text, or null while nothing is marked. */
    public String getSelectedItem() {
        return selectedPosition > -1 && selectedPosition < getCount() ? list.get(selectedPosition) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.pw_item, parent, false);
        ViewHolder holder = view.getTag() instanceof ViewHolder ? (ViewHolder) view.getTag() : new ViewHolder(view);
        view.setTag(holder);
        holder.tv_content.setText(list.get(position));
        boolean marked = selectedPosition == position;
        holder.tv_content.setTextColor(ContextCompat.getColor(context, marked ? R.color.red600 : R.color.black3));
        holder.iv_check.setVisibility(marked ? View.VISIBLE : View.GONE);
        return view;
    }

    /** The row views of pw_item. */
    public static class ViewHolder {
        public TextView tv_content;
        public ImageView iv_check;

        public ViewHolder(View itemView) {
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_check = itemView.findViewById(R.id.iv_check);
        }
    }
}
