/*
 * Drives a RecyclerView that lists houses for replacement, with an optional header row of
 * selectable dates and a footer row that shows loading progress. Row positions map onto the lists
 * like this: position 0 is the header when dates is non-empty, the last position is the footer,
 * and every other position is a house. Binding the header creates or reuses a
 * TopDateRecyclerAdapter whose checked flags are read later, when a house's replace button is
 * clicked. That click turns the checked dates into one comma-separated string and passes it,
 * together with the house, to the OnReplaceListener. setLoadState and the footer binding both read
 * loadState, so the footer's text follows the latest state given.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HouseReplaceRecyclerAdapter extends RecyclerView.Adapter{

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HOUSE = 1;
    public static final int TYPE_FOOTER = 2;

    private LayoutInflater inflater;
    private Context context;
    private TopDateRecyclerAdapter dateAdapter;
    private List<String> dates;
    private List<HouseBean.HouseListBean> houses;
    private String tradeType;
    private boolean editMode = false;
    private CheckBox checkAll;
    private GridLayoutManager layoutManager;
    /**
     * Static, so a value set through setSelectAll on one adapter is shared by every instance.
     */
    private static boolean selectAll;

    /**
     * These values must stay equal to TYPE_HEADER, TYPE_HOUSE and TYPE_FOOTER: getItemViewType
     * returns these, while onCreateViewHolder and onBindViewHolder switch on the TYPE_ constants.
     */
    final int typeHeader = 0;
    final int typeHouse = 1;
    final int typeFooter = 2;
    /**
     * 0 means pull to load, 1 means loading and 2 means no more data; the footer text and spinner
     * are set from it.
     */
    private int loadState = 0;// 预载状态

    /**
     * The holders most recently bound as header and footer, kept so later calls can reach their
     * views without a rebind.
     */
    private HeaderHolder headerHolder;
    private FooterHolder footerHolder;

    public HouseReplaceRecyclerAdapter(Context context, List<HouseBean.HouseListBean> houses, List<String> dates, String tradeType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.houses = houses;
        this.dates = dates;
        this.tradeType = tradeType;
    }

    public List<HouseBean.HouseListBean> getHouses(){
        return houses;
    }

    public void setSelectAll(boolean selectAll){
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    /**
     * Stores the mode and the select-all box, then rebinds every row.
     */
    public void setEditMode(boolean editMode, CheckBox checkAll) {
        this.editMode = editMode;
        this.checkAll = checkAll;
        notifyDataSetChanged();
    }

    public interface OnReplaceListener{
        public void onReplaceClick(Object o, String days);
    }

    OnReplaceListener listener;

    public void setOnReplaceListener(OnReplaceListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty house list gives zero rows, with no header and no footer. Otherwise the count
        // is houses plus one footer, plus one header if there are dates; for example, 5 houses and
        // 3 dates give 7 rows: header 0, houses 1 to 5, footer 6.
        if(houses.size() > 0){
            if(dates.size() > 0){
                return houses.size() + 2;
            }else{
                return houses.size() + 1;
            }
        }else{
            return houses.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so position 0 is the header whenever dates exist, and the
        // last position is the footer in every other case.
        if(dates.size() > 0 && position == 0){
            return typeHeader;
        }else{
            if (position == getItemCount()-1){
                return typeFooter;
            }else{
                return typeHouse;
            }
        }
    }

    /**
     * 改变状态，分别对应3个状态
     * @param loadState
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Changes views only when rows exist and a footer has already been bound; otherwise only
        // loadState is stored, and the next footer bind applies it.
        if (getItemCount() > 0 && footerHolder != null) {
            switch (this.loadState){
                case 0:
                    footerHolder.loadingText.setText(R.string.pull_loading);
                    // Notifying the last row rebinds the footer, so the footer bind sets the
                    // progress bar from loadState.
                    notifyItemChanged(getItemCount() - 1);
                    break;
                case 1:
                    footerHolder.loadingText.setText(R.string.loading);
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    notifyItemChanged(getItemCount() - 1);
                    break;
                case 2:
                    footerHolder.loadingText.setText(R.string.not_available_more);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Non-static, unlike the other holders, and finds its two views with findViewById instead of
     * ButterKnife.
     */
    class FooterHolder extends RecyclerView.ViewHolder {

        private TextView loadingText;
        private ProgressBar progressBar;

        public FooterHolder(View view) {
            super(view);
            loadingText = (TextView) view.findViewById(R.id.foot_view_item_tv);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_foot);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // A viewType other than the three constants leaves viewHolder null, and that null is
        // returned.
        switch (viewType){
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.top_replace, parent, false);
                viewHolder = new HeaderHolder(view);
                break;
            case TYPE_HOUSE:
                view = inflater.inflate(R.layout.house_item, parent, false);
                viewHolder = new HouseHolder(view);
                break;
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.more_load, parent, false);
                viewHolder = new FooterHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case TYPE_HEADER:
                // A header holder gets a date adapter on its first bind, tied to its select-all box
                // and keeping the dates checked so far. Later binds of it reuse dateAdapter, whose
                // checked flags are read when a replace button is clicked.
                headerHolder = (HeaderHolder) holder;
                if(dateAdapter == null || headerHolder.rv_date.getAdapter() != dateAdapter){
                    boolean[] checked = dateAdapter == null ? null : dateAdapter.checked;
                    dateAdapter = new TopDateRecyclerAdapter(context, dates, headerHolder.cb_all);
                    if(checked != null){
                        dateAdapter.checked = checked;
                    }
                    // Four dates to a grid row; a new layout manager is attached each time the
                    // date adapter is replaced.
                    layoutManager = new GridLayoutManager(context, 4);
                    headerHolder.rv_date.setLayoutManager(layoutManager);
                    headerHolder.rv_date.setAdapter(dateAdapter);
                }
                break;
            case TYPE_HOUSE:
                HouseHolder houseHolder = (HouseHolder) holder;
                final HouseBean.HouseListBean bean;
                // With a header, row positions are shifted by one, so position 1 shows
                // houses.get(0); without one, positions match list indexes.
                if(dates.size() > 0){
                    bean = houses.get(position-1);
                }else{
                    bean = houses.get(position);
                }
                // These controls are hidden on every bind, so a recycled row never shows them in
                // this list.
                houseHolder.cb_house.setVisibility(View.GONE);
                houseHolder.tv_edit.setVisibility(View.GONE);
                houseHolder.tv_left.setVisibility(View.GONE);
                houseHolder.tv_middle.setVisibility(View.GONE);
                GlideHelper.loadWithPlaceholder(context, bean.coverImgPath, houseHolder.iv_house, R.mipmap.bg_small);
                houseHolder.tv_title.setText(bean.sourceTitle);
                houseHolder.tv_lpname.setText(bean.lpName);
                // Joins the three counts with the room labels, for example 2, 1 and 1 give
                // "2室1厅1卫".
                houseHolder.tv_room.setText(bean.bedroom + "室" + bean.livingroom + "厅" + bean.bathroom + "卫");
                // The photo count is shown only when it is non-empty and not "0"; for example "5"
                // becomes "5张".
                if(!StringUtils2.isEmpty(bean.picNum) && !"0".equals(bean.picNum)){
                    houseHolder.tv_count.setVisibility(View.VISIBLE);
                    houseHolder.tv_count.setText(bean.picNum + "张");
                }else{
                    houseHolder.tv_count.setVisibility(View.GONE);
                }
                if (!StringUtils2.isEmpty(bean.buildArea)) {
                    String area = bean.buildArea;
                    // A whole-number area loses its ".0", so "89.0" shows as "89㎡", while "89.5"
                    // stays as it is.
                    if (area.endsWith(".0")) {
                        area = area.substring(0, area.indexOf("."));
                    }
                    houseHolder.tv_area.setText(area+"㎡" );
                } else {
                    houseHolder.tv_area.setText("");
                }
                // For any tradeType other than "1" (total price in 万) or "2" (monthly rent),
                // tv_price and tv_unit are not set here and keep the text the recycled row already
                // had.
                if("1".equals(tradeType)){
                    String totalPrice = bean.totalPrice;
                    if (totalPrice.endsWith(".0")) {
                        totalPrice = totalPrice.substring(0, totalPrice.indexOf("."));
                    }
                    houseHolder.tv_price.setText(totalPrice);
                    houseHolder.tv_unit.setText("万");
                }else if("2".equals(tradeType)){
                    String rentPrice = bean.rentPrice;
                    if (rentPrice.endsWith(".0")) {
                        rentPrice = rentPrice.substring(0, rentPrice.indexOf("."));
                    }
                    houseHolder.tv_price.setText(rentPrice);
                    houseHolder.tv_unit.setText("元/月");
                }

                if (!StringUtils2.isEmpty(bean.dayCount)) {
                    houseHolder.tv_today.setText("今日点击量：" + bean.dayCount);
                } else {
                    houseHolder.tv_today.setText("");
                }
                if (!StringUtils2.isEmpty(bean.totalVisit)) {
                    houseHolder.tv_total.setText("总点击量：" + bean.totalVisit);
                } else {
                    houseHolder.tv_total.setText("");
                }
                houseHolder.tv_right.setText("替换房源");
                houseHolder.tv_right.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.replace), null, null, null);

                // A new listener replaces the old one on every bind; it captures this row's bean,
                // so a click always reports the house bound last.
                houseHolder.tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        StringBuilder sb = new StringBuilder();
                        // If no header has been bound, no dates are read and days is an empty
                        // string. Otherwise checked must have at least dates.size() entries.
                        if(dateAdapter != null) {
                            for (int i = 0; i < dates.size(); i++) {
                                if (dateAdapter.checked[i]) {
                                    // Each checked date is parsed from yyyyMMdd and written back
                                    // as yyyy年MM月dd日, followed by a comma; with two dates checked,
                                    // the trailing comma of the second is removed below, leaving
                                    // "first,second".
                                    sb.append(DateUtils.formatDate(DateUtils.parseDate(dates.get(i), "yyyyMMdd"),
                                            "yyyy年MM月dd日") + ",");
                                }
                            }
                            if (sb.toString().endsWith(",")) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                        }
                        if(listener != null){
                            listener.onReplaceClick(bean, sb.toString());
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                footerHolder = (FooterHolder) holder;
                // The spinner is made visible before the switch, so an unknown loadState leaves it
                // showing and leaves the text unchanged.
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                switch (loadState){
                    case 0:
                        footerHolder.loadingText.setText(R.string.pull_loading);
                        footerHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        footerHolder.loadingText.setText(R.string.loading);
                        footerHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        footerHolder.loadingText.setText(R.string.not_available_more);
                        footerHolder.progressBar.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    /**
     * Static holder whose two views ButterKnife.bind fills from the top_replace layout.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_date)
        RecyclerView rv_date;
        @BindView(R.id.cb_all)
        CheckBox cb_all;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static holder for one house row; ButterKnife.bind fills every annotated field from the row's
     * view in its constructor.
     */
    static class HouseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_house)
        CheckBox cb_house;
        @BindView(R.id.iv_house)
        ImageView iv_house;
        @BindView(R.id.iv_share)
        ImageView iv_share;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_lpname)
        TextView tv_lpname;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.tv_today)
        TextView tv_today;
        @BindView(R.id.tv_total)
        TextView tv_total;
        @BindView(R.id.tv_edit)
        TextView tv_edit;
        @BindView(R.id.tv_left)
        TextView tv_left;
        @BindView(R.id.tv_middle)
        TextView tv_middle;
        @BindView(R.id.tv_right)
        TextView tv_right;
        @BindView(R.id.tl_operate)
        TableLayout tl_operate;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public HouseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
