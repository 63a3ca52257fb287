/*
 * Lets the user buy keeper days for a district, business area or housing estate, chosen by the
 * type extra "1", "2" or "3". The presenter loads the items that can be bought into a list.
 * Picking an item, then a date range on the calendar, drives sold-day requests for the month
 * shown, the day count and the total price. The intercept callbacks block sold days and cap ranges
 * at the item's maxDayCount. Submitting checks the user's personal-advantage status before saving,
 * showSaveResult reports the outcome in a dialog, and a pay_success event reloads the list.
 */
package com.tortemex.izhiliao.tabmy.regionkeeper;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarView;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.SeneschalRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.KeeperResultBean;
import com.tortemex.izhiliao.bean.SeneschalBean;
import com.tortemex.izhiliao.bean.SeneschalObj;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.core.RxEventHub;
import com.tortemex.izhiliao.tabmy.advantage.AdvantageActivity;
import com.tortemex.izhiliao.tabmy.pay.PayActivity;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.dialog.KeeperDialog;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RegionKeeperActivity extends IfengBaseActivity<RegionKeeperPresenter, RegionKeeperModel>
        implements CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener, RegionKeeperContract.RegionKeeperView {

    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price_day)
    TextView tv_price_day;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.iv_left_arrow)
    ImageView iv_left_arrow;

    /**
     * Intent extras passed unchanged to every presenter call; type also picks the header and the
     * label.
     */
    String from;
    String type;
    /**
     * Comma-joined dates of the selected range in yyyy年MM月dd日 form; null until a range is chosen,
     * and null again after switching item.
     */
    String selectedDays;
    /**
     * Number of days in the current selection, used as the multiplier for the total price.
     */
    int dayCount;
    private SeneschalObj keeperInfo;
    private SeneschalBean selectedBean;
    /**
     * Bounds of the displayed month used for sold-day requests, set by onMonthChange and showList;
     * the current month starts at today, other months at the 1st.
     */
    private String startDate;
    private String endDate;
    /**
     * Two-digit day-of-month strings, such as 07, for sold-out days.
     */
    List<String> soldDates = new ArrayList<>();
    boolean firstLoad = true;
    /**
     * The chosen start day while no end day is chosen yet.
     */
    private com.haibin.calendarview.Calendar rangeStart;

    @Override
    protected void setLayout() {
        setView(R.layout.my_region_keeper, TYPE_HEADER);
    }

    @Override
    protected void processData() {
        from = this.getIntent().getStringExtra("from");
        type = this.getIntent().getStringExtra("type");
        // type must not be null, because a switch on a null String throws NullPointerException;
        // any other value leaves the header and label unset.
        switch (type) {
            case "1":
                setHeaderBar("区域管家");
                tv_name.setText("选择区域");
                break;
            case "2":
                setHeaderBar("商圈管家");
                tv_name.setText("选择商圈");
                break;
            case "3":
                setHeaderBar("小区管家");
                tv_name.setText("选择小区");
                break;
        }

        // Submit stays disabled and grey until onCalendarRangeSelect enables it.
        tv_top.setClickable(false);
        tv_top.setBackgroundResource(R.drawable.shape_corners_graye3_radius35);

        mPresenter.loadList(from, type);
        // The top-up row stays hidden until updateTotalMoney finds the total above the balance.
        ll_pay.setVisibility(View.GONE);

        setupCalendar();

        // 订阅支付成功事件
        new RxEventHub().subscribe2("pay_success", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Reloads after a payment; showList then rebuilds the adapter, shows the new
                // balance and re-reads selectedBean.
                mPresenter.loadList(from, type);
            }
        });
    }

    private void setupCalendar() {
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        // Selectable dates run from today to 31 December of the next year.
        mCalendarView.setRange(
                mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(),
                mCalendarView.getCurDay(),
                mCalendarView.getCurYear() + 1,
                12,
                31
        );
        mCalendarView.scrollToCurrent();
        // The month is not zero-padded here, e.g. "-3". onMonthChange(year, month) later writes "-03".
        tv_date.setText(
                mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth()
        );
        // Month swiping is switched off, so months change through the arrow buttons, which call
        // scrollToPre and scrollToNext.
        mCalendarView.setMonthViewScrollable(false);
    }

    @OnClick({R.id.iv_left_arrow, R.id.iv_right_arrow, R.id.tv_top, R.id.tv_pay, R.id.rl_day})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_right_arrow:
                mCalendarView.scrollToNext();
                break;
            case R.id.tv_top:
                // selectedDays is null or empty until a range is chosen, including after switching
                // item, even though the button may already be enabled.
                if (StringUtils2.isEmpty(selectedDays)) {
                    toast("请选择管家天数");
                    break;
                }
                // With no item selected, the tap is ignored without a message.
                if (null == selectedBean) {
                    break;
                }

                // Buying needs a filled personal advantage. State 2 shows a rejection notice and
                // state 3 an under-review notice, and each of these ends the tap without saving.
                if (
                        null == mApp.getUserInfo()
                                ||
                                null == mApp.getUserInfo()
                                        .authInfo
                                ||
                                StringUtils2.isEmpty(mApp.getUserInfo()
                                        .authInfo
                                        .personalAdvantage)
                ) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setMessageText("请先写“个人优势”");
                    dialog.setConfirmButton("去填写", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onYesClick() {
                            startActivity(new Intent(mContext, AdvantageActivity.class));
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
                } else if ("2".equals(mApp.getUserInfo().authInfo.personalAdvantageState)) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setMessageText("个人优势被驳回，请重新填写。");
                    dialog.setConfirmAction("确定", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    dialog.hideButtons();
                    break;
                } else if ("3".equals(mApp.getUserInfo().authInfo.personalAdvantageState)) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setMessageText("个人优势正在审核中，审核通过后才能购买。");
                    dialog.setConfirmAction("确定", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    dialog.hideButtons();
                    break;
                }

                // Reached only when every check passes; the selected item's id and the
                // comma-joined days are sent.
                showLoadingDialog();
                mPresenter.saveKeeper(from, type, selectedBean.id, selectedDays);

                break;
            case R.id.tv_pay:
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("from", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showList(SeneschalObj obj) {
        // A new adapter and layout manager are created on every load, including reloads after
        // payment.
        SeneschalRecyclerAdapter adapter = new SeneschalRecyclerAdapter(mContext, obj.data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(manager);
        rv_recycler.setAdapter(adapter);

        keeperInfo = obj;
        // Runs before selectedBean is replaced. On the first load selectedBean is still null, so
        // nothing is sent; a reload requests with the item selected before.
        requestMonthData();

        // Throws IndexOutOfBoundsException when obj.data has no entry at the adapter's
        // selectedPosition, for example when the list is empty.
        selectedBean = obj.data.get(adapter.selectedPosition);
        tv_price_day.setText(obj.perPrice + "知了币/天");
        tv_account.setText(obj.account);

        if (null != selectedBean) {
            // Month and day are padded to two digits, e.g. month 3 and day 5 give a start of
            // 03月05日, ending on the day count from DateUtils.getDaysOfMonth.
            String month = new DecimalFormat("00").format(mCalendarView.getCurMonth());
            int days = DateUtils.getDaysOfMonth(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
            String day = new DecimalFormat("00").format(mCalendarView.getCurDay());
            startDate = mCalendarView.getCurYear() + "年" + month + "月" + day + "日";
            endDate = mCalendarView.getCurYear() + "年" + month + "月" + days + "日";
            mPresenter.loadSoldDays(from, type, selectedBean.id, startDate, endDate);
            // Cleared only once an item is selected. Until then onMonthChange(year, month) stores dates
            // without requesting.
            firstLoad = false;
        }

        // Switching item drops the pending range and totals, then requests the new item's sold
        // days for the month shown.
        adapter.setTopItemSelectListener(new ViewClickListener() {
            @Override
            public void onClick(View view, Object object) {
                selectedBean = (SeneschalBean) object;
                mCalendarView.clearSelectRange();
                rangeStart = null;
                selectedDays = null;
                dayCount = 0;
                tv_day.setText(dayCount + "天");
                // With dayCount at 0 the total becomes 0.0 when the price is numeric.
                updateTotalMoney();
                mCalendarView.update();
                if (null != selectedBean) {
                    mPresenter.loadSoldDays(from, type, selectedBean.id, startDate, endDate);
                }
            }
        });
    }

    /**
     * Requests sold days for the current month from today to its last day. A one-digit month gets
     * a leading 0 but the day stays unpadded, e.g. month 3 and day 5 give 03月5日 as the start.
     */
    private void requestMonthData() {
        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        int curDay = mCalendarView.getCurDay();
        String date, end;
        if (1 == String.valueOf(curMonth).length()) {
            date = curYear + "年0" + curMonth + "月" + curDay + "日";
            end = curYear + "年0" + curMonth + "月" + DateUtils.getDaysOfMonth(curYear, curMonth) + "日";
        } else {
            date = curYear + "年" + curMonth + "月" + curDay + "日";
            end = curYear + "年" + curMonth + "月" + DateUtils.getDaysOfMonth(curYear, curMonth) + "日";
        }
        if (null != selectedBean) {
            mPresenter.loadSoldDays(from, type, selectedBean.id, date, end);
        }
    }

    /**
     * The total is days times the per-day price, e.g. 3 days at 20 gives 60.0. The top-up row
     * shows only when the balance parses and is below the total, such as a balance of 50. A price
     * that is not a number leaves the text and the row unchanged.
     */
    private void updateTotalMoney() {
        if (
                null != keeperInfo
                        &&
                        StringUtils2.isNumber(keeperInfo.perPrice)
        ) {
            double total = dayCount * Double.parseDouble(keeperInfo.perPrice);
            tv_money.setText(total + "");
            if (
                    StringUtils2.isNumber(keeperInfo.account)
                            &&
                            total > Double.parseDouble(keeperInfo.account)
            ) {
                ll_pay.setVisibility(View.VISIBLE);
            } else {
                ll_pay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSaveResult(KeeperResultBean result) {
        // The four lines report successful days, failed days, the failure reason and the amount
        // paid.
        KeeperDialog dialog = new KeeperDialog(mContext);
        dialog.show();
        setResultText(dialog.tv_one, "购买成功", result.successDay);
        setResultText(dialog.tv_two, "购买失败", result.errorDay);
        setResultText(dialog.tv_three, "失败原因", result.errorMsg);
        setResultText(dialog.tv_four, "支付金额", result.payMoney);
        dialog.setConfirmListener(new KeeperDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
    }

    /**
     * An empty value leaves just the label and a colon. A non-empty value is added in grey through
     * Html.fromHtml, and the amount line gets the 知了币 unit.
     */
    private void setResultText(TextView textView, String label, String value) {
        if (!StringUtils2.isEmpty(value)) {
            if ("支付金额".equals(label)) {
                textView.setText(
                        Html.fromHtml(
                                label + "：<font color=\"#999999\">" + value + "知了币</font>"
                        )
                );
            } else {
                textView.setText(
                        Html.fromHtml(
                                label + "：<font color=\"#999999\">" + value + "</font>"
                        )
                );
            }
        } else {
            textView.setText(label + "：");
        }
    }

    @Override
    public void showSoldDays(List<String> dates) {
        // Replaces the list that onCalendarIntercept(calendar) checks.
        soldDates = dates;
        // Redraws the calendar so the intercept check runs against the new list.
        mCalendarView.update();
    }

    /**
     * Returns true to block a date. That happens only when an item is selected and either the date
     * would end a range of more than maxDayCount days, or the date is not already in the range and
     * the range already holds maxDayCount days. Dates already in the range are otherwise never
     * blocked.
     */
    @Override
    public boolean onCalendarRangeIntercept(com.haibin.calendarview.Calendar calendar) {
        // A day on or after a chosen start ends the range. Its days, sold-out days left out as
        // the calendar leaves them out, must stay within the limit.
        if (null != selectedBean && null != rangeStart
                && DateUtils.countDays(rangeStart, calendar, soldDates) > selectedBean.maxDayCount) {
            toast("最多可购买" + selectedBean.maxDayCount + "天");
            return true;
        }
        // E.g. with maxDayCount 7 and 7 days selected, an eighth date is refused with a toast,
        // while any of the 7 passes.
        List<com.haibin.calendarview.Calendar> selectedList = mCalendarView.getSelectCalendarRange();
        if (
                null != selectedBean
                        &&
                        null != selectedList
        ) {
            if (selectedList.contains(calendar)) {
                return false;
            } else {
                if (selectedList.size() >= selectedBean.maxDayCount) {
                    toast("最多可购买" + selectedBean.maxDayCount + "天");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // A true flag clears the pending start; false records this day as the start that the range
        // intercept measures from.
        rangeStart = isClick ? null : calendar;
        List<com.haibin.calendarview.Calendar> selectedList = mCalendarView.getSelectCalendarRange();
        if (null != selectedList) {
            dayCount = selectedList.size();
            tv_day.setText(dayCount + "天");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedList.size(); i++) {
                // Each day's toString is read as yyyyMMdd and rewritten as yyyy年MM月dd日, followed
                // by a comma.
                builder.append(DateUtils.formatDate(DateUtils.parseDate(selectedList.get(i).toString(), "yyyyMMdd"),
                        "yyyy年MM月dd日") + ",");
            }
            // The check stops deleteCharAt from running on an empty builder when nothing is
            // selected.
            if (builder.toString().endsWith(",")) {
                builder.deleteCharAt(builder.length() - 1);
            }
            selectedDays = builder.toString();
        }
        updateTotalMoney();

        // Enabled after every range callback; the empty-days check in onClick covers a selection
        // with no days.
        tv_top.setClickable(true);
        tv_top.setBackgroundResource(R.drawable.shape_corners_red_radius35);
    }

    /**
     * Pads the value to two digits (7 gives "07") and reports whether soldDates contains it.
     * Only that string is compared.
     */
    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        int day = calendar.getDay();
        String d = day < 10 ? "0" + day : String.valueOf(day);
        return soldDates.contains(d);
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Sold-out dates that onCalendarIntercept blocks end up here and get a sold-out toast
        // instead of being selected.
        toast("该日期已售罄");
    }

    /**
     * Taps outside the selectable range are ignored.
     */
    @Override
    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        String m = new DecimalFormat("00").format(month);
        // The header is zero-padded here, e.g. month 7 shows year-07.
        tv_date.setText(year + "-" + m);

        int days = DateUtils.getDaysOfMonth(year, month);
        // The current month starts at today and hides the left arrow, since earlier months fall
        // outside the range; other months start at day 01.
        if (
                year == mCalendarView.getCurYear()
                        &&
                        month == mCalendarView.getCurMonth()
        ) {
            iv_left_arrow.setVisibility(View.GONE);
            String day = new DecimalFormat("00").format(mCalendarView.getCurDay());
            startDate = year + "年" + m + "月" + day + "日";
            endDate = year + "年" + m + "月" + days + "日";
        } else {
            iv_left_arrow.setVisibility(View.VISIBLE);

            startDate = year + "年" + m + "月" + "01日";
            endDate = year + "年" + m + "月" + days + "日";
        }
        // Before the first list arrives, or while no item is selected, only the bounds are stored;
        // showList later requests the current month.
        if (firstLoad || null == selectedBean) return;

        mPresenter.loadSoldDays(from, type, selectedBean.id, startDate, endDate);
    }

    /**
     * Out-of-range selections are ignored here as well.
     */
    @Override
    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }
}
