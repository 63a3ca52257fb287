/*
 * Shows house listings in a list that is either collapsed or expanded, a choice fixed at
 * construction. Collapsed, it shows at most the first three listings, with no dividers. Expanded,
 * it shows all of them, forces each row to 55dp tall and shows the divider. Each row gives the
 * title, a room-count summary, the building area, and either a sale price or a rent price.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.UIUtils;

import java.util.List;

/**
 * 顶部房源展示RecyclerView
 */
public class TopHouseRecyclerAdapter extends RecyclerView.Adapter {

    Context context;
    List<HouseBean.HouseListBean> houses;
    boolean expanded;
    private final LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((HouseHolder) viewHolder, i);
    }

    public TopHouseRecyclerAdapter(Context context, List<HouseBean.HouseListBean> houses, boolean expanded) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.houses = houses;
        this.expanded = expanded;
    }

    public HouseHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.top_house_item,viewGroup, false);
        // The view was inflated against the parent, so it carries RecyclerView.LayoutParams and
        // the cast holds. Setting the params back applies the new height.
        if(expanded){
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // 这里调整高度为55dp。
            // 注意一点 ：这里要调整的是当前view的LayoutParams
            layoutParams.height = UIUtils.dp2px(55);
            view.setLayoutParams(layoutParams);
        }
        return new HouseHolder(view);
    }

    public void bindHolder(HouseHolder holder, int i){

        HouseBean.HouseListBean houseListBean = houses.get(i);
        holder.tv_name.setText(houseListBean.sourceTitle);

        // For example, bedroom 3, livingroom 2 and bathroom 1 give "3室2厅1卫".
        holder.tv_room.setText(houseListBean.bedroom + "室" + houseListBean.livingroom + "厅" + houseListBean.bathroom + "卫");

        holder.tv_area.setText(houseListBean.buildArea + "㎡");

        // An empty type shows the total price in 万; any other type shows the monthly rent in 元/月.
        if(StringUtils2.isEmpty(houseListBean.type))
            holder.tv_price.setText(houseListBean.totalPrice + "万");
        else
            holder.tv_price.setText(houseListBean.rentPrice + "元/月");
        // Visibility is set in both branches so a recycled holder never keeps an old state.
        if(expanded)
            holder.divide.setVisibility(View.VISIBLE);
        else
            holder.divide.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        if(expanded) return houses.size();
        // Collapsed, the count is capped at three: five listings give 3, two give 2.
        return houses.size() > 3 ? 3 : houses.size();
    }

    static class HouseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.divide)
        View divide;

        public HouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
