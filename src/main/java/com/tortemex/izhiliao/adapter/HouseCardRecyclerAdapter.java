/*
 * Lists house cards with either a total price or a monthly rent, and appends a load-more footer
 * after the last card. getItemCount and getItemViewType together place the footer at position
 * houses.size() when showFooter is set and the list is non-empty. onCreateViewHolder and
 * onBindViewHolder then pick the card or footer layout by that type. setLoadState changes the
 * footer's text and spinner, directly through the last bound footer holder and, for some states,
 * by asking for a rebind. Clicks on a card go to the listener given to setClickListener.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.List;

public class HouseCardRecyclerAdapter extends RecyclerView.Adapter {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * These are compile-time constants, so they can serve as switch case labels; they hold the
     * same values as TYPE_ITEM and TYPE_FOOTER.
     */
    final int itemType = 1;
    final int footerType = 2;
    private final LayoutInflater inflater;
    private Context context;
    private List<HouseBean.HouseListBean> houses;
    /**
     * 1 shows the total price and 2 the monthly rent; only the constructors assign it.
     */
    private int dealType;
    boolean showFooter;
    /**
     * Footer state: 0 is idle with the pull_loading text, 1 is loading with the spinner, 2 means
     * no more data.
     */
    private int loadState = 0;
    /**
     * The footer holder bound most recently, kept so setLoadState can change its views without
     * waiting for a rebind; it is null until the footer has been bound once.
     */
    private LoadMoreHolder loadMoreHolder;
    ViewClickListener clickListener;

    public HouseCardRecyclerAdapter(Context context, List<HouseBean.HouseListBean> houses, int dealType) {
        showFooter = true;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.houses = houses;
        this.dealType = dealType;
    }

    public HouseCardRecyclerAdapter(Context context, List<HouseBean.HouseListBean> houses, int dealType, boolean showFooter) {
        this.showFooter = true;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.houses = houses;
        this.dealType = dealType;
        this.showFooter = showFooter;
    }

    public void setClickListener(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 1 or 2; getItemViewType yields only those.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case itemType:
                View view = inflater.inflate(R.layout.housecard_item,parent, false);
                viewHolder = new HouseHolder(view);
                break;
            case footerType:
                View view2 = inflater.inflate(R.layout.more_load, parent, false);
                viewHolder = new LoadMoreHolder(view2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case itemType:
                HouseHolder houseHolder = (HouseHolder) holder;
                final HouseBean.HouseListBean house = houses.get(position);
                GlideHelper.loadWithPlaceholder(this.context,house.coverImgPath,houseHolder.iv_house,R.mipmap.bg_small);
                houseHolder.tv_title.setText(house.sourceTitle);//房源标题
                houseHolder.tv_lpname.setText(house.lpName);//楼盘名称
                // Joins the three counts with 室, 厅 and 卫, so counts of 3, 2 and 1 give 3室2厅1卫.
                houseHolder.tv_room.setText(house.bedroom + "室" + house.livingroom + "厅" + house.bathroom + "卫");
                if (!StringUtils2.isEmpty(house.buildArea)) {
                    //面积 保留整数
                    String buildArea = house.buildArea;
                    // indexOf finds the first dot, so "89.0" becomes "89" while "89.5" stays as it
                    // is.
                    if(buildArea.endsWith(".0")){
                        buildArea = buildArea.substring(0,buildArea.indexOf("."));
                    }
                    houseHolder.tv_area.setText(buildArea + "㎡");
                } else {
                    houseHolder.tv_area.setText("");
                }
                switch (dealType) {
                    case 1:
                        // The total price is shown in units of 万 (ten thousand), with a trailing
                        // .0 trimmed the same way as the area.
                        String totalPrice = house.totalPrice;
                        if(totalPrice.endsWith(".0")){
                            totalPrice = totalPrice.substring(0,totalPrice.indexOf("."));
                        }
                        houseHolder.tv_price.setText(totalPrice);
                        houseHolder.tv_unit.setText("万");//房源总价
                        break;
                    case 2:
                        // Rent is shown in 元 per month, with the same .0 trimming.
                        String rentPrice = house.rentPrice;
                        if(rentPrice.endsWith(".0")){
                            rentPrice = rentPrice.substring(0,rentPrice.indexOf("."));
                        }
                        houseHolder.tv_price.setText(rentPrice);
                        houseHolder.tv_unit.setText("元/月");//租金
                break;
                }
                // A new listener is set on each bind, so a recycled row reports the house at its
                // current position; clickListener is read at click time, so setting it later still
                // takes effect.
                houseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(clickListener != null){
                            clickListener.onClick(v,house);
                        }
                    }
                });
                break;
            case footerType:
                loadMoreHolder = (LoadMoreHolder) holder;
                // Made visible first, then each known state sets the final visibility; any other
                // loadState leaves the spinner showing.
                loadMoreHolder.footProgress.setVisibility(View.VISIBLE);
                switch (loadState) {
                    case 0:
                        loadMoreHolder.footText.setText(R.string.pull_loading);
                        loadMoreHolder.footProgress.setVisibility(View.GONE);
                        break;

                    case 1:
                        loadMoreHolder.footText.setText(R.string.loading);
                        loadMoreHolder.footProgress.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        loadMoreHolder.footText.setText(R.string.not_available_more);
                        loadMoreHolder.footProgress.setVisibility(View.GONE);
                        break;

                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // With 10 houses and showFooter set, the count is 11 and position 10 is the footer; an
        // empty list gets no footer.
        if( showFooter && houses.size() > 0){
             return houses.size() + 1;
        }else{
             return houses.size();
        }
    }

    // The position just past the last house is the load-more footer
    @Override
    public int getItemViewType(int position) {
        if (position == houses.size()) {
            return footerType;
        } else {
            return itemType;
        }
    }

    /**
     * Stores the state for later binds and, once a footer holder exists, updates its views at
     * once; states 0 and 1 also ask for the last position to be rebound, while state 2 only sets
     * the views.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // An empty list has no footer position, so there is nothing to refresh.
        if (getItemCount() > 0 && loadMoreHolder!= null) {
            switch (this.loadState) {
                case 0:
                    loadMoreHolder.footText.setText(R.string.pull_loading);
                    loadMoreHolder.footProgress.setVisibility(View.GONE);
                    notifyItemChanged(getItemCount() - 1);
                    break;

                case 1:
                    loadMoreHolder.footText.setText(R.string.loading);
                    loadMoreHolder.footProgress.setVisibility(View.VISIBLE);
                    notifyItemChanged(getItemCount() - 1);
                    break;

                case 2:
                    loadMoreHolder.footText.setText(R.string.not_available_more);
                    loadMoreHolder.footProgress.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through HouseHolder_ViewBinding,
     * which throws if housecard_item lacks any of them.
     */
    static class HouseHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_house)
        ImageView iv_house;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_lpname)
        TextView tv_lpname;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_unit)
        TextView tv_unit;

        public HouseHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Finds its text and progress views with findViewById rather than through ButterKnife.
     */
    class LoadMoreHolder extends RecyclerView.ViewHolder {
        private TextView footText;
        private ProgressBar footProgress;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            footText = (TextView) itemView.findViewById(R.id.foot_view_item_tv);
            footProgress = (ProgressBar) itemView.findViewById(R.id.pb_foot);
        }
    }
}
