/*
 * Collects the fields of a property sale listing through a chain of bottom popups, and writes each
 * confirmed value into the host EsfPublishActivity's houseDetail, which is the record that every
 * method here reads or fills. Clicking a form row opens that row's picker. Confirming a picker
 * stores the value, shows it in the row's TextView and opens the next picker, while the previous
 * button reopens the one before, so the form works as a wizard that can be entered at any row. The
 * presenter supplies the generic pickers, the community search and the tag list, and it answers
 * back through showLoupanList and showTags. processData builds the room options, loads the tags,
 * offers to resume AppGlobals.currentHouseDetail and redraws saved values. checkInput then
 * validates the rows in a fixed order and joins the chosen tags into houseDetail.houseTags.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoupanAdapter;
import com.tortemex.izhiliao.adapter.TabPagerAdapter;
import com.tortemex.izhiliao.adapter.TagSelectRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.LoupanBean;
import com.tortemex.izhiliao.bean.TagBean;
import com.tortemex.izhiliao.router.Router;
import com.tortemex.izhiliao.router.RouteAction;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.MeasureViewPager;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.tortemex.izhiliao.view.popupwindow.FourListPopupWindow;
import com.tortemex.izhiliao.view.popupwindow.InputPopupWindow;
import com.tortemex.izhiliao.view.popupwindow.MyPopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mPresenter, mContext, mApp and toast are not declared here, so they come from the base class
 * chain; the presenter and model types are fixed by the BaseFragment generics.
 */
public class EsfPublishFg extends BaseFragment<EsfPublishPresenter, EsfPublishModel> implements EsfPublishContract.EsfPublishView {

    public static EsfPublishFg newInstance() {
        return new EsfPublishFg();
    }

    /**
     * Each TextView shows the display form of one houseDetail field. checkInput judges presence
     * from these texts, not from houseDetail; only the floor and area range checks read
     * houseDetail directly.
     */
    @BindView(R.id.tv_loupan) TextView tv_loupan;//小区
    @BindView(R.id.tv_room) TextView tv_room;//户型
    @BindView(R.id.tv_floor) TextView tv_floor;//楼层
    @BindView(R.id.tv_totalfloor) TextView tv_totalfloor;//总楼层
    @BindView(R.id.tv_buildtype) TextView tv_buildtype;//建筑类型
    @BindView(R.id.tv_orientation) TextView tv_orientation;//朝向
    @BindView(R.id.tv_fitment) TextView tv_fitment;//装修
    @BindView(R.id.tv_year) TextView tv_year;//年代
    @BindView(R.id.tv_buildarea) TextView tv_buildarea;//建筑面积
    @BindView(R.id.tv_usearea) TextView tv_userarea;//使用面积
    @BindView(R.id.tv_propertyyear) TextView tv_propertyyear;//产权年限
    @BindView(R.id.tv_propertytype) TextView tv_propertytype;//产权类型
    @BindView(R.id.tv_dealyear) TextView tv_dealyear;//交易年限
    @BindView(R.id.tv_housetype) TextView tv_housetype;//房屋类别
    @BindView(R.id.tv_housestructure) TextView tv_housestructure;//房屋结构
    @BindView(R.id.tv_visittype) TextView tv_visittype;//看房时间
    @BindView(R.id.tv_dealonly) TextView tv_dealonly;//唯一住房
    @BindView(R.id.tv_supportlift) TextView tv_supportlift;//配套电梯
    @BindView(R.id.tv_supportheating) TextView tv_supportheating;//配套供暖
    @BindView(R.id.tv_price) TextView tv_price;//售价(万)
    @BindView(R.id.tv_fee) TextView tv_fee;//中介费
    @BindView(R.id.tv_supportOther) TextView tv_supportOther;//其他配套
    @BindView(R.id.rv_tag) RecyclerView rv_tag;//标签列表
    @BindView(R.id.tablayout) TabLayout tablayout;//标签
    @BindView(R.id.vp_viewpager) MeasureViewPager vp_viewpager;
    @BindView(R.id.rv_timeline) RecyclerView rv_timeline;//时光轴
    /**
     * Shows the chosen tags horizontally through tagAdapter, which setupTagSelection builds.
     */
    @BindView(R.id.rv_select_tag) RecyclerView rv_select_tag;//已选标签
    /**
     * Every popup in this fragment is shown at the bottom against this view, and getScrollView
     * hands it to the presenter.
     */
    @BindView(R.id.sv_root) ScrollView sv_root;

    /**
     * Created on the first showLoupanPicker and reused afterwards, so its search box and its
     * result list survive closing and reopening.
     */
    private MyPopupWindow loupanPopup;
    /**
     * Replaced by showLoupanList on every search result. It stays null until the first result
     * arrives, and the confirm step treats that as no selection.
     */
    private LoupanAdapter loupanAdapter;
    /**
     * Created once from the four option lists and reused afterwards, so initRoomOptions must have
     * filled those lists before the first open.
     */
    private FourListPopupWindow roomPopup;

    /**
     * Filled by initRoomOptions. A list position maps to a count, with an offset of one for
     * bedrooms only (see showRoomPicker).
     */
    List<String> bedroomOptions, livingroomOptions, kitchenOptions, bathroomOptions;
    String[] stepTitles = {"选择基本信息", "选择房源描述", "上传图片"};

