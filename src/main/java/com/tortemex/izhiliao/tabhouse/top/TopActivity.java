/*
 * Lets the user buy top placement for one house or a batch of houses: pick a placement slot, pick
 * a day range on the calendar, then submit. processData reads the intent extras, fills the house
 * card or house list, the slot list and the coin balance, and then sets up the calendar. Picking a
 * slot asks the presenter for sold days in the shown month. showDays stores them and
 * onCalendarIntercept refuses those days. A range selection sets dayCount and selectedDates,
 * checkBalance prices them against the balance, and tv_top submits through the presenter, whose
 * result comes back through showKeeperResult.
 */
package com.tortemex.izhiliao.tabhouse.top;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarView;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TopHouseRecyclerAdapter;
import com.tortemex.izhiliao.adapter.TopRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.KeeperResultBean;
import com.tortemex.izhiliao.bean.TopBean;
import com.tortemex.izhiliao.bean.TopObj;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.tabhouse.topall.TopAllActivity;
import com.tortemex.izhiliao.tabmy.pay.PayActivity;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.dialog.KeeperDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 房源置顶页
 */

public class TopActivity extends IfengBaseActivity<TopPresenter, TopModel> implements TopContract.TopView,
        CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * 房源类型：1 时展示总价，2 时展示租金
     */
    String dealType;

    /**
     * 单个房源
     */
    private HouseBean.HouseListBean houseDetail;

    /**
     * 多个房源
     */
    private List<HouseBean.HouseListBean> houseList;

    /**
     * 置顶位置及账户余额
     */
    private TopObj topObj;

    /**
     * 当前选择的置顶位置
     */
    private TopBean selectedTop;

    /**
     * 已售置顶的日期
     */
    List<String> soldDates = new ArrayList<>();

    /**
     * 选择的置顶日期
     */
    String selectedDates;

    /**
     * 查询起始日期
     */
    private String startDate;

    /**
     * 查询结束日期
     */
    private String endDate;

    /**
     * Stays true until showTopList sends the first sold-days query. While it is true,
     * onMonthChange only updates the header, startDate and endDate, and sends no query.
     */
    boolean initialLoad = true;

    /**
     * 选中置顶天数
     */
    private int dayCount;

    /**
     * 已选起始日期（尚未选择结束日期时）
     */
    private com.haibin.calendarview.Calendar rangeStart;

    /**
     * The views below are assigned by TopActivity_ViewBinding and set back to null by its unbind,
     * so they can only be used between binding and unbinding.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.cb_house)
    CheckBox cb_house;

    @BindView(R.id.iv_house)
    ImageView iv_house;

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

    @BindView(R.id.view_divide)
    View view_divide;

    /**
     * 单个房源条目
     */
    @BindView(R.id.layout_item)
    View layout_item;

    /**
     * 置顶天数
     */
    @BindView(R.id.tv_day)
    TextView tv_day;

    @BindView(R.id.ll_count)
    LinearLayout ll_count;

    @BindView(R.id.tl_operate)
    TableLayout tl_operate;

    /**
     * 现有知了币
     */
    @BindView(R.id.tv_account)
    TextView tv_account;

    /**
     * 多个房源时、共多少套
     */
    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_look)
    TextView tv_look;

    @BindView(R.id.ll_more)
    LinearLayout ll_more;

    @BindView(R.id.rv_house)
    RecyclerView rv_house;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @BindView(R.id.tv_top)
    TextView tv_top;

    @BindView(R.id.tv_price_day)
    TextView tv_price_day;

    /**
     * 需购买知了币
     */
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * 知了币不足，支付
     */
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;

    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.iv_left_arrow)
    ImageView iv_left_arrow;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @Override
    protected void setLayout() {
        setView(R.layout.top, TYPE_HEADER);
        setHeaderBar("置顶房源");
    }

    @Override
    protected void processData() {
        // The submit button starts unclickable and grey; only the date-range callback onCalendarRangeSelect(calendar,
        // isEnd) turns it clickable and red.
        tv_top.setClickable(false);
        tv_top.setBackgroundResource(R.drawable.shape_corners_graye3_radius35);
        view_divide.setVisibility(View.GONE);
        // type is passed unchanged as the deal type to every presenter call, and it picks the
        // price unit in bindHouse.
        dealType = getIntent().getStringExtra("type");
        topObj = getIntent().getParcelableExtra("topObj");
        houseDetail = getIntent().getParcelableExtra("houseDetail");
        houseList = getIntent().getParcelableArrayListExtra("houseList");

        // A single houseDetail takes priority over houseList. The list area is hidden only in the
        // single-house case, and the card only when a non-empty list is shown.
        if (houseDetail != null) {
            bindHouse(houseDetail);
            ll_more.setVisibility(View.GONE);
        } else {
            if (houseList != null && houseList.size() > 0) {
                layout_item.setVisibility(View.GONE);
                String houseCount = "共" + houseList.size() + "套房源";
                tv_total.setText(houseCount);
                showHouseList(houseList);
                // More than three houses shows tv_look, which opens TopAllActivity with the full
                // list.
                if (houseList.size() > 3) {
                    tv_look.setVisibility(View.VISIBLE);
                } else {
                    tv_look.setVisibility(View.GONE);
                }
            }
        }

        // showTopList also picks the default slot, sends the first sold-days query from today to
        // month end, and clears initialLoad.
        if (topObj != null) {
            showTopList(topObj.genericList);
            tv_account.setText(topObj.account);
        }

        //隐藏知了币不足支付入口
        ll_pay.setVisibility(View.GONE);

        initCalendar();
    }

    private void initCalendar() {
        //监听月份切换
        mCalendarView.setOnMonthChangeListener(this);
        //监听选择日期
        mCalendarView.setOnCalendarRangeSelectListener(this);
        //不可选择日期
        mCalendarView.setOnCalendarInterceptListener(this);
        //最多可以显示的日期：明年12月
        mCalendarView.setRange(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay(),
                mCalendarView.getCurYear() + 1, 12, 31);

        // Moves to today's month. The range set above starts today, so earlier days can't be
        // picked.
        mCalendarView.scrollToCurrent();
        tv_date.setText(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth());
        // Swiping between months is off, so months change only through the arrow buttons, which
        // call scrollToPre and scrollToNext.
        mCalendarView.setMonthViewScrollable(false);
    }

    @OnClick({R.id.iv_left_arrow, R.id.iv_right_arrow, R.id.tv_look, R.id.tv_top, R.id.tv_pay, R.id.rl_day})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_right_arrow:
                mCalendarView.scrollToNext();
                break;
            case R.id.tv_look:
                Intent intent = new Intent(mContext, TopAllActivity.class);
                intent.putParcelableArrayListExtra("houseList", (ArrayList<? extends Parcelable>) houseList);
                startActivity(intent);
                break;
            case R.id.tv_top:
                // The checks run in this order: slot, then days, then balance. checkBalance also
                // refreshes tv_money and may show the pay entry before its toast.
                if (selectedTop == null) {
                    toast("请选择置顶位置");
                    return;
                }

                if (StringUtils2.isEmpty(selectedDates)) {
                    toast("请选择置顶天数");
                    return;
                }

                if (checkBalance()) {
                    toast("余额不足");
                    return;
                }

                showLoadingDialog();
                // dealType + "" turns a null type into the string "null".
                mPresenter.submitTopping(dealType + "", houseIds(), selectedTop.type, selectedDates);
                break;
            case R.id.tv_pay:
                Intent buyIntent = new Intent(mContext, PayActivity.class);
                buyIntent.putExtra("from", 2);
                startActivity(buyIntent);
                break;
        }
    }

    /**
     * Fills the single-house card and hides the checkbox, ll_count, tl_operate and tv_count.
     */
    private void bindHouse(HouseBean.HouseListBean house) {
        cb_house.setVisibility(View.GONE);
        ll_count.setVisibility(View.GONE);
        tl_operate.setVisibility(View.GONE);
        tv_count.setVisibility(View.GONE);

        GlideHelper.loadWithPlaceholder(mContext, house.coverImgPath, iv_house, R.mipmap.bg_small);
        tv_title.setText(house.sourceTitle);
        tv_lpname.setText(house.lpName);
        String room = house.bedroom + "室" + house.livingroom + "厅" + house.bathroom + "卫";
        tv_room.setText(room);

        if (!StringUtils2.isEmpty(house.buildArea)) {
            String area = house.buildArea;
            // Only a trailing ".0" is dropped: "85.0" becomes "85", while "85.5" and "85.50" stay
            // as they are.
            if (area.endsWith(".0")) {
                area = area.substring(0, area.indexOf("."));
            }
            tv_area.setText(area + "㎡");
        }

        // Type "1" shows the total price in 万 and type "2" shows the rent in 元/月. Any other type,
        // or an empty price, leaves tv_price and tv_unit untouched.
        if ("1".equals(dealType) && !StringUtils2.isEmpty(house.totalPrice)) {
            String totalPrice = house.totalPrice;
            if (totalPrice.endsWith(".0")) {
                totalPrice = totalPrice.substring(0, totalPrice.indexOf("."));
            }
            tv_price.setText(totalPrice);
            tv_unit.setText("万");
        } else if ("2".equals(dealType) && !StringUtils2.isEmpty(house.rentPrice)) {
            String rentPrice = house.rentPrice;
            if (rentPrice.endsWith(".0")) {
                rentPrice = rentPrice.substring(0, rentPrice.indexOf("."));
            }
            tv_price.setText(rentPrice);
            tv_unit.setText("元/月");
        }
    }

    /** The house's id, or the listed houses' ids joined by commas (the houseList starters pass no houseDetail). */
    private String houseIds() {
        if (houseDetail != null) {
            return houseDetail.id;
        }
        StringBuilder ids = new StringBuilder();
        // Example: ids "11" and "12" give "11,12". A separator goes before every id except the
        // first.
        for (HouseBean.HouseListBean house : houseList) {
            ids.append(ids.length() > 0 ? "," : "").append(house.id);
        }
        return ids.toString();
    }

    /**
     * Shows the batch of houses in rv_house as a vertical list.
     */
    private void showHouseList(List<HouseBean.HouseListBean> list) {
        TopHouseRecyclerAdapter topHouseRecyclerAdapter = new TopHouseRecyclerAdapter(mContext, list, false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_house.setLayoutManager(manager);
        rv_house.setAdapter(topHouseRecyclerAdapter);
    }

    @Override
    public void showTopList(List<TopBean> list) {
        TopRecyclerAdapter topRecyclerAdapter = new TopRecyclerAdapter(mContext, list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(manager);
        rv_recycler.setAdapter(topRecyclerAdapter);

        //当前选中的置顶位置
        selectedTop = list.get(topRecyclerAdapter.selectedPosition);
        tv_price_day.setText(selectedTop.price + "知了币/天");

        //默认查询当前日期至月底
        if (selectedTop != null) {
            // Example: on day 7 of a 30-day month, the query runs from day 07 to day 30 of that
            // month. The end day needs no padding because every month has at least 28 days.
            int days = DateUtils.getDaysInMonth(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
            String month = new DecimalFormat("00").format(mCalendarView.getCurMonth());
            String day = new DecimalFormat("00").format(mCalendarView.getCurDay());
            startDate = mCalendarView.getCurYear() + "年" + month + "月" + day + "日";
            endDate = mCalendarView.getCurYear() + "年" + month + "月" + days + "日";
            mPresenter.loadSoldDays(dealType + "", houseIds(), selectedTop.type, startDate, endDate);
            initialLoad = false;
        }

        // Changing slot drops the chosen range and day count, because limitDay and the sold days
        // belong to each slot. It then queries sold days again for the month last shown, using
        // startDate and endDate.
        topRecyclerAdapter.setListener(new ViewClickListener() {
            @Override
            public void onClick(View view, Object object) {
                mCalendarView.clearSelectRange();
                rangeStart = null;
                mCalendarView.update();

                dayCount = 0;
                tv_day.setText(dayCount + "天");
                selectedTop = (TopBean) object;

                if (selectedTop != null) {
                    mPresenter.loadSoldDays(dealType + "", houseIds(), selectedTop.type, startDate, endDate);
                }

                tv_price_day.setText(selectedTop.price + "知了币/天");
                // The return value is ignored. With dayCount 0 the total is 0.0, so this only
                // resets tv_money.
                checkBalance();
            }
        });
    }

    @Override
    public void showCoin(String account) {
        if (topObj != null) {
            topObj.account = account;
        }

        tv_account.setText(account);
        ll_pay.setVisibility(View.GONE);

        String money = tv_money.getText().toString().trim();
        if (!StringUtils2.isEmpty(money)
                && StringUtils2.isNumeric(money)
                && StringUtils2.isNumeric(account)) {

            if (Double.parseDouble(money) > Double.parseDouble(topObj.account)) {
                ll_pay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDays(List<String> dates) {
        // Replaces the whole list, so only the latest loadSoldDays result decides which days are
        // refused.
        soldDates = dates;
        // update() redraws the calendar, so onCalendarIntercept is asked again against the new
        // list.
        mCalendarView.update();
    }

    /**
     * 计算需要购买的知了币
     */
    private boolean checkBalance() {
        // Returns true, and only then shows ll_pay; it never hides it. Example: 3 days at price
        // "20" gives 60.0, shown in tv_money as "60.0", and a balance of "50" returns true. A
        // non-numeric price leaves tv_money as it was and returns false.
        if (selectedTop != null && StringUtils2.isNumeric(selectedTop.price)) {
            double total = dayCount * Double.parseDouble(selectedTop.price);

            tv_money.setText(total + "");

            if (StringUtils2.isNumeric(topObj.account) && total > Double.parseDouble(topObj.account)) {
                ll_pay.setVisibility(View.VISIBLE);
                return true;
            }
        }

        return false;
    }

    @Override
    public void showKeeperResult(KeeperResultBean bean) {
        // The dialog is shown before its text views are filled.
        KeeperDialog dialog = new KeeperDialog(mContext);
        dialog.show();

        setDetailText(dialog.tv_one, "购买成功", bean.successDay);
        setDetailText(dialog.tv_two, "购买失败", bean.errorDay);
        setDetailText(dialog.tv_three, "失败原因", bean.errorMsg);
        setDetailText(dialog.tv_four, "支付金额", bean.payMoney);

        dialog.setConfirmListener(new KeeperDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
    }

    /**
     * An empty detail shows only "head：". Otherwise the detail is shown in grey (#999999) through
     * Html.fromHtml, and the payment line also gets the 知了币 suffix.
     */
    private void setDetailText(TextView textView, String head, String detail) {
        if (!StringUtils2.isEmpty(detail)) {
            if ("支付金额".equals(head)) {
                textView.setText(Html.fromHtml(head + "：<font color=\"#999999\">" + detail + "知了币</font>"));
            } else {
                textView.setText(Html.fromHtml(head + "：<font color=\"#999999\">" + detail + "</font>"));
            }
        } else {
            textView.setText(head + "：");
        }
    }

    @Override
    public boolean onCalendarRangeIntercept(com.haibin.calendarview.Calendar calendar) {
        // A day on or after a chosen start ends the range. Its days, sold-out days left out as
        // the calendar leaves them out, must stay within the limit.
        if (selectedTop != null && rangeStart != null
                && DateUtils.countDays(rangeStart, calendar, soldDates) > selectedTop.limitDay) {
            toast("最多可购买" + selectedTop.limitDay + "天");
            return true;
        }

        // Tapping a day that is already selected is allowed, so it can be undone. Otherwise a
        // selection that already holds limitDay days refuses more: with limitDay 7 and 7 days
        // selected, an eighth day is refused.
        List<com.haibin.calendarview.Calendar> selectDays = mCalendarView.getSelectCalendarRange();
        if (selectedTop != null && selectDays != null) {
            //可以取消当前选定的日期
            if (selectDays.contains(calendar)) {
                return false;
            }

            if (selectDays.size() >= selectedTop.limitDay) {
                toast("最多可购买" + selectedTop.limitDay + "天");
                return true;
            }
        }

        return false;
    }

    @Override
    public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
        // rangeStart holds the first tap while the end is still pending, and is cleared once isEnd
        // is true. onCalendarRangeIntercept reads it.
        rangeStart = isEnd ? null : calendar;
        List<com.haibin.calendarview.Calendar> selectDays = mCalendarView.getSelectCalendarRange();
        if (selectDays != null) {
            dayCount = selectDays.size();

            tv_day.setText(dayCount + "天");

            StringBuilder builder = new StringBuilder();

            // Each day's toString is parsed as yyyyMMdd and rewritten as yyyy年MM月dd日. The result
            // is a comma-separated list in the same form as startDate and endDate.
            for (int j = 0; j < selectDays.size(); j++) {
                builder.append(DateUtils.formatDate(DateUtils.parseDate(
                        selectDays.get(j).toString(), "yyyyMMdd"), "yyyy年MM月dd日") + ",");
            }

            // Removes the one trailing comma the loop leaves.
            if (builder.toString().endsWith(",")) {
                builder.deleteCharAt(builder.length() - 1);
            }

            selectedDates = builder.toString();
        }

        checkBalance();

        // Enabled on the first range callback, even when only the start day is picked. The checks
        // in onClick guard the actual submission.
        tv_top.setClickable(true);
        tv_top.setBackgroundResource(R.drawable.shape_corners_red_radius35);
    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        // Only the two-digit day of the month is compared (day 5 becomes "05"). Month and year are
        // not part of the match.
        int day = calendar.getDay();
        String realDay = new DecimalFormat("00").format(day);
        return soldDates.contains(realDay);
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Runs when a refused day is tapped.
        toast("该日期已售罄");
    }

    @Override
    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // The month is zero-padded, so month 3 shows as year-03.
        String realMonth = new DecimalFormat("00").format(month);
        tv_date.setText(year + "-" + realMonth);

        //查询范围：当月起始日期至月底
        int days = DateUtils.getDaysInMonth(year, month);
        // In today's month the query starts today and the left arrow is hidden, because the
        // calendar range begins today. Other months start at day 01.
        if (year == mCalendarView.getCurYear() && month == mCalendarView.getCurMonth()) {
            iv_left_arrow.setVisibility(View.GONE);
            startDate = year + "年" + realMonth + "月" + new DecimalFormat("00").format(mCalendarView.getCurDay()) + "日";
            endDate = year + "年" + realMonth + "月" + days + "日";
        } else {
            iv_left_arrow.setVisibility(View.VISIBLE);
            startDate = year + "年" + realMonth + "月01日";
            endDate = year + "年" + realMonth + "月" + days + "日";
        }

        // Skipped until showTopList has sent the first query, and also when no slot is set.
        if (!initialLoad && selectedTop != null) {
            mPresenter.loadSoldDays(dealType + "", houseIds(), selectedTop.type, startDate, endDate);
        }
    }
}
