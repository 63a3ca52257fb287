/*
 * Shows a list of pinned ("top") house listings in a RecyclerView, with one trailing footer row
 * for load-more status. The constructor's houseType string decides, on every bind, whether each
 * HouseTopBean supplies its sale record or its rental record, and which price and unit are shown.
 * getItemCount and getItemViewType together put the footer at index houseList.size().
 * onBindViewHolder fills house rows from the beans and keeps a reference to the bound footer
 * holder so setFooterState can restyle it later. Clicks on a row's action text are passed, with
 * that row's bean, to the listener set through setOnItemClickListener.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.HouseTopBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.text.DecimalFormat;
import java.util.List;

public  class HouseTopRecyclerAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private Context context;
    private List<HouseTopBean> houseList;
    private String houseType;
    private FooterHolder footerHolder;
    private CheckBox selectCheckBox;
    private  boolean selectMode = false;
    /**
     * Static, so one value is shared by every instance of this adapter rather than held per list.
     */
    private static boolean allChecked;
    /**
     * Both view-type fields are final and initialized with constants, which lets them serve as
     * case labels in the switches below.
     */
    final int viewTypeHouse = 1;
    final int viewTypeFooter = 2;
    ViewClickListener itemClickListener;
    ViewClickListener secondaryListener;

    /**
     * Returns the same list object the adapter reads from, not a copy. A caller that changes it
     * must call a notify method before the RecyclerView shows the change.
     */
    public List<HouseTopBean> getHouseList() {
        return houseList;
    }

    /**
     * Writes the shared static flag, then asks for every visible row to be rebound.
     */
    public void setAllChecked(boolean allChecked) {
        HouseTopRecyclerAdapter.allChecked = allChecked;
        notifyDataSetChanged();
    }

    /**
     * Stores the mode and the checkbox, then rebinds every row.
     */
    public void setSelectMode(boolean selectMode,CheckBox selectCheckBox) {
        this.selectMode = selectMode;
        this.selectCheckBox = selectCheckBox;
        notifyDataSetChanged();
    }

    public HouseTopRecyclerAdapter(Context context, List<HouseTopBean> houseList, String houseType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.houseList = houseList;
        this.houseType = houseType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // The layout follows getItemViewType: house_item for listing rows and more_load for the
        // single footer row.
        switch (viewType) {
            case viewTypeHouse:
                view = inflater.inflate(R.layout.house_item, viewGroup, false);
                holder = new HouseHolder(view);
                break;
            case viewTypeFooter:
                view = inflater.inflate(R.layout.more_load, viewGroup, false);
                holder = new FooterHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case viewTypeHouse:
                HouseHolder houseHolder = (HouseHolder) viewHolder;
                // Only reached for positions below houseList.size(), since getItemViewType returns
                // the footer type at exactly that index.
                HouseTopBean topBean = houseList.get(position);
                HouseBean.HouseListBean house = null;
                // "1": house for sale, "2": house for rent
                if("1".equals(houseType)){
                    house = topBean.house;
                }else if("2".equals(houseType)){
                    house = topBean.houseRent;
                }
                // A final copy of the bean, so the click listener created below captures the bean
                // of this bind call.
                final HouseTopBean topBean_f = topBean;
                // Hides the checkbox and the operations table and shows the top block on every
                // bind, so a recycled holder always shows the pinned-listing form.
                houseHolder.cb_house.setVisibility(View.GONE);
                houseHolder.tl_operate.setVisibility(View.GONE);
                houseHolder.rl_top.setVisibility(View.VISIBLE);
                GlideHelper.loadWithPlaceholder(context, house.coverImgPath, houseHolder.iv_house, R.mipmap.bg_small);
                houseHolder.tv_title.setText(house.sourceTitle);
                houseHolder.tv_lpname.setText(house.lpName);
                // Builds the room summary from three counts; for example, bedroom 3, livingroom 2
                // and bathroom 1 give "3室2厅1卫".
                houseHolder.tv_room.setText(house.bedroom+"室"+house.livingroom+"厅"+house.bathroom+"卫");
                // The photo count is shown only for a non-empty value other than "0"; for example,
                // "5" gives "5张".
                if(!StringUtils2.isEmpty(house.picNum)&&!"0".equals(house.picNum)){
                    houseHolder.tv_count.setVisibility(View.VISIBLE);
                    houseHolder.tv_count.setText(house.picNum+"张");
                }else {
                    houseHolder.tv_count.setVisibility(View.GONE);
                }

                if(!StringUtils2.isEmpty(house.buildArea)){
                    String area = house.buildArea;
                    // A whole-number area such as "89.0" passes both checks and is formatted with
                    // pattern "#" to "89", then shown as "89㎡". An area like "89.5" fails the
                    // suffix check and is shown unchanged as "89.5㎡".
                    if(area.endsWith(".0")&& StringUtils2.isNumeric(area)){
                        DecimalFormat df = new DecimalFormat("#");
                        area =  df.format(Float.valueOf(area));
                    }
                    houseHolder.tv_area.setText(area + "㎡");
                }else {
                    houseHolder.tv_area.setText("");
                }

                // Sale listings show totalPrice in the unit 万 and rentals show rentPrice in 元/月.
                // Each loses a trailing ".0" the same way as the area; for example, rentPrice
                // "3000.0" becomes "3000".
                if("1".equals(houseType)){
                    String price = house.totalPrice;
                    if(price.endsWith(".0")&& StringUtils2.isNumeric(price)){
                        DecimalFormat df = new DecimalFormat("#");
                        price =  df.format(Float.valueOf(price));
                    }
                    houseHolder.tv_price.setText(price);
                    houseHolder.tv_unit.setText("万");
                }else if("2".equals(houseType)){
                    String price = house.rentPrice;
                    if(price.endsWith(".0")&& StringUtils2.isNumeric(price)){
                        DecimalFormat df = new DecimalFormat("#");
                        price =  df.format(Float.valueOf(price));
                    }
                    houseHolder.tv_price.setText(price);
                    houseHolder.tv_unit.setText("元/月");
                }

                // Each optional field below is set to an empty string when missing, so a recycled
                // holder never shows the previous row's text.
                if(!StringUtils2.isEmpty(house.dayCount)){
                    houseHolder.tv_today.setText("今日点击量："+house.dayCount);
                }else {
                    houseHolder.tv_today.setText("");
                }

                if(!StringUtils2.isEmpty(house.totalVisit)){
                    houseHolder.tv_total.setText("总点击量："+house.totalVisit);
                }else {
                    houseHolder.tv_total.setText("");
                }

                if(!StringUtils2.isEmpty(topBean.lpName)){
                    houseHolder.tv_site.setText("置顶位置："+topBean.lpName);
                }else {
                    houseHolder.tv_site.setText("");
                }

                // Each entry in dateList is parsed as yyyyMMdd and reformatted as MM/dd. The
                // results are joined with a space after each one, so the label ends with a
                // trailing space.
                if(topBean.dateList!=null&&topBean.dateList.size()>0){
                    StringBuilder times = new StringBuilder();
                    for (String time: topBean.dateList) {
                        times.append(DateUtils.formatDate(DateUtils.parseDate(time,"yyyyMMdd"),"MM/dd")+" ");
                    }
                    houseHolder.tv_time.setText("置顶时间："+times.toString());
                }else {
                    houseHolder.tv_time.setText("");
                }

                if(!StringUtils2.isEmpty(topBean.days)){
                    // The day count is wrapped in a font color tag and rendered through
                    // Html.fromHtml, so only the number and 天 take the highlight color.
                    String days = "剩余时间：<font color=\"#FF6600\">"+topBean.days+"天</font>";
                    houseHolder.tv_limitday.setText(Html.fromHtml(days));
                }else {
                    houseHolder.tv_limitday.setText("");
                }

                if(!StringUtils2.isEmpty(topBean.houseToppingType)){
                    // The title color is reset to black3 before the switch, so a holder recycled
                    // from a state "3" row does not keep the gray9 title. Only state "3" grays the
                    // title.
                    houseHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.black3));
                    switch (topBean.houseToppingType){
                        case "1":
                            houseHolder.tv_type.setText("置顶状态：未开始");
                            break;
                        case "2":
                            houseHolder.tv_type.setText("置顶状态：置顶中");
                            break;
                        case "3":
                            houseHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.gray9));
                            houseHolder.tv_type.setText("置顶状态：已下架");
                            break;
                        case "4":
                            houseHolder.tv_type.setText("置顶状态：已违规");
                            break;
                    }
                }

                // The action text and its left-hand icon are set on every bind.
                houseHolder.tv_action.setText("替换房源");
                houseHolder.tv_action.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.replace),null,null,null);

                // A new listener is attached on each bind and replaces the one from the holder's
                // previous row. If no itemClickListener has been set, the click does nothing.
                houseHolder.tv_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener!=null)
                            itemClickListener.onClick(v,topBean_f);
                    }
                });


                break;
            case viewTypeFooter:
                // The footer holder is kept here because setFooterState updates its views directly
                // instead of waiting for a rebind.
                footerHolder = (FooterHolder) viewHolder;
                // The progress bar is shown first, then each known state sets its own text and
                // progress visibility. An unknown state leaves the bar visible with the earlier
                // text.
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                switch (footerState) {
                    case STATE_PULL:
                        footerHolder.loadingText.setText(R.string.pull_loading);
                        footerHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case STATE_LOADING:
                        footerHolder.loadingText.setText(R.string.loading);
                        footerHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case STATE_NO_MORE:
                        footerHolder.loadingText.setText(R.string.not_available_more);
                        footerHolder.progressBar.setVisibility(View.GONE);
                        break;
                }

                break;
            default:

                break;
        }
    }

    @Override
    public int getItemCount() {
        // one extra item for the footer when the list is not empty
        if (houseList.size() > 0) {
            // For example, three houses give a count of 4, with the footer at position 3.
            return houseList.size() + 1;
        } else {
            // An empty list gives 0 rows, so no footer is shown either.
            return houseList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is the slot one past the last house, which
        // getItemCount adds only for a non-empty list.
        if (position == houseList.size()) {
            return viewTypeFooter;
        } else {
            return viewTypeHouse;
        }
    }

    /**
     * Looks up its views with findViewById rather than through binding annotations.
     */
    class FooterHolder extends RecyclerView.ViewHolder {
        private TextView loadingText;
        private ProgressBar progressBar;

        public FooterHolder(View itemView) {
            super(itemView);
            loadingText = (TextView) itemView.findViewById(R.id.foot_view_item_tv);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_foot);
        }
    }

    // 0 上拉状态 1 正在加载 2 没有数据了
    public static final int STATE_PULL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;

    /**
     * The footer starts in STATE_PULL.
     */
    private int footerState = STATE_PULL;


    /**
     * Records the state for future binds and, if a footer row exists and has been bound, restyles
     * it at once. For STATE_PULL and STATE_LOADING it also notifies the last position, which
     * rebinds the footer from footerState. For STATE_NO_MORE only the held views are changed.
     */
    public void setFooterState(int state) {
        footerState = state;

        // getItemCount is 0 for an empty list, which means there is no footer row to update.
        if (getItemCount() > 0 && footerHolder != null) {
            switch (footerState) {
                case STATE_PULL:
                    footerHolder.loadingText.setText(R.string.pull_loading);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    notifyItemChanged(getItemCount() - 1);
                    break;
                case STATE_LOADING:
                    footerHolder.loadingText.setText(R.string.loading);
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    notifyItemChanged(getItemCount() - 1);
                    break;
                case STATE_NO_MORE:
                    footerHolder.loadingText.setText(R.string.not_available_more);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The listener receives action-text clicks from house rows, along with that row's
     * HouseTopBean.
     */
    public void setOnItemClickListener(ViewClickListener listener){
        this.itemClickListener = listener;
    }

    public void setSecondaryListener(ViewClickListener secondaryListener) {
        this.secondaryListener = secondaryListener;
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind through the matching _ViewBinding class,
     * so the field names and types here must stay in step with it.
     */
    static class  HouseHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_middle)
        TextView tv_middle;
        @BindView(R.id.tv_right)
        TextView tv_right;
        @BindView(R.id.tl_operate)
        TableLayout tl_operate;
        @BindView(R.id.rl_top)
        RelativeLayout rl_top;
        @BindView(R.id.tv_site)
        TextView tv_site;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_limitday)
        TextView tv_limitday;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_action)
        TextView tv_action;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public HouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
