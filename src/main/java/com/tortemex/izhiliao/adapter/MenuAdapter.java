/*
 * Shows TitleValue titles in a list and marks one as selected by text colour. setSelectedPosition
 * stores an index and redraws every row. getView colours the row at that index red600 and all
 * other rows black3. getSelectedItem returns the entry at that same index.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.TitleValue;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private Context context;
    private List<TitleValue> titles;
    /**
     * Starts at 0, so the first title counts as selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;//选中的位置

    public MenuAdapter(Context context, List<TitleValue> titles) {
        this.context = context;
        this.titles = titles;
    }

    public void setSelectedPosition(int position) {
        // There is no range check. With an index outside the list, or with an empty list,
        // getSelectedItem throws IndexOutOfBoundsException, while getView simply colours no row
        // red.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public TitleValue getSelectedItem() {
        return titles.get(selectedPosition);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // stored as the view's tag. A reused row gets its holder back from the tag without any new
        // view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.house_menu_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textname.setText(titles.get(position).title);

        // Both branches set a colour because a reused row may have been the selected one before.
        if (position == selectedPosition) {
            holder.textname.setTextColor(context.getResources().getColor(R.color.red600));
        } else {
            holder.textname.setTextColor(context.getResources().getColor(R.color.black3));
        }
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.textname)
        TextView textname;
        @BindView(R.id.iv_mark)
        ImageView iv_mark;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
