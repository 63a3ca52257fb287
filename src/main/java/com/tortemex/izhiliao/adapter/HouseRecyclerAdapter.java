/*
 * Feeds a RecyclerView with one row per house plus a trailing load-more footer, and routes row
 * taps to listeners set by the host. getItemViewType marks the position just past the last house
 * as the footer, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills a
 * row's text, picks its action buttons from the house's status, and wires handlers that report the
 * house and its bound position. In edit mode a checkbox replaces the action bar; its state is
 * written back into each HouseListBean and kept in step with a host-owned select-all box.
 * setLoadState updates the footer through the last bound footer holder.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.listener.ItemActionListener;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.util.List;

public class HouseRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Footer states read by onBindViewHolder and setLoadState. Any other value leaves the footer
     * text untouched.
     */
    public static final int LOAD_STATE_PULL = 0;
    public static final int LOAD_STATE_LOADING = 1;
    public static final int LOAD_STATE_NO_MORE = 2;

    private final LayoutInflater inflater;
    private Context context;
    /**
     * The footer holder most recently bound. setLoadState writes to it directly and does nothing
     * while it is still null, which is the case until the footer has been bound once.
     */
    private LoadMoreHolder footHolder;

    private int loadState = LOAD_STATE_PULL;

    /**
     * The caller's list itself, held by reference. getHouses returns it, and setAllChecked and the
     * checkbox handlers change isChecked on its elements in place.
     */
    private List<HouseBean.HouseListBean> houses;
    /**
     * A value of 1 shows totalPrice with the unit 万, and 2 shows rentPrice with 元/月. Any other
     * value leaves both price and unit blank.
     */
    private int dealType;

    ViewClickListener itemClickListener;//点击事件接口监听
    ItemActionListener operateListener;//按钮点击事件接口监听

    /**
     * Static, so one value is shared by every HouseRecyclerAdapter instance. Calling setEditMode
     * on any adapter changes how all of them bind rows afterward.
     */
    private static boolean editMode;//是否是编辑模式
    /**
     * Set only by setAllChecked, and cleared when a row checkbox is unchecked by hand. While true,
     * every row that gets bound is forced to checked.
     */
    private boolean allChecked = false;//多选框全选
    /**
     * The host's select-all box. A row's checkbox handler unchecks it when that row is deselected
     * while allChecked holds.
     */
    private CheckBox checkAllBox;

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    final int houseViewType = 1;
    final int footerViewType = 2;

    public HouseRecyclerAdapter(Context context, List<HouseBean.HouseListBean> houses, int dealType) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;

        this.houses = houses;
        this.dealType = dealType;
    }

    public List<HouseBean.HouseListBean> getHouses() {
        return houses;
    }

    public void setEditMode(boolean editMode) {
        HouseRecyclerAdapter.editMode = editMode;
        // A full refresh is needed because every row must switch between checkbox and action bar.
        notifyDataSetChanged();
    }

    /**
     * 选中全部
     *
     * @param con
     */
    public void setAllChecked(boolean con, CheckBox checkAllBox) {
        allChecked = con;
        // Writes the flag into every bean, not just the visible rows, so rows bound later agree
        // with the select-all box. checkAllBox is assigned here whenever allChecked can become
        // true.
        for (HouseBean.HouseListBean house : houses) {
            house.isChecked = con;
        }
        this.checkAllBox = checkAllBox;
        notifyDataSetChanged();
    }


    /**
     * 新建View,被LayoutManager所调用
     *
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view;
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns these two values, so holder is not left null for any
        // position this adapter reports.
        switch (viewType) {
            case houseViewType:
                view = inflater.inflate(R.layout.house_item, viewGroup, false);
                holder = new HouseHolder(view);
                break;
            case footerViewType:
                view = inflater.inflate(R.layout.more_load, viewGroup, false);
                holder = new LoadMoreHolder(view);
                break;
        }
        return holder;
    }

    /**
     * 数据的绑定,被LayoutManager所调用
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The position equal to houses.size() is the footer; every lower position indexes houses
        // directly.
        switch (getItemViewType(position)) {
            case houseViewType:
                final HouseHolder holder = (HouseHolder) viewHolder;
                final HouseBean.HouseListBean house = houses.get(position);

                GlideHelper.loadWithPlaceholder(context, house.coverImgPath, holder.iv_house, R.mipmap.bg_small);

                holder.tv_title.setText(house.sourceTitle);
                holder.tv_lpname.setText(house.lpName);

                //房型
                holder.tv_room.setText(house.bedroom + "室" + house.livingroom + "厅" + house.bathroom + "卫");

                //图片数量
                if (StringUtils2.isEmpty(house.picNum) || "0".equals(house.picNum)) {
                    holder.tv_count.setVisibility(View.GONE);
                } else {
                    holder.tv_count.setVisibility(View.VISIBLE);
                    holder.tv_count.setText(house.picNum + "张");
                }

                //建筑面积
                holder.tv_area.setText("");
                if (!StringUtils2.isEmpty(house.buildArea)) {
                    String buildArea = house.buildArea;
                    // Drops a trailing .0 when StringUtils2.isNumeric accepts the value. For
                    // example, 89.0 is formatted with DecimalFormat("#") to 89, while 89.5 is kept
                    // as is because it does not end in .0.
                    if (buildArea.endsWith(".0") && StringUtils2.isNumeric(buildArea)) {
                        buildArea = new DecimalFormat("#").format(Float.valueOf(buildArea));
                    }
                    holder.tv_area.setText(buildArea + "㎡");
                }

                //售卖方式
                holder.tv_price.setText("");
                holder.tv_unit.setText("");
                // For example, with dealType 1 a totalPrice of 150.0 is trimmed the same way as
                // the area and shows as 150 with unit 万.
                if (1 == dealType) {
                    if (!StringUtils2.isEmpty(house.totalPrice)) {
                        String price = house.totalPrice;
                        if (price.endsWith(".0") && StringUtils2.isNumeric(price)) {
                            price = new DecimalFormat("#").format(Float.valueOf(price));
                        }

                        holder.tv_price.setText(price);
                        holder.tv_unit.setText("万");
                    }
                } else if (2 == dealType) {
                    // For example, with dealType 2 a rentPrice of 3500.0 shows as 3500 with unit
                    // 元/月.
                    if (!StringUtils2.isEmpty(house.rentPrice)) {
                        String rentPrice = house.rentPrice;
                        if (rentPrice.endsWith(".0") && StringUtils2.isNumeric(rentPrice)) {
                            rentPrice = new DecimalFormat("#").format(Float.valueOf(rentPrice));
                        }

                        holder.tv_price.setText(rentPrice);
                        holder.tv_unit.setText("元/月");
                    }
                }

                //今日点击量
                holder.tv_today.setText("");
                holder.tv_total.setText("");
                if (!StringUtils2.isEmpty(house.dayCount)) {
                    holder.tv_today.setText("今日点击量：" + house.dayCount);
                }

                //总点击量
                if (!StringUtils2.isEmpty(house.totalVisit)) {
                    holder.tv_total.setText("总点击量：" + house.totalVisit);
                }

                // All four button cells are made visible before the status branches, because a
                // reused holder may carry cells hidden for another status. Each branch then hides
                // only the cells it does not use.
                holder.ll_one.setVisibility(View.VISIBLE);
                holder.ll_two.setVisibility(View.VISIBLE);
                holder.ll_three.setVisibility(View.VISIBLE);
                holder.ll_four.setVisibility(View.VISIBLE);

                // Status arrives either as a digit code or as a word, and both branches build the
                // same six button layouts. Digit 2 matches a topping other than 0; 1 and 0 match
                // online with recommand 1 and 0; 6 matches offline, 4 matches breakRule, and 3
                // matches overdue.
                if (StringUtils2.isDigits(house.status)) {
                    if ("2".equals(house.status)) {
                        holder.ll_four.setVisibility(View.INVISIBLE);
                        setButton(holder.tv_left, "替换置顶", R.mipmap.replace);
                        setButton(holder.tv_middle, "下架房源", R.mipmap.down_small);
                    } else if ("1".equals(house.status)) {
                        setButton(holder.tv_left, "下架房源", R.mipmap.down_small);
                        setButton(holder.tv_middle, "取消端口", R.mipmap.cross_small);
                        setButton(holder.tv_right, "置顶", R.mipmap.top_small);
                    } else if ("0".equals(house.status)) {
                        holder.ll_four.setVisibility(View.INVISIBLE);
                        setButton(holder.tv_left, "端口推广", R.mipmap.horn);
                        setButton(holder.tv_middle, "下架房源", R.mipmap.down_small);
                    } else if ("6".equals(house.status)) {
                        holder.ll_four.setVisibility(View.INVISIBLE);
                        setButton(holder.tv_left, "删除房源", R.mipmap.delete_small);
                        setButton(holder.tv_middle, "上架房源", R.mipmap.top_small);
                    } else if ("4".equals(house.status)) {
                        holder.ll_four.setVisibility(View.INVISIBLE);
                        setButton(holder.tv_left, "删除房源", R.mipmap.delete_small);
                        setButton(holder.tv_middle, "查看违规", R.mipmap.look_small);
                    } else if ("3".equals(house.status)) {
                        // Only two cells stay visible here. The buttons used are tv_edit and
                        // tv_left, so delete reaches operateListener as onFirstAction and
                        // republish as onSecondAction.
                        holder.ll_three.setVisibility(View.INVISIBLE);
                        holder.ll_four.setVisibility(View.INVISIBLE);
                        setButton(holder.tv_edit, "删除房源", R.mipmap.delete_small);
                        setButton(holder.tv_left, "重新发布", R.mipmap.afresh_small);
                    }
                } else {
                    // In the word-code branch the topping check comes first. Any house whose
                    // topping is not 0 gets the replace-top layout whatever its status, and a null
                    // topping also lands here.
                    if (!"0".equals(house.topping)) {
                        holder.ll_four.setVisibility(View.INVISIBLE);
                        setButton(holder.tv_left, "替换置顶", R.mipmap.replace);
                        setButton(holder.tv_middle, "下架房源", R.mipmap.down_small);
                    } else if ("online".equals(house.status)) {
                        if ("1".equals(house.recommand)) {
                            setButton(holder.tv_left, "下架房源", R.mipmap.down_small);
                            setButton(holder.tv_middle, "取消端口", R.mipmap.cross_small);
                            setButton(holder.tv_right, "置顶", R.mipmap.top_small);
                        } else if ("0".equals(house.recommand)) {
                            holder.ll_four.setVisibility(View.INVISIBLE);
                            setButton(holder.tv_left, "端口推广", R.mipmap.horn);
                            setButton(holder.tv_middle, "下架房源", R.mipmap.down_small);
                        }
                    } else if ("offline".equals(house.status)) {
                        holder.ll_four.setVisibility(View.INVISIBLE);
                        setButton(holder.tv_left, "删除房源", R.mipmap.delete_small);
                        setButton(holder.tv_middle, "上架房源", R.mipmap.top_small);
                    } else if ("breakRule".equals(house.status)) {//数据违规
                        holder.ll_four.setVisibility(View.INVISIBLE);
                        setButton(holder.tv_left, "删除房源", R.mipmap.delete_small);
                        setButton(holder.tv_middle, "查看违规", R.mipmap.look_small);
                    } else if ("overdue".equals(house.status)) {
                        holder.ll_three.setVisibility(View.INVISIBLE);
                        holder.ll_four.setVisibility(View.INVISIBLE);
                        setButton(holder.tv_edit, "删除房源", R.mipmap.delete_small);
                        setButton(holder.tv_left, "重新发布", R.mipmap.afresh_small);
                    }
                }

                holder.view_divide.setVisibility(View.GONE);
                // Edit mode shows the checkbox in place of the action table. The action handlers
                // stay attached but cannot be tapped while tl_operate is gone.
                if (editMode) {
                    holder.cb_house.setVisibility(View.VISIBLE);
                    holder.tl_operate.setVisibility(View.GONE);
                } else {
                    holder.cb_house.setVisibility(View.GONE);
                    holder.tl_operate.setVisibility(View.VISIBLE);
                }

                holder.cb_house.setChecked(house.isChecked);
                // Reads the box after Android has already toggled it, so house.isChecked follows
                // the new state. Unchecking one row while allChecked is set turns off both the
                // flag and the host's select-all box, so later binds stop forcing rows to checked.
                holder.cb_house.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        house.isChecked = holder.cb_house.isChecked();
                        if (allChecked && !holder.cb_house.isChecked()) {
                            allChecked = false;
                            checkAllBox.setChecked(false);
                        }
                    }
                });

                // This step runs after the per-house value above. When allChecked is set it forces
                // both the box and house.isChecked to true; otherwise the box shows house.isChecked.
                if (allChecked) {
                    holder.cb_house.setChecked(true);
                    house.isChecked = holder.cb_house.isChecked();
                } else {
                    holder.cb_house.setChecked(house.isChecked);
                    house.isChecked = holder.cb_house.isChecked();
                }

                // In normal mode a tap passes the house to itemClickListener. In edit mode the
                // whole row acts as the checkbox: it toggles the box and stores the result in
                // house.isChecked.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (!editMode) {
                            if (itemClickListener != null) {
                                itemClickListener.onClick(view, house);
                            }
                        } else {
                            holder.cb_house.setChecked(!holder.cb_house.isChecked());
                            house.isChecked = holder.cb_house.isChecked();
                        }
                    }
                });

                // All four action buttons report the position captured at bind time together with
                // the bean. What a button means depends on the label set above, so the listener
                // must tell actions apart by the house's status. For example, tv_left is 下架房源 for
                // status 1 but 删除房源 for status 6.
                holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (operateListener != null) {
                            operateListener.onFirstAction(position, house);
                        }
                    }
                });

                holder.tv_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (operateListener != null) {
                            operateListener.onSecondAction(position, house);
                        }
                    }
                });

                holder.tv_middle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (operateListener != null) {
                            operateListener.onThirdAction(position, house);
                        }
                    }
                });

                holder.tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (operateListener != null) {
                            operateListener.onFourthAction(position, house);
                        }
                    }
                });

                break;
            case footerViewType:
                // Saved so that setLoadState can reach the footer views without waiting for a
                // rebind.
                footHolder = (LoadMoreHolder) viewHolder;
                // The progress bar defaults to visible and each known state then sets it, so only
                // an unknown loadState leaves it showing.
                footHolder.progressBar.setVisibility(View.VISIBLE);
                switch (loadState) {
                    case LOAD_STATE_PULL:
                        footHolder.loadingText.setText(R.string.pull_loading);
                        footHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case LOAD_STATE_LOADING:
                        footHolder.loadingText.setText(R.string.loading);
                        footHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case LOAD_STATE_NO_MORE:
                        footHolder.loadingText.setText(R.string.not_available_more);
                        footHolder.progressBar.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    /**
     * Sets the label and places the icon on the left at its intrinsic size, replacing any icon
     * left from an earlier binding of the same holder.
     */
    private void setButton(TextView textView, String text, int imgId) {
        textView.setText(text);
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, imgId), null, null, null);
    }

    @Override
    public int getItemCount() {
        // With houses present, one extra slot is added for the footer; for example, 10 houses give
        // 11 items with the footer at position 10. An empty list gives 0, so no footer is shown.
        int resultSize = houses.size();
        if (resultSize > 0) {
            return resultSize + 1;
        } else {
            return resultSize;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // houses.size() is one past the last house, the slot that getItemCount reserves for the
        // footer.
        if (position == houses.size()) {
            return footerViewType;
        } else {
            return houseViewType;
        }
    }

    /**
     * Its view fields are filled once, by the ButterKnife.bind call in the constructor, and
     * onBindViewHolder reads them on every rebind.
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
        @BindView(R.id.ll_one)
        LinearLayout ll_one;
        @BindView(R.id.ll_two)
        LinearLayout ll_two;
        @BindView(R.id.ll_three)
        LinearLayout ll_three;
        @BindView(R.id.ll_four)
        LinearLayout ll_four;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tl_operate)
        TableLayout tl_operate;
        @BindView(R.id.view_divide)
        View view_divide;

        public HouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(HouseHolder.this, itemView);
        }

    }

    /**
     * Looks up the footer's text and progress bar once. onBindViewHolder and setLoadState then
     * write to them.
     */
    class LoadMoreHolder extends RecyclerView.ViewHolder {
        private TextView loadingText;
        private ProgressBar progressBar;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            loadingText = (TextView) itemView.findViewById(R.id.foot_view_item_tv);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_foot);
        }
    }

    /**
     * Stores the state for future binds, then updates the footer's views at once if a footer
     * exists and has been bound. PULL and LOADING also call notifyItemChanged on the last
     * position, which is the footer, so it is rebound through onBindViewHolder with the same
     * state. NO_MORE only changes the views directly.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // getItemCount is 0 only when houses is empty, and then no footer is on screen to update.
        if (this.getItemCount() > 0) {
            if (footHolder != null) {
                switch (loadState) {
                    case LOAD_STATE_PULL:
                        footHolder.loadingText.setText(R.string.pull_loading);
                        footHolder.progressBar.setVisibility(View.GONE);
                        notifyItemChanged(getItemCount() - 1);
                        break;
                    case LOAD_STATE_LOADING:
                        footHolder.loadingText.setText(R.string.loading);
                        footHolder.progressBar.setVisibility(View.VISIBLE);
                        notifyItemChanged(getItemCount() - 1);
                        break;
                    case LOAD_STATE_NO_MORE:
                        footHolder.loadingText.setText(R.string.not_available_more);
                        footHolder.progressBar.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    //公开点击事件监听
    public void setItemClickListener(ViewClickListener itemClickListener) {
        // May be left unset, because the row tap handler checks for null before calling it.
        this.itemClickListener = itemClickListener;
    }

    /**
     * 公开按钮点击事件监听
     *
     * @param operateListener
     */
    public void setOperateListener(ItemActionListener operateListener) {
        // May be left unset, because each action button's handler checks for null before calling
        // it.
        this.operateListener = operateListener;
    }
}