    String[] buildTypes = {"塔楼", "板楼", "板塔结合"};
    String[] orientations = {"东", "南", "西", "北", "东南", "西南", "西北", "东北", "南北", "东西"};
    String[] fitmentTypes = {"毛坯", "简装", "精装"};
    String[] propertyYears = {"40年产权", "50年产权", "70年产权"};
    String[] propertyTypes = {"商品房", "公房", "经济适用房", "商住两用", "其他"};
    String[] dealYears = {"满五", "满二","不满二年"};
    /**
     * The arrays that start with 请选择 offer it as an ordinary choice, so picking it stores that
     * text in the row and in houseDetail like any other option.
     */
    String[] heatingOptions = {"请选择", "不供暖", "集中供暖", "自采暖"};
    String[] otherSupportOptions = {"请选择", "带产权车位", "带地下室", "带花园", "带阁楼", "带露台"};
    /**
     * villaStructures is offered when isVilla is set and houseStructures otherwise. Both arrays
     * contain 跃层, so that text alone does not show which list it came from.
     */
    String[] villaStructures = {"独栋", "双拼", "联排", "叠加", "跃层"};
    String[] houseStructures = {"开间", "平层", "复式", "错层", "跃层"};
    String[] visitTimeOptions = {"随时看房", "提前预约", "非工作时间"};
    String[] yesNoOptions = {"是", "否"};
    String[] liftOptions = {"请选择", "有", "无"};
    String[] houseTypes = {"住宅", "别墅", "公寓", "写字楼", "商铺", "车库", "地下室", "厂房"};

    /**
     * Appended to picker titles that are rendered as HTML. Every field whose title carries it is
     * also required by checkInput.
     */
    final String requiredMarkHtml = "<font color=\"#FF6600\">*</font>";
    /**
     * Set only when a house type containing 别墅 is confirmed. It picks the structure list and
     * decides whether the chosen structure goes to villaStructure or houseStructure.
     * refreshSavedInfo does not change it.
     */
    boolean isVilla = false;

    /**
     * Tab titles, in the same order as the tag fragments for tagType 1 to 6 that showTags builds.
     */
    final String[] tabTitles = {"小区", "户型", "房屋结构", "位置", "装饰", "附加"};
    List<Fragment> tagFragments;
    /**
     * Holds the chosen tags. It is null until setupTagSelection runs, and checkInput and
     * saveHouseTags both test for that.
     */
    public TagSelectRecyclerAdapter tagAdapter;

    @Override
    protected int setLayout() {
        setType(TYPE_NORMAL);
        return R.layout.esf_publish;
    }

