/*
 * Shows AreaBean names in a list and highlights at most one row in red600 with its image visible.
 * selectedPosition decides which row is highlighted, and sizeMode decides the text size. Rows
 * reuse convertView and keep an AreaHolder in the view's tag.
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
import com.tortemex.izhiliao.bean.AreaBean;

import java.util.List;

public class AreaAdapter extends BaseListAdapter<AreaBean> {

    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    int selectedPosition = -1;
    /**
     * 1 gives 17sp labels; any other value gives 14sp.
     */
    int sizeMode;

    public AreaAdapter(Context context, List<AreaBean> list, int sizeMode) {
        super(context, list);
        this.sizeMode = sizeMode;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row so that both the old and the new selection repaint.
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaHolder areaHolder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.area_item, parent, false);
            areaHolder = new AreaHolder(convertView);
            convertView.setTag(areaHolder);
        } else {
            // A recycled row carries the holder that was set as its tag when it was inflated.
            areaHolder = (AreaHolder) convertView.getTag();
        }

        String areaName = list.get(position).name;
        areaHolder.tv_area.setText(areaName);

        if (1 == sizeMode) {
            areaHolder.tv_area.setTextSize(17);
        } else {
            areaHolder.tv_area.setTextSize(14);
        }

        // Both branches set color and visibility, so a recycled row never keeps the highlight of
        // the position it showed before.
        if (selectedPosition == position) {
            areaHolder.tv_area.setTextColor(ContextCompat.getColor(context, R.color.red600));
            areaHolder.iv_checked.setVisibility(View.VISIBLE);
        } else {
            areaHolder.tv_area.setTextColor(ContextCompat.getColor(context, R.color.black3));
            areaHolder.iv_checked.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class AreaHolder {
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.iv_checked)
        ImageView iv_checked;

        public AreaHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
