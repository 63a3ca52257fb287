/*
 * A list adapter that shows Baidu map points of interest, one row per PoiInfo, and tracks one
 * selected index. Callers swap data and selection through setNewList or setSelectId, and both
 * redraw the list. getCurrentPoiInfo reads back the entry at that index. Each row shows the
 * address, or city followed by name, and the selected row is red with a check icon.
 */
package com.hyphenate.easeui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.search.core.PoiInfo;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.StringUtils;

import java.util.List;

public class AroundPoiAdapter extends BaseAdapter {

    private Context mContext;
    private List<PoiInfo> mkPoiInfoList;
    /**
     * Index into mkPoiInfoList, starting at 0 so the first entry is selected by default; callers
     * must keep it within the list's range, since getCurrentPoiInfo indexes with it directly.
     */
    private int selected = 0;

    public AroundPoiAdapter(Context mContext, List<PoiInfo> mkPoiInfoList) {
        this.mContext = mContext;
        this.mkPoiInfoList = mkPoiInfoList;
    }

    public void setSelectId(int id){
        selected = id;
        notifyDataSetChanged();
    }

    public PoiInfo getCurrentPoiInfo(){
        // Returns null for a null or empty list; otherwise the entry at the selected index.
        if(mkPoiInfoList != null && mkPoiInfoList.size() > 0) {
            return mkPoiInfoList.get(selected);
        }
        return null;
    }

    @Override
    public int getCount() {
        return mkPoiInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mkPoiInfoList != null) {
            return mkPoiInfoList.get(position);
        } else {
            return null;
        }
    }

    /**
     * 更换列表
     *
     * @param list
     */
    public void setNewList(List<PoiInfo> list,int select) {
        mkPoiInfoList = list;
        selected = select;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids follow list order rather than the POI.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder = null;
        if (convertView == null) {
            holder = new RecordHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mapview_location_lv_item, null);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            // The holder is kept in the tag so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }
        PoiInfo info = mkPoiInfoList.get(position);
        String address = info.address;
        String city = info.city;
        String name = info.name;
        if(!StringUtils.isNullOrEmpty(address)) {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.tv_content.setText(address);
        }else if(!StringUtils.isNullOrEmpty(city) && !StringUtils.isNullOrEmpty(name)){
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.tv_content.setText(city+name);
        }else {
            // Clearing the text keeps a recycled row from showing a previous entry's address.
            holder.tv_content.setText("");
        }
        // This runs after the text branches, so it has the final say on the check icon: only the
        // row equal to selected shows it.
        if(selected == position){
            holder.tv_content.setTextColor(ContextCompat.getColor(mContext,R.color.red600));
            holder.iv_check.setVisibility(View.VISIBLE);
        }else {
            holder.tv_content.setTextColor(ContextCompat.getColor(mContext,R.color.black3));
            holder.iv_check.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class RecordHolder {
        public TextView tv_content;
        public ImageView iv_check;
        public RelativeLayout rl_item;
    }
}