    @Override
    protected void processData() {
        // The room option lists must exist before any room popup is created, so they are built
        // first.
        initRoomOptions();

        // A non-empty global tag cache is used directly, keeping only tags whose type is "1"; for
        // example, a cache of 10 tags with 7 of type "1" yields 7. Without a cache the presenter
        // loads the tags and answers through showTags.
        if (AppGlobals.tagList != null && AppGlobals.tagList.size() > 0) {
            List<TagBean> tagList = AppGlobals.tagList;
            List<TagBean> listNew = new ArrayList<>();
            for (int i = 0; i < tagList.size(); i++) {
                TagBean tagBean = tagList.get(i);
                if ("1".equals(tagBean.type)) {
                    listNew.add(tagBean);
                }
            }
            showTags(listNew);
        } else {
            mPresenter.loadTags();
        }

        // The resume prompt appears only for a new house while a previous draft sits in
        // AppGlobals.currentHouseDetail. The host must be an EsfPublishActivity, or this cast and
        // every later one throws ClassCastException.
        if (((EsfPublishActivity)getActivity()).isNewHouse && AppGlobals.currentHouseDetail != null) {
            ConfirmDialog dialog = new ConfirmDialog(mContext);
            dialog.setMessageText("是否继续上次操作？");
            dialog.setCancelButton("否", new ConfirmDialog.OnCancelListener() {
                @Override
                public void onNoClick() {
                    // Declining only closes the dialog, and the activity's current houseDetail
                    // stays in use.
                    dialog.dismiss();
                }
            });
            dialog.setConfirmButton("是", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onYesClick() {
                    ((EsfPublishActivity)getActivity()).houseDetail = AppGlobals.currentHouseDetail;
                    // houseDetail now refers to the same object as AppGlobals.currentHouseDetail,
                    // so later edits change the global draft too. The rows are redrawn and the tag
                    // bar is rebuilt from the draft's houseTags.
                    refreshSavedInfo();
                    setupTagSelection();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        // Runs right after the dialog is shown, whatever the answer, so any existing houseDetail
        // is drawn first; the yes branch redraws with the draft.
        refreshSavedInfo();
    }

    /**
     * Copies each non-empty houseDetail field into its row and adds back the unit the pickers
     * leave out. Rows whose field is empty are left as they are, so calling it again never clears
     * what is shown. It does nothing while houseDetail is null.
     */
    private void refreshSavedInfo() {
        if (((EsfPublishActivity)getActivity()).houseDetail != null) {
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.lpName))
                tv_loupan.setText(((EsfPublishActivity)getActivity()).houseDetail.lpName);

            // Only the present parts are joined: bedroom 3, livingroom 2, an empty kitchen and
            // bathroom 1 give 3室2厅1卫. If all four are empty, the row keeps its old text.
            StringBuilder roomSB = new StringBuilder();
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.bedroom))
                roomSB.append(((EsfPublishActivity)getActivity()).houseDetail.bedroom + "室");
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.livingroom))
                roomSB.append(((EsfPublishActivity)getActivity()).houseDetail.livingroom + "厅");
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.kitchenroom))
                roomSB.append(((EsfPublishActivity)getActivity()).houseDetail.kitchenroom + "厨");
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.bathroom))
                roomSB.append(((EsfPublishActivity)getActivity()).houseDetail.bathroom + "卫");
            if (!StringUtils2.isEmpty(roomSB.toString()))
                tv_room.setText(roomSB.toString());

            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.floor))
                tv_floor.setText(((EsfPublishActivity)getActivity()).houseDetail.floor + "层");
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.totalFloor))
                tv_totalfloor.setText(((EsfPublishActivity)getActivity()).houseDetail.totalFloor + "层");
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.buildType))
                tv_buildtype.setText(((EsfPublishActivity)getActivity()).houseDetail.buildType);
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.orientation))
                tv_orientation.setText(((EsfPublishActivity)getActivity()).houseDetail.orientation);
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.fitment))
                tv_fitment.setText(((EsfPublishActivity)getActivity()).houseDetail.fitment);
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.buildYear))
                tv_year.setText(((EsfPublishActivity)getActivity()).houseDetail.buildYear + "年");
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.buildArea))
                tv_buildarea.setText(((EsfPublishActivity)getActivity()).houseDetail.buildArea + "平方米");
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.useArea))
                tv_userarea.setText(((EsfPublishActivity)getActivity()).houseDetail.useArea + "平方米");
            // propertyYear holds only the digits kept by showPropertyYearPicker, so a stored 70 is
            // shown again as 70年产权.
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.propertyYear))
                tv_propertyyear.setText(((EsfPublishActivity)getActivity()).houseDetail.propertyYear + "年产权");
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.dealYear))
                tv_dealyear.setText(((EsfPublishActivity)getActivity()).houseDetail.dealYear);
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.supportOther))
                tv_supportOther.setText(((EsfPublishActivity)getActivity()).houseDetail.supportOther);
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.supportHeating))
                tv_supportheating.setText(((EsfPublishActivity)getActivity()).houseDetail.supportHeating);
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.houseType))
                tv_housetype.setText(((EsfPublishActivity)getActivity()).houseDetail.houseType);
            // A house structure takes priority over a villa structure. showHouseTypePicker clears
            // both fields whenever the type changes.
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.houseStructure))
                tv_housestructure.setText(((EsfPublishActivity)getActivity()).houseDetail.houseStructure);
            else if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.villaStructure))
                tv_housestructure.setText(((EsfPublishActivity)getActivity()).houseDetail.villaStructure);
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.visitType))
                tv_visittype.setText(((EsfPublishActivity)getActivity()).houseDetail.visitType);
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.dealOnly))
                tv_dealonly.setText(((EsfPublishActivity)getActivity()).houseDetail.dealOnly);
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.supportLift))
                tv_supportlift.setText(((EsfPublishActivity)getActivity()).houseDetail.supportLift);
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.totalPrice)) {
                // A numeric price is rounded to a whole number and written back into houseDetail,
                // not just onto the screen. DecimalFormat("#") uses half-even rounding, so 150.6
                // becomes 151 and is shown as 151万元. A non-numeric price is shown as stored.
                if (StringUtils2.isNumber(((EsfPublishActivity)getActivity()).houseDetail.totalPrice)) {
                    Float price = Float.valueOf(((EsfPublishActivity)getActivity()).houseDetail.totalPrice);
                    DecimalFormat decimalFormat = new DecimalFormat("#");
                    ((EsfPublishActivity)getActivity()).houseDetail.totalPrice = decimalFormat.format(price);
                }
                tv_price.setText(((EsfPublishActivity)getActivity()).houseDetail.totalPrice + "万元");
            }
            // The fee is shown without a unit, exactly as showFeeInput writes it.
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.fee))
                tv_fee.setText(((EsfPublishActivity)getActivity()).houseDetail.fee);
        }
    }

    /**
     * Bedrooms run from 1 to 9 and the other three lists from 0 to 9, with a + after the last
     * entry. bedroomOptions is 1室 to 8室 then 9室+ (9 items), and livingroomOptions is 0厅 to 8厅 then
     * 9厅+ (10 items).
     */
    private void initRoomOptions() {
        bedroomOptions = new ArrayList<>();
        livingroomOptions = new ArrayList<>();
        kitchenOptions = new ArrayList<>();
        bathroomOptions = new ArrayList<>();
        for (int i=1; i<10; i++) {
            if (9 == i)
                bedroomOptions.add(i + "室+");
            else
                bedroomOptions.add(i + "室");
        }
        fillNumberOptions(livingroomOptions, "厅");
        fillNumberOptions(kitchenOptions, "厨");
        fillNumberOptions(bathroomOptions, "卫");
    }

    /**
     * Appends ten entries for 0 to 9 to the given list. The list is not cleared first, so calling
     * this twice on one list doubles it.
     */
    private void fillNumberOptions(List<String> list, String suffix) {
        for (int i=0; i<10; i++) {
            if (9 == i)
                list.add(i + suffix + "+");
            else
                list.add(i + suffix);
        }
    }

    /**
     * Checks the rows in a fixed order and stops at the first problem, showing one toast and
     * returning false. Only when every required row passes are the tags saved and true returned.
     * houseDetail must be non-null, because the range checks read it directly. Use area, property
     * type, heating, other support, lift and fee are not checked.
     */
    protected boolean checkInput() {
        boolean complete = false;
        // Without a tag adapter a tag load is started, but validation goes on in this same call.
        // If the adapter is still null when saveHouseTags runs, the tags are skipped.
        if (tagAdapter == null) {
            mPresenter.loadTags();
        }

        // The integer checks apply only when the value parses, so a non-integer floor skips them.
        // For example, floor 12 with total floor 10 passes both 99 limits and then stops at
        // 楼层不能大于总楼层.
        if (isFieldEmpty(tv_loupan)) {
            toast("请选择小区");
        } else if (isFieldEmpty(tv_room)) {
            toast("请选择户型");
        } else if (isFieldEmpty(tv_floor)) {
            toast("请选择楼层");
        } else if (StringUtils2.isInteger(((EsfPublishActivity)getActivity()).houseDetail.floor) &&
                Integer.parseInt(((EsfPublishActivity)getActivity()).houseDetail.floor) > 99) {
            toast("楼层不能大于99");
        } else if (isFieldEmpty(tv_totalfloor)) {
            toast("请选择总楼层");
        } else if (StringUtils2.isInteger(((EsfPublishActivity)getActivity()).houseDetail.totalFloor) &&
                Integer.parseInt(((EsfPublishActivity)getActivity()).houseDetail.totalFloor) > 99) {
            toast("总楼层不能大于99");
        } else if (StringUtils2.isInteger(((EsfPublishActivity)getActivity()).houseDetail.floor) &&
                StringUtils2.isInteger(((EsfPublishActivity)getActivity()).houseDetail.totalFloor) &&
                Integer.parseInt(((EsfPublishActivity)getActivity()).houseDetail.floor) >
                        Integer.parseInt(((EsfPublishActivity)getActivity()).houseDetail.totalFloor)) {
            toast("楼层不能大于总楼层");
        } else if (isFieldEmpty(tv_buildtype)) {
            toast("请选择类型");
        } else if (isFieldEmpty(tv_orientation)) {
            toast("请选择朝向");
        } else if (isFieldEmpty(tv_fitment)) {
            toast("请选择装修");
        } else if (isFieldEmpty(tv_year)) {
            toast("请选择年代");
        } else if (isFieldEmpty(tv_buildarea)) {
            toast("请输入建筑面积");
        } else if (StringUtils2.isNumber(((EsfPublishActivity)getActivity()).houseDetail.buildArea) &&
                StringUtils2.isNumber(((EsfPublishActivity)getActivity()).houseDetail.useArea) &&
                Double.parseDouble(((EsfPublishActivity)getActivity()).houseDetail.buildArea) <
                        Double.parseDouble(((EsfPublishActivity)getActivity()).houseDetail.useArea)) {
            // Reached when both area strings are numbers and the build area is the smaller one, so
            // build 89.5 with use 95 fails here. An empty use area is not a number, so this check
            // is skipped.
            toast("使用面积不能大于建筑面积");
        } else if (isFieldEmpty(tv_propertyyear)) {
            toast("请选择产权年限");
        } else if (isFieldEmpty(tv_dealyear)) {
            toast("请选择交易年限");
        } else if (isFieldEmpty(tv_housetype)) {
            toast("请选择房屋类别");
        } else if (isFieldEmpty(tv_housestructure)) {
            toast("请选择房屋结构");
        } else if (isFieldEmpty(tv_visittype)) {
            toast("请选择看房时间");
        } else if (isFieldEmpty(tv_dealonly)) {
            toast("请选择唯一住房");
        } else if (isFieldEmpty(tv_price)) {
            toast("请输入售价");
        } else {
            // Tags are written only after all checks pass, so a failed validation leaves houseTags
            // as it was.
            saveHouseTags();
            complete = true;
        }

        return complete;
    }

    /**
     * Joins the tag names with commas and drops the trailing one, so tags A, B and C give A,B,C.
     * An adapter with no tags sets houseTags to an empty string, and no adapter leaves it
     * untouched. setupTagSelection splits this string back on commas.
     */
    protected void saveHouseTags() {
        if (tagAdapter != null) {
            StringBuilder sb = new StringBuilder();
            for (int i=0; i<tagAdapter.getTags().size(); i++) {
                sb.append(tagAdapter.getTags().get(i).tagName + ",");
            }
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
            ((EsfPublishActivity)getActivity()).houseDetail.houseTags = sb.toString();
        }
    }

    /**
     * Text made only of whitespace counts as empty, because it is trimmed before the check.
     */
    private boolean isFieldEmpty(TextView textView) {
        boolean yes = false;
        if (StringUtils2.isEmpty(textView.getText().toString().trim()))
            yes = true;
        return yes;
    }

    @OnClick({R.id.ll_loupan, R.id.rl_room, R.id.ll_floor, R.id.ll_totalfloor, R.id.rl_buildtype, R.id.ll_orientation,
            R.id.ll_fitment, R.id.ll_year, R.id.ll_buildarea, R.id.ll_usearea, R.id.ll_propertyyear, R.id.ll_propertytype,
            R.id.ll_housetype, R.id.ll_housestructure, R.id.ll_visittype, R.id.ll_dealonly, R.id.ll_supportlift,
            R.id.ll_supportheating, R.id.ll_price, R.id.ll_fee, R.id.ll_supportOther, R.id.ll_dealyear})
    protected void onClick(View v) {
        // Each row opens its own step. Every step opens the next one on confirm, so clicking a row
        // runs the wizard on from that point rather than from the first step.
        switch (v.getId()) {
            case R.id.ll_loupan:
                showLoupanPicker();
                break;
            case R.id.rl_room:
                showRoomPicker();
                break;
            case R.id.ll_floor:
                showFloorPicker();
                break;
            case R.id.ll_totalfloor:
                showTotalFloorPicker();
                break;
            case R.id.rl_buildtype:
                showBuildTypePicker();
                break;
            case R.id.ll_orientation:
                showOrientationPicker();
                break;
            case R.id.ll_fitment:
                showFitmentPicker();
                break;
            case R.id.ll_year:
                showBuildYearPicker();
                break;
            case R.id.ll_buildarea:
                showBuildAreaInput();
                break;
            case R.id.ll_usearea:
                showUseAreaInput();
                break;
            case R.id.ll_propertyyear:
                showPropertyYearPicker();
                break;
            case R.id.ll_propertytype:
                showPropertyTypePicker();
                break;
            case R.id.ll_dealyear:
                showDealYearPicker();
                break;
            case R.id.ll_supportheating:
                showHeatingPicker();
                break;
            case R.id.ll_supportOther:
                showOtherSupportPicker();
                break;
            case R.id.ll_housetype:
                showHouseTypePicker();
                break;
            case R.id.ll_housestructure:
                showHouseStructurePicker();
                break;
            case R.id.ll_visittype:
                showVisitTimePicker();
                break;
            case R.id.ll_dealonly:
                showDealOnlyPicker();
                break;
            case R.id.ll_supportlift:
                showLiftPicker();
                break;
            case R.id.ll_price:
                showTotalPriceInput();
                break;
            case R.id.ll_fee:
                showFeeInput();
                break;
        }
    }

    private void showLoupanPicker() {

        // The popup and its search watcher are created only once, while the title, view visibility
        // and callback are applied again on every open.
        boolean firstOpen = loupanPopup == null;
        if (firstOpen)
            loupanPopup = new MyPopupWindow(mContext, null);

        loupanPopup.showAtLocation(sv_root, Gravity.BOTTOM, 0, 0);
        loupanPopup.tv_previous.setVisibility(View.GONE);
        loupanPopup.ll_search.setVisibility(View.VISIBLE);
        loupanPopup.setHtmlTitle("小区" + requiredMarkHtml);
        loupanPopup.setListener(new MyPopupWindow.FilterCallback() {
            @Override
            public void onPrevious() {

            }
            @Override
            public void onNext() {
                // The selection comes from the adapter built by showLoupanList. Before any search
                // result arrives the adapter is null, and the same prompt is shown.
                if (loupanAdapter != null) {
                    if (loupanAdapter.getSelectedItem() == null)
                        toast("请选择小区");
                    else {
                        loupanPopup.dismiss();
                        // Copies the chosen item's id, name, address, site, location, area and geo
                        // fields into houseDetail, then goes on to the room step.
                        LoupanBean bean = loupanAdapter.getSelectedItem();
                        tv_loupan.setText(bean.name);
                        tv_loupan.setText(bean.name);
                        ((EsfPublishActivity)getActivity()).houseDetail.lpId = bean.id;
                        ((EsfPublishActivity)getActivity()).houseDetail.lpName = bean.name;
                        ((EsfPublishActivity)getActivity()).houseDetail.lpAddr = bean.address;
                        ((EsfPublishActivity)getActivity()).houseDetail.siteId = bean.siteId;
                        ((EsfPublishActivity)getActivity()).houseDetail.locationId = bean.locationId;
                        ((EsfPublishActivity)getActivity()).houseDetail.areaId = bean.areaId;
                        ((EsfPublishActivity)getActivity()).houseDetail.geoLocation = bean.geoLocation;
                        showRoomPicker();
                    }
                } else {
                    toast("请选择小区");
                }
            }
        });

        // Adding the watcher only on first creation keeps a single watcher on the reused search
        // box. Adding one on each open would send one search per watcher for every edit.
        if (firstOpen)
            loupanPopup.et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input sends nothing. Each non-blank edit sends a search with the trimmed
                // text and the city id from the user's agent info, and results come back through
                // showLoupanList. Any exception thrown while reading that info or sending the
                // search is printed and ignored.
                if (!StringUtils2.isEmpty(s.toString().trim())) {
                    try {
                        mPresenter.searchLoupan(s.toString().trim(), mApp.getUserInfo().agentExt.cityId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showRoomPicker() {
        if (roomPopup == null)
            roomPopup = new FourListPopupWindow(mContext, bedroomOptions, livingroomOptions, kitchenOptions, bathroomOptions);
        roomPopup.showAtLocation(sv_root, Gravity.BOTTOM, 0, 0);

        // bedroom options start at 1, the other lists at 0
        if (StringUtils2.isInteger(((EsfPublishActivity)getActivity()).houseDetail.bedroom) && roomPopup.adapter01 != null) {
            // Saved counts are turned back into list positions, so bedroom 3 selects position 2
            // (3室) and livingroom 2 selects position 2 (2厅). The popup's selected fields are also
            // seeded with the saved counts.
            roomPopup.adapter01.setSelectedPosition(Integer.parseInt(((EsfPublishActivity)getActivity()).houseDetail.bedroom)-1);
            roomPopup.selected01 = ((EsfPublishActivity)getActivity()).houseDetail.bedroom;
        }
        if (StringUtils2.isInteger(((EsfPublishActivity)getActivity()).houseDetail.livingroom) && roomPopup.adapter02 != null) {
            roomPopup.adapter02.setSelectedPosition(Integer.parseInt(((EsfPublishActivity)getActivity()).houseDetail.livingroom));
            roomPopup.selected02 = ((EsfPublishActivity)getActivity()).houseDetail.livingroom;
        }
        if (StringUtils2.isInteger(((EsfPublishActivity)getActivity()).houseDetail.kitchenroom) && roomPopup.adapter03 != null) {
            roomPopup.adapter03.setSelectedPosition(Integer.parseInt(((EsfPublishActivity)getActivity()).houseDetail.kitchenroom));
            roomPopup.selected03 = ((EsfPublishActivity)getActivity()).houseDetail.kitchenroom;
        }
        if (StringUtils2.isInteger(((EsfPublishActivity)getActivity()).houseDetail.bathroom) && roomPopup.adapter04 != null) {
            roomPopup.adapter04.setSelectedPosition(Integer.parseInt(((EsfPublishActivity)getActivity()).houseDetail.bathroom));
            roomPopup.selected04 = ((EsfPublishActivity)getActivity()).houseDetail.bathroom;
        }

        // A new listener replaces the previous one on every open.
        roomPopup.setListener(new FourListPopupWindow.FourListActionListener() {
            @Override
            public void onPrevious() {
                showLoupanPicker();
            }

            @Override
            public void onConfirm(String bedroom, String livingroom, String kitchen, String bathroom) {
                // The four counts are checked in order, and the first empty one is prompted. On
                // success the row shows, for example, 3室2厅1厨1卫, and the values are stored as
                // passed; showRoomPicker later parses them as integers.
                if (StringUtils2.isEmpty(bedroom)) {
                    toast("请选择几室");
                } else if (StringUtils2.isEmpty(livingroom)) {
                    toast("请选择几厅");
                } else if (StringUtils2.isEmpty(kitchen)) {
                    toast("请选择几厨");
                } else if (StringUtils2.isEmpty(bathroom)) {
                    toast("请选择几卫");
                } else {
                    tv_room.setText(bedroom + "室" + livingroom + "厅" + kitchen + "厨" + bathroom + "卫");
                    roomPopup.dismiss();
                    showFloorPicker();
                    ((EsfPublishActivity)getActivity()).houseDetail.bedroom = bedroom;
                    ((EsfPublishActivity)getActivity()).houseDetail.livingroom = livingroom;
                    ((EsfPublishActivity)getActivity()).houseDetail.kitchenroom = kitchen;
                    ((EsfPublishActivity)getActivity()).houseDetail.bathroom = bathroom;
                }
            }
        });
    }

    private void showFloorPicker() {
        // No range check happens here. The floor is compared with the total floor when the total
        // floor is confirmed, and again in checkInput.
        mPresenter.bindSingleOptionPicker("楼层" + requiredMarkHtml, "层", 2, tv_floor, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showRoomPicker();
            }
            @Override
            public void onNext(String value) {
                showTotalFloorPicker();
                ((EsfPublishActivity)getActivity()).houseDetail.floor = value;
            }
        });
    }

    private void showTotalFloorPicker() {
        // The callback's boolean accepts or rejects. True moves on to the build type step; false
        // shows 楼层不能大于总楼层 and opens nothing. The value is written before the check, so a rejected
        // total floor stays in houseDetail until it is replaced. Floor 12 with total 10 is
        // rejected, while floor 12 with total 18 is accepted.
        mPresenter.bindSinglePicker("总楼层" + requiredMarkHtml, "层", 2, tv_totalfloor, new EsfPublishPresenter.ConfirmCallback() {
            @Override
            public void onPrevious() {
                showFloorPicker();
            }
            @Override
            public boolean onNext(String value) {
                ((EsfPublishActivity)getActivity()).houseDetail.totalFloor = value;
                if (StringUtils2.isInteger(((EsfPublishActivity)getActivity()).houseDetail.floor) &&
                        StringUtils2.isInteger(((EsfPublishActivity)getActivity()).houseDetail.totalFloor) &&
                        Integer.parseInt(((EsfPublishActivity)getActivity()).houseDetail.floor) >
                                Integer.parseInt(((EsfPublishActivity)getActivity()).houseDetail.totalFloor)) {
                    toast("楼层不能大于总楼层");
                    return false;
                } else {
                    showBuildTypePicker();
                    return true;
                }
            }
        });
    }

    private void showBuildTypePicker() {
        // List steps use bindListPicker with one of the option arrays, bound to the row they fill.
        // The chosen text is stored unchanged in houseDetail after the next step is opened.
        mPresenter.bindListPicker("类型" + requiredMarkHtml, buildTypes, tv_buildtype, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showTotalFloorPicker();
            }
            @Override
            public void onNext(String value) {
                showOrientationPicker();
                ((EsfPublishActivity)getActivity()).houseDetail.buildType = value;
            }
        });
    }

    private void showOrientationPicker() {
        // Its previous button returns to the build type step and its next button goes to fitment,
        // so the back links retrace the forward chain.
        mPresenter.bindListPicker("朝向" + requiredMarkHtml, orientations, tv_orientation, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showBuildTypePicker();
            }
            @Override
            public void onNext(String value) {
                showFitmentPicker();
                ((EsfPublishActivity)getActivity()).houseDetail.orientation = value;
            }
        });
    }

    private void showFitmentPicker() {
        // Fitment leads to the build year step. The next step is opened before houseDetail.fitment
        // is assigned.
        mPresenter.bindListPicker("装修" + requiredMarkHtml, fitmentTypes, tv_fitment, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showOrientationPicker();
            }
            @Override
            public void onNext(String value) {
                showBuildYearPicker();
                ((EsfPublishActivity)getActivity()).houseDetail.fitment = value;
            }
        });
    }

    private void showBuildYearPicker() {
        // The year is stored without a unit, and refreshSavedInfo adds 年 when it redraws.
        mPresenter.bindSingleOptionPicker("年代" + requiredMarkHtml, "年", 4, tv_year, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showFitmentPicker();
            }
            @Override
            public void onNext(String value) {
                showBuildAreaInput();
                ((EsfPublishActivity)getActivity()).houseDetail.buildYear = value;
            }
        });
    }

    private void showBuildAreaInput() {
        // The build area is stored without its unit and compared as a number with the use area,
        // both here and in checkInput.
        mPresenter.bindRangeOptionPicker("建筑面积" + requiredMarkHtml, "平方米", 4, 2, tv_buildarea, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showBuildYearPicker();
            }
            @Override
            public void onNext(String value) {
                showUseAreaInput();
                ((EsfPublishActivity)getActivity()).houseDetail.buildArea = value;
            }
        });
    }

    private void showUseAreaInput() {
        mPresenter.bindRangePicker("使用面积", "平方米", 4, 2, tv_userarea, new EsfPublishPresenter.ConfirmCallback() {
            @Override
            public void onPrevious() {
                showBuildAreaInput();
            }

            @Override
            public boolean onNext(String value) {
                ((EsfPublishActivity)getActivity()).houseDetail.useArea = value;
                // Follows the same accept-or-reject contract as the total floor step. The use area
                // is stored first, then rejected when it exceeds a numeric build area, for example
                // build 80 with use 85. An empty or non-numeric value on either side is accepted.
                if (StringUtils2.isNumber(((EsfPublishActivity)getActivity()).houseDetail.buildArea) &&
                        StringUtils2.isNumber(((EsfPublishActivity)getActivity()).houseDetail.useArea) &&
                        Double.parseDouble(((EsfPublishActivity)getActivity()).houseDetail.buildArea) <
                                Double.parseDouble(((EsfPublishActivity)getActivity()).houseDetail.useArea)) {
                    toast("使用面积不能大于建筑面积");
                    return false;
                } else {
                    showPropertyYearPicker();
                    return true;
                }
            }
        });
    }

    private void showPropertyYearPicker() {
        mPresenter.bindListPicker("产权年限" + requiredMarkHtml, propertyYears, tv_propertyyear, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showUseAreaInput();
            }
            @Override
            public void onNext(String value) {
                // 70年产权 keeps 70, which refreshSavedInfo turns back into the full label. An empty
                // value leaves the previous propertyYear in place.
                showDealYearPicker();
                // keep only the two-digit year count
                if (!StringUtils2.isEmpty(value))
                    ((EsfPublishActivity)getActivity()).houseDetail.propertyYear = value.substring(0, 2);
            }
        });
    }

    /**
     * Only its own row opens this step, because no other step leads to it. Its previous button
     * goes to the property year step and its next button to the deal year step.
     */
    private void showPropertyTypePicker() {
        mPresenter.bindListPicker("产权类型", propertyTypes, tv_propertytype, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showPropertyYearPicker();
            }
            @Override
            public void onNext(String value) {
                showDealYearPicker();
                ((EsfPublishActivity)getActivity()).houseDetail.propertyType = value;
            }
        });
    }

    private void showDealYearPicker() {
        // Its previous button returns to the property year step, and its next button opens
        // heating.
        mPresenter.bindListPicker("交易年限" + requiredMarkHtml, dealYears, tv_dealyear, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showPropertyYearPicker();
            }
            @Override
            public void onNext(String value) {
                showHeatingPicker();
                ((EsfPublishActivity)getActivity()).houseDetail.dealYear = value;
            }
        });
    }

    private void showHeatingPicker() {
        // This is an optional field, so its title has no required mark. A chosen 请选择 is stored as
        // text.
        mPresenter.bindListPicker("配套供暖", heatingOptions, tv_supportheating, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showDealYearPicker();
            }
            @Override
            public void onNext(String value) {
                showOtherSupportPicker();
                ((EsfPublishActivity)getActivity()).houseDetail.supportHeating = value;
            }
        });
    }

    private void showOtherSupportPicker() {
        // Other support leads to the house type step, which builds its own popup rather than using
        // the presenter.
        mPresenter.bindListPicker("其他配套", otherSupportOptions, tv_supportOther, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showHeatingPicker();
            }
            @Override
            public void onNext(String value) {
                showHouseTypePicker();
                ((EsfPublishActivity)getActivity()).houseDetail.supportOther = value;
            }
        });
    }

    private void showHouseTypePicker() {
        // A new popup is built on every open, and the option whose text equals the current row
        // text is preselected.
        List<String> subList = Arrays.asList(houseTypes);
        MyPopupWindow housePopup = new MyPopupWindow(mContext, subList);
        housePopup.showAtLocation(sv_root, Gravity.BOTTOM, 0, 0);

        String value = tv_housetype.getText().toString().trim();
        if (!StringUtils2.isEmpty(value)) {
            for (int i=0; i<houseTypes.length; i++) {
                if (value.equals(houseTypes[i]) && housePopup.adapter != null)
                    housePopup.adapter.setSelectedPosition(i);
            }
        }

        housePopup.setHtmlTitle("房屋类别" + requiredMarkHtml);
        housePopup.setListener(new MyPopupWindow.FilterCallback() {
            @Override
            public void onPrevious() {
                showOtherSupportPicker();
            }
            @Override
            public void onNext() {
                if (StringUtils2.isEmpty(housePopup.adapter.getSelectedItem())) {
                    toast("请选择房屋类别");
                } else {
                    housePopup.dismiss();
                    String houseType = housePopup.adapter.getSelectedItem();
                    tv_housetype.setText(houseType);
                    // Any type containing 别墅 switches to the villa structure list. Because that
                    // list may change, the structure row and both structure fields are cleared
                    // before the structure step opens, even when the same type is picked again.
                    if (houseType.contains("别墅"))
                        isVilla = true;
                    else
                        isVilla = false;
                    tv_housestructure.setText("");
                    showHouseStructurePicker();
                    ((EsfPublishActivity)getActivity()).houseDetail.houseStructure = "";
                    ((EsfPublishActivity)getActivity()).houseDetail.villaStructure = "";
                    ((EsfPublishActivity)getActivity()).houseDetail.houseType = houseType;
                }
            }
        });
    }

    /**
     * Offers villaStructures or houseStructures depending on isVilla and preselects the entry that
     * matches the row text. The choice is stored in villaStructure or houseStructure, and the
     * other field is left as it was.
     */
    private void showHouseStructurePicker() {
        MyPopupWindow structurePopup;
        final List<String> structures = new ArrayList<>();
        List<String> subList;
        if (isVilla)
            subList = Arrays.asList(villaStructures);
        else
            subList = Arrays.asList(houseStructures);
        structurePopup = new MyPopupWindow(mContext, subList);
        structurePopup.showAtLocation(sv_root, Gravity.BOTTOM, 0, 0);

        String value = tv_housestructure.getText().toString().trim();
        if (!StringUtils2.isEmpty(value)) {
            for (int i=0; i<subList.size(); i++) {
                if (value.equals(subList.get(i)) && structurePopup.adapter != null)
                    structurePopup.adapter.setSelectedPosition(i);
            }
        }

        final MyPopupWindow finalStructurePopup = structurePopup;
        structurePopup.setHtmlTitle("房屋结构" + requiredMarkHtml);
        structurePopup.setListener(new MyPopupWindow.FilterCallback() {
            @Override
            public void onPrevious() {
                showHouseTypePicker();
            }
            @Override
            public void onNext() {
                String structure = finalStructurePopup.adapter.getSelectedItem();
                if (StringUtils2.isEmpty(structure)) {
                    toast("请选择房屋结构");
                } else {
                    finalStructurePopup.dismiss();
                    tv_housestructure.setText(structure);
                    showVisitTimePicker();
                    if (isVilla)
                        ((EsfPublishActivity)getActivity()).houseDetail.villaStructure = structure;
                    else
                        ((EsfPublishActivity)getActivity()).houseDetail.houseStructure = structure;
                }
            }
        });
    }

    private void showVisitTimePicker() {
        // Visit time is required and leads to the sole-home yes/no step.
        mPresenter.bindListPicker("看房时间" + requiredMarkHtml, visitTimeOptions, tv_visittype, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showHouseStructurePicker();
            }
            @Override
            public void onNext(String value) {
                showDealOnlyPicker();
                ((EsfPublishActivity)getActivity()).houseDetail.visitType = value;
            }
        });
    }

    private void showDealOnlyPicker() {
        // Stores 是 or 否 as shown, and then opens the lift step.
        mPresenter.bindListPicker("唯一住房" + requiredMarkHtml, yesNoOptions, tv_dealonly, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showVisitTimePicker();
            }
            @Override
            public void onNext(String value) {
                showLiftPicker();
                ((EsfPublishActivity)getActivity()).houseDetail.dealOnly = value;
            }
        });
    }

    private void showLiftPicker() {
        // The lift field is optional, and a chosen 请选择 is stored as text.
        mPresenter.bindListPicker("电梯", liftOptions, tv_supportlift, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showDealOnlyPicker();
            }
            @Override
            public void onNext(String value) {
                showTotalPriceInput();
                ((EsfPublishActivity)getActivity()).houseDetail.supportLift = value;
            }
        });
    }

    private void showTotalPriceInput() {
        // The price is stored as entered; refreshSavedInfo may later round it to a whole number.
        mPresenter.bindSingleOptionPicker("售价" + requiredMarkHtml, "万元", 5, tv_price, new EsfPublishPresenter.InputCallback() {
            @Override
            public void onPrevious() {
                showLiftPicker();
            }
            @Override
            public void onNext(String value) {
                showFeeInput();
                ((EsfPublishActivity)getActivity()).houseDetail.totalPrice = value;
            }
        });
    }

    private void showFeeInput() {
        // This is the last step, a free-text percentage popup whose next button reads 完成. Whatever
        // is typed, even an empty string, replaces the fee in the row and in houseDetail, and no
        // further step opens.
        InputPopupWindow feePopup = new InputPopupWindow(mContext, "佣金比例", "%");
        feePopup.showAtLocation(sv_root, Gravity.BOTTOM, 0, 0);
        feePopup.tv_next.setText("完成");
        feePopup.setKeyText("佣金比例≤");
        StringUtils2.limitDecimalInput(feePopup.et_value, 2, 2);
        feePopup.setListener(new InputPopupWindow.InputCallback() {
            @Override
            public void onPrevious() {
                showTotalPriceInput();
            }
            @Override
            public void onNext() {
                String fee = feePopup.et_value.getText().toString().trim();
                tv_fee.setText(fee);
                feePopup.dismiss();
                ((EsfPublishActivity)getActivity()).houseDetail.fee = fee;
            }
        });
    }

    /**
     * Called with search results. Each call swaps in a new adapter, so a selection made on earlier
     * results is lost. loupanPopup already exists here, because searches are sent only from its
     * search box.
     */
    @Override
    public void showLoupanList(List<LoupanBean> list) {
        loupanAdapter = new LoupanAdapter(mContext, list);
        loupanPopup.lv_filter.setAdapter(loupanAdapter);
        loupanPopup.lv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tracking is called first, and then the tapped row is marked as the selection
                // that the confirm step reads.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                loupanAdapter.setSelectedPosition(position);
            }
        });
    }

    /**
     * Groups tags by tagType and gives each of the six tabs the list for types 1 to 6. A type with
     * no tags passes null, and tags of any other tagType are grouped but never shown. For example,
     * types 1, 1 and 3 put two tags on the first tab, one on the third and null on the rest.
     */
    @Override
    public void showTags(List<TagBean> list) {
        Map<String, List<TagBean>> tagMap = new HashMap<>();
        for (int i=0; i<list.size(); i++) {
            TagBean tag = list.get(i);
            // Fetching or creating the list and then putting it back keeps exactly one list per
            // tagType.
            List<TagBean> tagList = tagMap.get(tag.tagType);
            if (tagList == null)
                tagList = new ArrayList<>();
            tagList.add(tag);
            tagMap.put(tag.tagType, tagList);
        }

        Fragment tag1 = TagFg.newInstance(1, tagMap.get("1"));
        Fragment tag2 = TagFg.newInstance(1, tagMap.get("2"));
        Fragment tag3 = TagFg.newInstance(1, tagMap.get("3"));
        Fragment tag4 = TagFg.newInstance(1, tagMap.get("4"));
        Fragment tag5 = TagFg.newInstance(1, tagMap.get("5"));
        Fragment tag6 = TagFg.newInstance(1, tagMap.get("6"));

        tagFragments = new ArrayList<>();
        tagFragments.add(tag1);
        tagFragments.add(tag2);
        tagFragments.add(tag3);
        tagFragments.add(tag4);
        tagFragments.add(tag5);
        tagFragments.add(tag6);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles, tagFragments);
        vp_viewpager.setAdapter(tabPagerAdapter);
        // A limit equal to the page count keeps every tag page retained while tabs change. Tab
        // sync reaches each page through its TagFg adapter.
        vp_viewpager.setOffscreenPageLimit(tagFragments.size());
        tablayout.setupWithViewPager(vp_viewpager);

        // Runs only after tagFragments exists, because the chosen-tag callbacks index into it.
        setupTagSelection();
    }

    /**
     * Rebuilds the chosen-tag adapter from houseDetail.houseTags by splitting on commas, so A,B
     * gives two TagBean objects of type 1. Every call creates a new adapter and registers the
     * route action and the tab listener again.
     */
    private void setupTagSelection() {
        List<TagBean> selectedTags = new ArrayList<>();
        if (((EsfPublishActivity)getActivity()).houseDetail != null &&
                !StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.houseTags)) {
            String[] titles = ((EsfPublishActivity)getActivity()).houseDetail.houseTags.split(",");
            for (int i=0; i<titles.length; i++) {
                TagBean tag = new TagBean();
                tag.tagName = titles[i];
                tag.type = "1";
                selectedTags.add(tag);
            }
        }

        tagAdapter = new TagSelectRecyclerAdapter(mContext, selectedTags);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_select_tag.setLayoutManager(lm);
        rv_select_tag.setAdapter(tagAdapter);
        // Registered under the adapter's simple class name. Running it pushes the chosen tags into
        // the adapter of the tab currently shown, just as selecting a tab does.
        Router.getInstance().registerAction(new RouteAction(tagAdapter.getClass().getSimpleName()) {
            @Override
            public void run() {
                ((TagFg) tagFragments.get(tablayout.getSelectedTabPosition())).adapter.setSelectedTags(tagAdapter.getTags());
            }
        });

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TagFg) tagFragments.get(tablayout.getSelectedTabPosition())).adapter.setSelectedTags(tagAdapter.getTags());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Answers with the base class context instead of the Fragment's own lookup, as the view
     * contract requires.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Gives the presenter the same anchor view this fragment uses for its own popups.
     */
    @Override
    public ScrollView getScrollView() {
        return sv_root;
    }

}
