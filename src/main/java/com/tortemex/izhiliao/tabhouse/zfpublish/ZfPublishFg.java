/*
 * Collects the details of a rental listing through a chain of bottom pickers, storing each choice
 * both in an on-screen label and in the hosting ZfPublishActivity's shared houseDetail object.
 * Confirming a picker opens the next one and cancelling reopens the previous one, so the user
 * walks from the estate search through rent type, layout, floors, orientation and the rest to the
 * lift question. The route branches on whether houseDetail.type is whole or shared rent. Tags come
 * from a global cache or from the presenter, fill a facility grid and a tabbed tag pager, and are
 * written back into houseDetail as comma-joined names when validateForm passes.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoupanAdapter;
import com.tortemex.izhiliao.adapter.TabPagerAdapter;
import com.tortemex.izhiliao.adapter.TagDetailRecyclerAdapter;
import com.tortemex.izhiliao.adapter.TagSelectRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.LoupanBean;
import com.tortemex.izhiliao.bean.TagBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.router.RouteAction;
import com.tortemex.izhiliao.router.Router;
import com.tortemex.izhiliao.tabhouse.esfpublish.TagFg;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.MeasureViewPager;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.tortemex.izhiliao.view.popupwindow.FourListPopupWindow;
import com.tortemex.izhiliao.view.popupwindow.MyPopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment keeps no listing data of its own: picker callbacks write into the activity's
 * houseDetail and fillDetail reads it back. fillDetail dereferences it without a null check, so
 * the activity must already hold a houseDetail when processData runs.
 */
public class ZfPublishFg extends BaseFragment<ZfPublishPresenter, ZfPublishModel> implements
        ZfPublishContract.ZfPublishView{
    /*
     * 楼盘
     * */
    @BindView(R.id.tv_loupan)
    TextView tv_loupan;

    /*
     * 租赁方式
     * */
    @BindView(R.id.tv_type)
    TextView tv_type;

    /*
     * 室，厅，厨，卫
     * */
    @BindView(R.id.tv_room)
    TextView tv_room;

    /*
     * 楼层
     * 总楼层
     * */
    @BindView(R.id.tv_floor)
    TextView tv_floor;

    /**
     * Shows the total floor count with the "层" suffix that fillDetail adds; the raw number lives
     * in houseDetail.totalFloor.
     */
    @BindView(R.id.tv_totalfloor)
    TextView tv_totalfloor;
    /*
     * 楼栋结构
     * */
    @BindView(R.id.tv_buildtype)
    TextView tv_buildtype;
    /*
     * 朝向
     * */
    @BindView(R.id.tv_orientation)
    TextView tv_orientation;
    /*
     * 装修
     * */
    @BindView(R.id.tv_fitment)
    TextView tv_fitment;

    /*
     * 面积
     * */
    @BindView(R.id.tv_buildarea)
    TextView tv_buildarea;

    /*
     * 性别要求
     * */
    @BindView(R.id.tv_rentpersonlimit)
    TextView tv_rentpersonlimit;

    /*
     * 合租户数
     * */
    @BindView(R.id.tv_rentfamilynum)
    TextView tv_rentfamilynum;

    /*
     * 支付方式
     * */
    @BindView(R.id.tv_rentpaytype)
    TextView tv_rentpaytype;

    /*
     * 租金
     * */
    @BindView(R.id.tv_rentprice)
    TextView tv_rentprice;

    /*
     * 看房情况
     * */
    @BindView(R.id.tv_visittype)
    TextView tv_visittype;

    /*
     * 房屋类型
     * */
    @BindView(R.id.tv_housetype)
    TextView tv_housetype;

    /*
     * 房屋结构
     * */
    @BindView(R.id.tv_housestructure)
    TextView tv_housestructure;

    /*
     * 电梯
     * */
    @BindView(R.id.tv_supportlift)
    TextView tv_supportlift;

    /*
     * tab和viewpager
     * */
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Pager of TagFg pages, one per entry of tabTitles; showSupportTags builds it and links it to
     * tablayout.
     */
    @BindView(R.id.vp_viewpager)
    MeasureViewPager vp_viewpager;

    /**
     * Horizontal row of the currently chosen tags. setupSelectTags rebuilds its adapter, and
     * saveTags joins that adapter's list into houseDetail.houseTags.
     */
    @BindView(R.id.rv_select_tag)
    RecyclerView rv_select_tag;

    /*
     * 配套设施
     * */
    @BindView(R.id.rv_support_tag)
    RecyclerView rv_support_tag;

    @BindView(R.id.rv_timeline)
    RecyclerView rv_timeline;

    /**
     * Select-all box for the facility grid. It is handed to TagDetailRecyclerAdapter, and its
     * click passes the checked state to selectAll.
     */
    @BindView(R.id.cb_all)
    CheckBox cb_all;

    /**
     * Root scroll view. Every popup is anchored to its bottom edge, and getScrollRoot exposes it
     * through the view contract.
     */
    @BindView(R.id.sv_root)
    ScrollView sv_root;

    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;

    /**
     * Row for the shared-rent household count. fillDetail and the rent type picker hide it for
     * whole rent (rentTypes[0]) and show it for shared rent (rentTypes[1]).
     */
    @BindView(R.id.ll_rentfamilynum)
    LinearLayout ll_rentfamilynum;

    /**
     * Row for the gender requirement; it follows the same whole/shared visibility rule as the
     * household count row.
     */
    @BindView(R.id.ll_rentpersonlimit)
    LinearLayout ll_rentpersonlimit;

    /**
     * Estate search popup, created on first use and reused afterwards, so its search text watcher
     * is attached only once. showLoupans also writes into it and needs it to exist.
     */
    private MyPopupWindow loupanPopup;
    /**
     * Four-column room picker, built once from the four count lists; later openings only restore
     * its selections.
     */
    private FourListPopupWindow roomPopup;

    /**
     * Grid adapter for facility tags, null until showTags runs. saveSupportTags and
     * restoreSupportTags both read it.
     */
    private TagDetailRecyclerAdapter supportTagAdapter;
    /**
     * Adapter of the chosen-tag row, replaced on every setupSelectTags call. validateForm asks for
     * a tag reload while it is still null.
     */
    public TagSelectRecyclerAdapter selectTagAdapter;
    /**
     * Adapter holding the latest estate search results. Each showLoupans call replaces it, and it
     * stays null until the first results arrive.
     */
    private LoupanAdapter loupanAdapter;

    /**
     * Fixed option lists for the pickers. The chosen text itself is stored in houseDetail, not an
     * index, so editing an entry changes the stored value.
     */
    String[] buildTypes = {"塔楼", "板楼", "板塔结合"};
    String[] orientations = {"东", "南", "西", "北", "东南", "西南", "西北", "东北", "南北", "东西"};
    String[] fitments = {"毛胚", "简装", "精装"};
    /**
     * Index 0 is whole rent and index 1 is shared rent. houseDetail.type is compared against these
     * two entries to decide row visibility, validation and the picker route.
     */
    String[] rentTypes = {"整租", "合租"};
    String[] payTypes = {"月付", "季付", "半年付", "年付", "面议"};
    String[] personLimits = {"性别不限", "男", "女", "夫妻"};
    String[] houseStructures = {"独栋", "双拼", "联排", "叠加", "跃层"};
    String[] villaStructures = {"开间", "平层", "复式", "错层", "跃层"};
    String[] visitTypes = {"随时看房", "提前预约", "非工作时间"};
    String[] houseTypes = {"住宅", "别墅", "公寓", "写字楼", "商铺", "车库", "地下室", "厂房"};
    String[] liftOptions = {"有", "无"};

    /**
     * Column labels for the room picker, filled by initCounts. Bedrooms run from "1室" to "9室+"
     * (nine entries), while the other three run from 0 to "9…+" (ten entries).
     */
    List<String> roomCounts;
    List<String> livingCounts;
    List<String> kitchenCounts;
    List<String> bathCounts;

    /**
     * The six TagFg pages in tab order. The tab listener and the route action index into it with
     * the selected tab position.
     */
    List<Fragment> tagFragments;

    /**
     * HTML snippet appended to picker titles to draw an orange asterisk beside required fields.
     */
    final String requiredMark = "<font color=\"#FF6600\">*</font>";

    /**
     * Chooses the list in showHouseStructurePicker. When true, houseStructures is shown and the
     * choice goes into villaStructure; when false, villaStructures is shown and the choice goes
     * into houseStructure.
     */
    boolean villaFlag = false;

    /**
     * Same order as tagFragments, so tab i shows the tags whose tagType is the string of i + 1.
     */
    final String[] tabTitles = {"小区", "户型", "房屋结构", "位置", "装饰", "附加"};

    public static ZfPublishFg newInstance() {
        return new ZfPublishFg();
    }

    @Override
    protected int setLayout() {
        setType(TYPE_NORMAL);
        return R.layout.zf_publish;
    }

    /**
     * Setup step run by the base fragment: it builds the count lists, fills the tag views, offers
     * a saved draft and then shows the current houseDetail.
     */
    @Override
    protected void processData() {
        // Must run before showRoomPicker first builds roomPopup, because the popup receives these
        // lists when it is constructed.
        initCounts();
        // With a filled global cache, tags are split here. Type "3" goes to showTags (the facility
        // grid) and type "2" to showSupportTags (the tab pager); other types are dropped. With an
        // empty or null cache, the presenter is asked to load them instead.
        if (AppGlobals.tagList != null && AppGlobals.tagList.size() > 0) {
            List<TagBean> datas = AppGlobals.tagList;
            List<TagBean> supportTags = new ArrayList<>();
            List<TagBean> tags = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                TagBean tagBean = datas.get(i);
                if ("3".equals(tagBean.type)) {
                    supportTags.add(tagBean);
                } else if ("2".equals(tagBean.type)) {
                    tags.add(tagBean);
                }
            }
            showTags(supportTags);
            showSupportTags(tags);
        } else {
            mPresenter.loadTags();
        }
        // The draft prompt appears only while the activity is creating a listing and a previous
        // rent detail is cached globally.
        if (((ZfPublishActivity) getActivity()).isCreating && AppGlobals.currentRentDetail != null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
            confirmDialog.setMessageText("是否继续上次操作？");
            confirmDialog.setCancelButton("否", new ConfirmDialog.OnCancelListener() {
                @Override
                public void onNoClick() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setConfirmButton("是", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onYesClick() {
                    ((ZfPublishActivity) getActivity()).houseDetail = AppGlobals.currentRentDetail;
                    fillDetail();
                    restoreSupportTags();
                    setupSelectTags();
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
        // Runs right after the dialog is shown without waiting for an answer. The form first shows
        // whatever houseDetail the activity already holds; accepting the draft fills it again.
        fillDetail();
    }

    /**
     * Copies each non-empty houseDetail field into its label and adds display units. Empty fields
     * leave the label untouched, so a refill never clears text already shown. Example: bedroom
     * "2", livingroom "1", kitchenroom "1", bathroom "1" gives "2室1厅1厨1卫"; with only bedroom set,
     * the label reads "2室".
     */
    private void fillDetail() {
        HouseDetailBean.HouseDetail houseDetail = ((ZfPublishActivity) getActivity()).houseDetail;
        if (!StringUtils2.isEmpty(houseDetail.lpName)) {
            tv_loupan.setText(houseDetail.lpName);
        }
        if (!StringUtils2.isEmpty(houseDetail.type)) {
            tv_type.setText(houseDetail.type);
            // Only the two known rent types change the rows; any other type leaves their
            // visibility as it was.
            if (rentTypes[0].equals(houseDetail.type)) {
                ll_rentpersonlimit.setVisibility(View.GONE);
                ll_rentfamilynum.setVisibility(View.GONE);
            } else if (rentTypes[1].equals(houseDetail.type)) {
                ll_rentpersonlimit.setVisibility(View.VISIBLE);
                ll_rentfamilynum.setVisibility(View.VISIBLE);
            }
        }
        StringBuilder sb = new StringBuilder();
        if (!StringUtils2.isEmpty(houseDetail.bedroom)) {
            sb.append(houseDetail.bedroom + "室");
        }
        if (!StringUtils2.isEmpty(houseDetail.livingroom)) {
            sb.append(houseDetail.livingroom + "厅");
        }
        if (!StringUtils2.isEmpty(houseDetail.kitchenroom)) {
            sb.append(houseDetail.kitchenroom + "厨");
        }
        if (!StringUtils2.isEmpty(houseDetail.bathroom)) {
            sb.append(houseDetail.bathroom + "卫");
        }
        if (!StringUtils2.isEmpty(sb.toString())) {
            tv_room.setText(sb.toString());
        }
        if (!StringUtils2.isEmpty(houseDetail.floor)) {
            tv_floor.setText(houseDetail.floor + "层");
        }
        if (!StringUtils2.isEmpty(houseDetail.totalFloor)) {
            tv_totalfloor.setText(houseDetail.totalFloor + "层");
        }
        if (!StringUtils2.isEmpty(houseDetail.buildType)) {
            tv_buildtype.setText(houseDetail.buildType);
        }
        if (!StringUtils2.isEmpty(houseDetail.orientation)) {
            tv_orientation.setText(houseDetail.orientation);
        }
        if (!StringUtils2.isEmpty(houseDetail.fitment)) {
            tv_fitment.setText(houseDetail.fitment);
        }
        if (!StringUtils2.isEmpty(houseDetail.buildArea)) {
            tv_buildarea.setText(houseDetail.buildArea + "平方米");
        }
        if (!StringUtils2.isEmpty(houseDetail.houseType)) {
            tv_housetype.setText(houseDetail.houseType);
        }
        // houseStructure wins; villaStructure is shown only when houseStructure is empty.
        if (!StringUtils2.isEmpty(houseDetail.houseStructure)) {
            tv_housestructure.setText(houseDetail.houseStructure);
        } else if (!StringUtils2.isEmpty(houseDetail.villaStructure)) {
            tv_housestructure.setText(houseDetail.villaStructure);
        }
        if (!StringUtils2.isEmpty(houseDetail.rentPersonLimit)) {
            tv_rentpersonlimit.setText(houseDetail.rentPersonLimit);
        }
        if (!StringUtils2.isEmpty(houseDetail.visitType)) {
            tv_visittype.setText(houseDetail.visitType);
        }
        if (!StringUtils2.isEmpty(houseDetail.rentFamilyNum)) {
            tv_rentfamilynum.setText(houseDetail.rentFamilyNum + "户");
        }
        if (!StringUtils2.isEmpty(houseDetail.getRentPayType())) {
            tv_rentpaytype.setText(houseDetail.getRentPayType());
        }
        if (!StringUtils2.isEmpty(houseDetail.rentPrice)) {
            tv_rentprice.setText(houseDetail.rentPrice + "元/月");
        }
        if (!StringUtils2.isEmpty(houseDetail.supportLift)) {
            tv_supportlift.setText(houseDetail.supportLift);
        }
    }

    private void initCounts() {
        roomCounts = new ArrayList<>();
        livingCounts = new ArrayList<>();
        kitchenCounts = new ArrayList<>();
        bathCounts = new ArrayList<>();
        // Bedrooms start at 1, and the ninth entry gets a "+" to stand for nine or more.
        for (int i = 1; i < 10; i++) {
            if (9 == i) {
                roomCounts.add(i + "室+");
            } else {
                roomCounts.add(i + "室");
            }
        }
        fillCounts(livingCounts, "厅");
        fillCounts(kitchenCounts, "厨");
        fillCounts(bathCounts, "卫");
    }

    /**
     * Appends ten labels from 0 to 9 to the given list, marking the last as open-ended; for "厅" it
     * adds "0厅" through "8厅" and then "9厅+". It appends rather than replaces, so a second call on
     * the same list would double the entries.
     */
    private void fillCounts(List<String> counts, String unit) {
        for (int i = 0; i < 10; i++) {
            if (9 == i) {
                counts.add(i + unit + "+");
            } else {
                counts.add(i + unit);
            }

        }
    }

    /**
     * Checks the form top to bottom and toasts only the first problem found, returning false. It
     * returns true only after every check passes and both tag selections have been written into
     * houseDetail. Emptiness is judged from the label text, while the floor limits read the raw
     * values in houseDetail.
     */
    protected boolean validateForm() {
        // A missing tag adapter only triggers a reload request; validation carries on. The save
        // helpers then skip the null adapter and leave that houseDetail tag field as it was.
        if (supportTagAdapter == null || selectTagAdapter == null) {
            mPresenter.loadTags();
        }
        if (isEmpty(tv_loupan)) {
            toast("请选择小区");
        } else if (isEmpty(tv_type)) {
            toast("请选择租赁方式");
        } else if (isEmpty(tv_room)) {
            toast("请选择户型");
        } else if (isEmpty(tv_floor)) {
            toast("请选择楼层");
        } else if (StringUtils2.isNumeric(((ZfPublishActivity) getActivity()).houseDetail.floor) && Integer.parseInt(((ZfPublishActivity) getActivity()).houseDetail.floor) > 99) {
            toast("楼层不能大于99");
        } else if (isEmpty(tv_totalfloor)) {
            toast("请选择总楼层");
        } else if (StringUtils2.isNumeric(((ZfPublishActivity) getActivity()).houseDetail.totalFloor) && Integer.parseInt(((ZfPublishActivity) getActivity()).houseDetail.totalFloor) > 99) {
            toast("总楼层不能大于99");
        } else if (StringUtils2.isNumeric(((ZfPublishActivity) getActivity()).houseDetail.floor) && StringUtils2.isNumeric(((ZfPublishActivity) getActivity()).houseDetail.totalFloor) && Integer.parseInt(((ZfPublishActivity) getActivity()).houseDetail.floor) > Integer.parseInt(((ZfPublishActivity) getActivity()).houseDetail.totalFloor)) {
            toast("楼层不能大于总楼层");
        } else if (isEmpty(tv_orientation)) {
            toast("请选择朝向");
        } else if (isEmpty(tv_fitment)) {
            toast("请选择装修");
        } else if (isEmpty(tv_buildarea)) {
            toast("请输入出租间面积");
        } else if (isEmpty(tv_housetype)) {
            toast("请选择物业类型");
        } else if (isEmpty(tv_rentpersonlimit) && rentTypes[1].equals(((ZfPublishActivity) getActivity()).houseDetail.type)) {
            toast("请选择性别要求");
        } else if (isEmpty(tv_rentfamilynum) && rentTypes[1].equals(((ZfPublishActivity) getActivity()).houseDetail.type)) {
            toast("请输入合租户数");
        } else if (isEmpty(tv_visittype)) {
            toast("请选择看房情况");
        } else if (isEmpty(tv_rentpaytype)) {
            toast("请选择支付方式");
        } else if (isEmpty(tv_rentprice)) {
            toast("请输入租金");
        } else if (isEmpty(tv_supportlift)) {
            toast("请选择电梯");
        } else {
            saveSupportTags();
            saveTags();
            return true;
        }
        return false;
    }

    /**
     * Joins the tagName of each selected facility tag with commas into houseSupportTags.
     * Selections A and B give "A,B", and no selection stores an empty string. Nothing is written
     * while the adapter is null.
     */
    public void saveSupportTags() {
        if (supportTagAdapter != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < supportTagAdapter.getSelected().size(); i++) {
                sb.append(((TagBean) supportTagAdapter.getSelected().get(i)).tagName + ",");
            }
            // Removes the comma the loop leaves after the last name.
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
            ((ZfPublishActivity) getActivity()).houseDetail.houseSupportTags= sb.toString();
        }
    }

    /**
     * Same joining as saveSupportTags, but it reads the chosen-tag row through getTags and writes
     * houseTags.
     */
    public void saveTags() {
        if (selectTagAdapter != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectTagAdapter.getTags().size(); i++) {
                sb.append(((TagBean) selectTagAdapter.getTags().get(i)).tagName + ",");
            }
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
            ((ZfPublishActivity) getActivity()).houseDetail.houseTags = sb.toString();
        }
    }

    /**
     * A label counts as empty when its text is blank after trimming, so whitespace-only text still
     * fails validation.
     */
    private boolean isEmpty(TextView textView) {
        if (StringUtils2.isEmpty(textView.getText().toString().trim())) {
            return true;
        }
        return false;
    }

    /**
     * One handler for every form row. Each row opens its own picker directly, so the user can
     * enter the chain at any step and continue forward from there.
     */
    @OnClick({R.id.ll_orientation, R.id.ll_buildarea, R.id.ll_supportlift, R.id.ll_housetype, R.id.ll_housestructure, R.id.ll_type, R.id.ll_rentfamilynum, R.id.ll_visittype, R.id.ll_rentpersonlimit, R.id.ll_fitment, R.id.ll_rentpaytype, R.id.ll_loupan, R.id.ll_room, R.id.ll_floor, R.id.ll_totalfloor, R.id.ll_rentprice})
    protected void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.ll_loupan:
                showLoupanPicker();
                break;
            case R.id.ll_room:
                showRoomPicker();
                break;
            case R.id.ll_floor:
                showFloorPicker();
                break;
            case R.id.ll_totalfloor:
                showTotalFloorPicker();
                break;
            case R.id.ll_orientation:
                showOrientationPicker();
                break;
            case R.id.ll_fitment:
                showFitmentPicker();
                break;
            case R.id.ll_buildarea:
                showAreaPicker();
                break;
            case R.id.ll_type:
                showRentTypePicker();
                break;
            case R.id.ll_rentpersonlimit:
                showPersonLimitPicker();
                break;
            case R.id.ll_rentfamilynum:
                showFamilyNumPicker();
                break;
            case R.id.ll_rentpaytype:
                showPayTypePicker();
                break;
            case R.id.ll_housestructure:
                showHouseStructurePicker();
                break;
            case R.id.ll_housetype:
                showHouseTypePicker();
                break;
            case R.id.ll_visittype:
                showVisitTypePicker();
                break;
            case R.id.ll_supportlift:
                showLiftPicker();
                break;
            case R.id.ll_rentprice:
                showRentPricePicker();
                break;
        }
    }

    /**
     * Shows the estate search popup with its search bar visible and its back button hidden,
     * because this is the first step of the chain.
     */
    private void showLoupanPicker() {
        boolean created = loupanPopup == null;
        if (created) {
            loupanPopup = new MyPopupWindow(mContext, null);
        }
        loupanPopup.showAtLocation(sv_root, Gravity.BOTTOM, 0, 0);
        loupanPopup.ll_search.setVisibility(View.VISIBLE);
        loupanPopup.tv_previous.setVisibility(View.GONE);
        loupanPopup.setHtmlTitle("小区" + requiredMark);
        // The confirm callback is set again on every opening. It does nothing until a search has
        // produced an adapter, and it toasts until a row is selected.
        loupanPopup.setListener(new MyPopupWindow.FilterCallback() {
            @Override
            public void onPrevious() {
            }

            @Override
            public void onNext() {
                if (loupanAdapter != null) {
                    if (loupanAdapter.getSelectedItem() == null) {
                        toast("请选择小区");
                    } else {
                        loupanPopup.dismiss();
                        LoupanBean loupan = loupanAdapter.getSelectedItem();
                        // Besides the name, the id, address, site, location, area and geo location
                        // are copied, so the listing carries the estate's position as well as its
                        // label.
                        tv_loupan.setText(loupan.name);
                        ((ZfPublishActivity) getActivity()).houseDetail.lpId = loupan.id;
                        ((ZfPublishActivity) getActivity()).houseDetail.lpName = loupan.name;
                        ((ZfPublishActivity) getActivity()).houseDetail.lpAddr = loupan.address;
                        ((ZfPublishActivity) getActivity()).houseDetail.siteId = loupan.siteId;
                        ((ZfPublishActivity) getActivity()).houseDetail.locationId = loupan.locationId;
                        ((ZfPublishActivity) getActivity()).houseDetail.areaId = loupan.areaId;
                        ((ZfPublishActivity) getActivity()).houseDetail.geoLocation = loupan.geoLocation;
                        showRentTypePicker();
                    }
                }
            }
        });
        // Guarded by the creation flag so repeated openings of the reused popup do not attach
        // another watcher.
        if (created) {
        loupanPopup.et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-blank edit starts a search scoped to the signed-in agent's city. Any
                // exception thrown while reading that city or starting the search is printed and
                // ignored, leaving the previous results in place.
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
    }

    /**
     * Step two of the chain; cancelling returns to the estate search.
     */
    private void showRentTypePicker() {
        mPresenter.showArrayPicker("租赁方式" + requiredMark, rentTypes, tv_type, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                showLoupanPicker();
            }

            @Override
            public void onConfirm(String message) {
                ((ZfPublishActivity) getActivity()).houseDetail.type = message;
                // The room picker opens first; the row visibility changes below still run in the
                // same callback.
                showRoomPicker();
                if (rentTypes[0].equals(((ZfPublishActivity) getActivity()).houseDetail.type)) {
                    ll_rentpersonlimit.setVisibility(View.GONE);
                    ll_rentfamilynum.setVisibility(View.GONE);
                } else if (rentTypes[1].equals(((ZfPublishActivity) getActivity()).houseDetail.type)) {
                    ll_rentpersonlimit.setVisibility(View.VISIBLE);
                    ll_rentfamilynum.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Reuses one popup and reselects the saved counts on each opening. A count is restored only
     * when it is numeric and its column adapter exists. Example: bedroom "3" selects position 2
     * ("3室"), and livingroom "2" also selects position 2 ("2厅").
     */
    private void showRoomPicker() {
        if (roomPopup == null) {
            roomPopup = new FourListPopupWindow(mContext, roomCounts, livingCounts, kitchenCounts, bathCounts);
        }
        roomPopup.showAtLocation(sv_root, Gravity.BOTTOM, 0, 0);
        // the bedroom list starts at 1, the other lists start at 0
        if (StringUtils2.isNumeric(((ZfPublishActivity) getActivity()).houseDetail.bedroom) && roomPopup.adapter01 != null) {
            roomPopup.adapter01.setSelectedPosition(Integer.parseInt(((ZfPublishActivity) getActivity()).houseDetail.bedroom) - 1);
            // Both the highlighted position and the popup's selected value are restored from the
            // saved count.
            roomPopup.selected01 = ((ZfPublishActivity) getActivity()).houseDetail.bedroom;
        }
        if (StringUtils2.isNumeric(((ZfPublishActivity) getActivity()).houseDetail.livingroom) && roomPopup.adapter02 != null) {
            roomPopup.adapter02.setSelectedPosition(Integer.parseInt(((ZfPublishActivity) getActivity()).houseDetail.livingroom));
            roomPopup.selected02 = ((ZfPublishActivity) getActivity()).houseDetail.livingroom;
        }
        if (StringUtils2.isNumeric(((ZfPublishActivity) getActivity()).houseDetail.kitchenroom) && roomPopup.adapter03 != null) {
            roomPopup.adapter03.setSelectedPosition(Integer.parseInt(((ZfPublishActivity) getActivity()).houseDetail.kitchenroom));
            roomPopup.selected03 = ((ZfPublishActivity) getActivity()).houseDetail.kitchenroom;
        }
        if (StringUtils2.isNumeric(((ZfPublishActivity) getActivity()).houseDetail.bathroom) && roomPopup.adapter04 != null) {
            roomPopup.adapter04.setSelectedPosition(Integer.parseInt(((ZfPublishActivity) getActivity()).houseDetail.bathroom));
            roomPopup.selected04 = ((ZfPublishActivity) getActivity()).houseDetail.bathroom;
        }
        roomPopup.setListener(new FourListPopupWindow.FourListActionListener() {
            @Override
            public void onPrevious() {
                showRentTypePicker();
            }

            @Override
            public void onConfirm(String bedroom, String livingroom, String kitchen, String bathroom) {
                // All four counts are required; the first missing one is named in the toast and
                // the popup stays open.
                if (StringUtils2.isEmpty(bedroom)) {
                    toast("请选择几室");
                } else if (StringUtils2.isEmpty(livingroom)) {
                    toast("请选择几厅");
                } else if (StringUtils2.isEmpty(kitchen)) {
                    toast("请选择几厨");
                } else if (StringUtils2.isEmpty(bathroom)) {
                    toast("请选择几卫");
                } else {
                    // The label is built from the raw counts; for example, 3, 2, 1, 2 gives
                    // "3室2厅1厨2卫". The counts are stored into houseDetail after the floor picker
                    // opens.
                    tv_room.setText(bedroom + "室" + livingroom + "厅" + kitchen + "厨" + bathroom + "卫");
                    roomPopup.dismiss();
                    showFloorPicker();
                    ((ZfPublishActivity) getActivity()).houseDetail.bedroom = bedroom;
                    ((ZfPublishActivity) getActivity()).houseDetail.livingroom = livingroom;
                    ((ZfPublishActivity) getActivity()).houseDetail.kitchenroom = kitchen;
                    ((ZfPublishActivity) getActivity()).houseDetail.bathroom = bathroom;
                }

            }
        });
    }

    /**
     * Floor step: cancelling reopens the room picker, and confirming opens the total floor picker
     * and stores the floor.
     */
    private void showFloorPicker() {
        mPresenter.showOptionPickerWithTag("楼层" + requiredMark, "层", 2, "下一步", tv_floor, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                showRoomPicker();
            }

            @Override
            public void onConfirm(String message) {
                // The floor is assigned just after the next picker opens. That is still before the
                // user can confirm the total floor, which is when the two values are compared.
                showTotalFloorPicker();
                ((ZfPublishActivity) getActivity()).houseDetail.floor = message;
            }
        });
    }

    private void showTotalFloorPicker() {
        mPresenter.showOptionPicker("总楼层" + requiredMark, "层", 2, "下一步", tv_totalfloor, new ZfPublishPresenter.ValidatedCallback() {
            @Override
            public void onCancel() {
                showFloorPicker();
            }

            // Stores the total floor first, then rejects it when a numeric floor is higher. Only
            // an accepted value moves on to orientation. A rejected value stays in
            // houseDetail.totalFloor, where validateForm repeats the comparison. Example: floor
            // "8" with total "6" toasts and returns false.
            @Override
            public boolean validate(String message) {
                boolean result = true;
                ((ZfPublishActivity) getActivity()).houseDetail.totalFloor = message;
                if (StringUtils2.isNumeric(((ZfPublishActivity) getActivity()).houseDetail.floor) && StringUtils2.isNumeric(((ZfPublishActivity) getActivity()).houseDetail.totalFloor) && Integer.parseInt(((ZfPublishActivity) getActivity()).houseDetail.floor) > Integer.parseInt(((ZfPublishActivity) getActivity()).houseDetail.totalFloor)) {
                    result = false;
                    toast("楼层不能大于总楼层");
                }
                if (result)
                    showOrientationPicker();
                return result;
            }
        });
    }

    /**
     * Building structure choice with no required mark. Cancelling does nothing; confirming opens
     * orientation and stores buildType.
     */
    private void showBuildTypePicker() {
        mPresenter.showArrayPicker("类型", buildTypes, tv_buildtype, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String message) {
                showOrientationPicker();
                ((ZfPublishActivity) getActivity()).houseDetail.buildType = message;
            }
        });
    }

    /**
     * Orientation step: back goes to total floor and forward to fitment.
     */
    private void showOrientationPicker() {
        mPresenter.showArrayPicker("朝向" + requiredMark, orientations, tv_orientation, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                showTotalFloorPicker();
            }

            @Override
            public void onConfirm(String message) {
                showFitmentPicker();
                ((ZfPublishActivity) getActivity()).houseDetail.orientation = message;
            }
        });
    }

    /**
     * Fitment step: back goes to orientation and forward to area.
     */
    private void showFitmentPicker() {
        mPresenter.showArrayPicker("装修" + requiredMark, fitments, tv_fitment, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                showOrientationPicker();
            }

            @Override
            public void onConfirm(String message) {
                showAreaPicker();
                ((ZfPublishActivity) getActivity()).houseDetail.fitment = message;
            }
        });
    }

    /**
     * Area step: the entered text is stored as buildArea before house type opens, and fillDetail
     * later shows it with "平方米".
     */
    private void showAreaPicker() {
        mPresenter.showRangePicker("出租间面积" + requiredMark, "平方米", 4, 2, "下一步", tv_buildarea, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                showFitmentPicker();
            }

            @Override
            public void onConfirm(String message) {
                showHouseTypePicker();
                ((ZfPublishActivity) getActivity()).houseDetail.buildArea = message;
            }
        });
    }

    /**
     * Builds a fresh list popup on each opening and highlights the entry equal to the current
     * label, if any. Confirming requires a selection, stores it as houseType and moves on to the
     * gender picker whatever the rent type.
     */
    private void showHouseTypePicker() {
        List<String> data = Arrays.asList(houseTypes);
        MyPopupWindow popupWindow = new MyPopupWindow(mContext, data);
        popupWindow.showAtLocation(sv_root, Gravity.BOTTOM, 0, 0);
        String type = tv_housetype.getText().toString().trim();
        if (!StringUtils2.isEmpty(type)) {
            for (int i = 0; i < houseTypes.length; i++) {
                if (type.equals(houseTypes[i]) && popupWindow.adapter != null) {
                    popupWindow.adapter.setSelectedPosition(i);
                }
            }
        }
        popupWindow.setHtmlTitle("物业类型" + requiredMark);
        popupWindow.setListener(new MyPopupWindow.FilterCallback() {
            @Override
            public void onPrevious() {
                showAreaPicker();
            }

            @Override
            public void onNext() {
                if (StringUtils2.isEmpty(popupWindow.adapter.getSelectedItem())) {
                    toast("请选择房屋类型");
                } else {
                    popupWindow.dismiss();
                    String message = popupWindow.adapter.getSelectedItem();
                    tv_housetype.setText(message);
                    ((ZfPublishActivity) getActivity()).houseDetail.houseType = message;
                    showPersonLimitPicker();
                }
            }
        });
    }

    /**
     * Also builds a fresh popup on each opening and highlights the current label. No confirm step
     * leads here; it opens from its own row or by going back from the gender or viewing picker.
     * After a choice, whole rent continues to viewing and shared rent to gender.
     */
    private void showHouseStructurePicker() {
        List<String> data = new ArrayList<>();
        if (villaFlag) {
            data = Arrays.asList(houseStructures);
        } else {
            data = Arrays.asList(villaStructures);
        }
        MyPopupWindow popupWindow = new MyPopupWindow(mContext, data);
        popupWindow.showAtLocation(sv_root, Gravity.BOTTOM, 0, 0);
        String type = tv_housestructure.getText().toString().trim();
        if (!StringUtils2.isEmpty(type)) {

            for (int i = 0; i < data.size(); i++) {
                if (type.equals(data.get(i)) && popupWindow.adapter != null) {
                    popupWindow.adapter.setSelectedPosition(i);
                }
            }
        }
        popupWindow.setTitle("房屋结构");
        popupWindow.setListener(new MyPopupWindow.FilterCallback() {
            @Override
            public void onPrevious() {
                showHouseTypePicker();
            }

            @Override
            public void onNext() {
                String message = popupWindow.adapter.getSelectedItem();
                if (StringUtils2.isEmpty(message)) {
                    toast("请选择房屋结构");
                } else {
                    popupWindow.dismiss();
                    tv_housestructure.setText(message);
                    if (rentTypes[0].equals(((ZfPublishActivity) getActivity()).houseDetail.type)) {
                        showVisitTypePicker();
                    } else {
                        showPersonLimitPicker();
                    }
                    if (villaFlag) {
                        ((ZfPublishActivity) getActivity()).houseDetail.villaStructure = message;
                    } else {
                        ((ZfPublishActivity) getActivity()).houseDetail.houseStructure = message;
                    }
                }
            }
        });
    }

    /**
     * Gender requirement step: back goes to house structure and forward to viewing.
     */
    private void showPersonLimitPicker() {
        mPresenter.showArrayPicker("性别要求" + requiredMark, personLimits, tv_rentpersonlimit, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                showHouseStructurePicker();
            }

            @Override
            public void onConfirm(String message) {
                showVisitTypePicker();
                ((ZfPublishActivity) getActivity()).houseDetail.rentPersonLimit = message;
            }
        });
    }

    /**
     * Viewing step, which branches both ways on rent type. Whole rent goes back to house structure
     * and forward to pay type; shared rent goes back to gender and forward to household count.
     */
    private void showVisitTypePicker() {
        mPresenter.showArrayPicker("看房情况" + requiredMark, visitTypes, tv_visittype, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                if (rentTypes[0].equals(((ZfPublishActivity) getActivity()).houseDetail.type)) {
                    showHouseStructurePicker();
                } else {
                    showPersonLimitPicker();
                }
            }

            @Override
            public void onConfirm(String message) {
                if (rentTypes[0].equals(((ZfPublishActivity) getActivity()).houseDetail.type)) {
                    showPayTypePicker();
                } else {
                    showFamilyNumPicker();
                }
                ((ZfPublishActivity) getActivity()).houseDetail.visitType = message;
            }
        });
    }

    /**
     * Household count step, reached in the chain only for shared rent. It stores rentFamilyNum,
     * which fillDetail shows with "户".
     */
    private void showFamilyNumPicker() {
        mPresenter.showOptionPickerWithTag("合租户数" + requiredMark, "户", 1, "下一步", tv_rentfamilynum, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                showVisitTypePicker();
            }

            @Override
            public void onConfirm(String message) {
                showPayTypePicker();
                ((ZfPublishActivity) getActivity()).houseDetail.rentFamilyNum = message;
            }
        });
    }

    /**
     * Pay type step. Going back mirrors the viewing branch. The choice is stored through
     * setRentPayType before the rent price picker opens.
     */
    private void showPayTypePicker() {
        mPresenter.showArrayPicker("支付方式" + requiredMark, payTypes, tv_rentpaytype, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                if (rentTypes[0].equals(((ZfPublishActivity) getActivity()).houseDetail.type)) {
                    showVisitTypePicker();
                } else {
                    showFamilyNumPicker();
                }
            }

            @Override
            public void onConfirm(String message) {
                ((ZfPublishActivity) getActivity()).houseDetail.setRentPayType(message);
                showRentPricePicker();
            }
        });
    }

    /**
     * Rent price step. The raw number is stored, and fillDetail adds "元/月" when showing it.
     */
    private void showRentPricePicker() {
        mPresenter.showOptionPickerWithTag("租金" + requiredMark, "元/月", 8, "完成", tv_rentprice, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                showPayTypePicker();
            }

            @Override
            public void onConfirm(String message) {
                ((ZfPublishActivity) getActivity()).houseDetail.rentPrice = message;
                showLiftPicker();
            }
        });
    }

    /**
     * Last step of the chain: cancelling returns to rent price, and confirming stores the answer
     * without opening anything else.
     */
    private void showLiftPicker() {
        mPresenter.showArrayPicker("电梯", liftOptions, tv_supportlift, new ZfPublishPresenter.InputCallback() {
            @Override
            public void onCancel() {
                showRentPricePicker();
            }

            @Override
            public void onConfirm(String message) {
                ((ZfPublishActivity) getActivity()).houseDetail.supportLift = message;
            }
        });
    }

    /**
     * Takes search results, puts a new adapter on the popup's list and makes a row tap mark that
     * row selected; the popup's confirm reads the selection. It writes into loupanPopup, which
     * exists by then because searches start from that popup's own search field.
     */
    @Override
    public void showLoupans(List<LoupanBean> loupans) {
        loupanAdapter = new LoupanAdapter(mContext, loupans);
        loupanPopup.lv_filter.setAdapter(loupanAdapter);
        loupanPopup.lv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                loupanAdapter.setSelectedPosition(position);
            }
        });
    }

    /**
     * Builds the three-column facility grid for the type "3" tags, wires the select-all box to the
     * adapter, then reapplies any saved facility selection from houseDetail.
     */
    @Override
    public void showTags(List<TagBean> tags) {
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        rv_support_tag.setLayoutManager(layoutManager);
        supportTagAdapter = new TagDetailRecyclerAdapter(mContext, tags, tags.size(), cb_all);
        rv_support_tag.setAdapter(supportTagAdapter);
        cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                supportTagAdapter.selectAll(cb_all.isChecked());
            }
        });
        restoreSupportTags();
    }

    /**
     * Splits houseSupportTags on commas into TagBeans that carry only a name and type "3", then
     * passes them to the grid as the selection; "A,B" yields two beans. It relies on showTags
     * having created supportTagAdapter first.
     */
    private void restoreSupportTags() {
        if (((ZfPublishActivity) getActivity()).houseDetail != null && !StringUtils2.isEmpty(((ZfPublishActivity) getActivity()).houseDetail.houseSupportTags)) {
            String[] supportTags = ((ZfPublishActivity) getActivity()).houseDetail.houseSupportTags.split(",");
            List<TagBean> selected = new ArrayList<>();
            for (int i = 0; i < supportTags.length; i++) {
                TagBean tagBean = new TagBean();
                tagBean.tagName = supportTags[i];
                tagBean.type = "3";
                selected.add(tagBean);
            }
            supportTagAdapter.setSelected(selected);
        }
    }

    /**
     * Groups the tags by tagType and builds one TagFg for each of groups "1" to "6". A group with
     * no tags passes null to TagFg.newInstance, and tagTypes outside "1" to "6" are grouped but
     * never shown.
     */
    @Override
    public void showSupportTags(List<TagBean> tags) {
        // group the tags by their tagType
        HashMap<String, List<TagBean>> groups = new HashMap<>();
        for (int i = 0; i < tags.size(); i++) {
            TagBean tagBean = tags.get(i);
            // A new list is created the first time a tagType appears; later tags are added to it
            // and the same list is put back.
            List<TagBean> group = groups.get(tagBean.tagType);
            if (group == null)
                group = new ArrayList<>();
            group.add(tagBean);
            groups.put(tagBean.tagType, group);
        }

        TagFg tabFragment1 = TagFg.newInstance(2, groups.get("1"));
        TagFg tabFragment2 = TagFg.newInstance(2, groups.get("2"));
        TagFg tabFragment3 = TagFg.newInstance(2, groups.get("3"));
        TagFg tabFragment4 = TagFg.newInstance(2, groups.get("4"));
        TagFg tabFragment5 = TagFg.newInstance(2, groups.get("5"));
        TagFg tabFragment6 = TagFg.newInstance(2, groups.get("6"));
        tagFragments = new ArrayList<>();
        tagFragments.add(tabFragment1);
        tagFragments.add(tabFragment2);
        tagFragments.add(tabFragment3);
        tagFragments.add(tabFragment4);
        tagFragments.add(tabFragment5);
        tagFragments.add(tabFragment6);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles, tagFragments);
        vp_viewpager.setAdapter(adapter);
        // Keeping as many off-screen pages as there are pages lets the pager retain all six
        // fragments, so switching tabs does not rebuild them.
        vp_viewpager.setOffscreenPageLimit(tagFragments.size());
        tablayout.setupWithViewPager(vp_viewpager);

        // The chosen-tag row is built only after tagFragments exists, because its listeners index
        // into that list.
        setupSelectTags();
    }

    /**
     * Rebuilds the chosen-tag row from houseTags as name-only beans of type "1", then keeps the
     * grid on the current tab in step with that row.
     */
    private void setupSelectTags() {
        List<TagBean> selected = new ArrayList<>();
        if (((ZfPublishActivity) getActivity()).houseDetail != null && !StringUtils2.isEmpty(((ZfPublishActivity) getActivity()).houseDetail.houseTags)) {
            String[] tags = ((ZfPublishActivity) getActivity()).houseDetail.houseTags.split(",");
            for (int i = 0; i < tags.length; i++) {
                TagBean tagBean = new TagBean();
                tagBean.tagName = tags[i];
                tagBean.type = "1";
                selected.add(tagBean);
            }
        }
        selectTagAdapter = new TagSelectRecyclerAdapter(mContext, selected);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);  //设置横向
        rv_select_tag.setLayoutManager(manager);
        rv_select_tag.setAdapter(selectTagAdapter);
        // Registers a route action named after the adapter's class; when run, it pushes the row's
        // tags into the TagFg on the selected tab.
        Router.getInstance().registerAction(new RouteAction(selectTagAdapter.getClass().getSimpleName()) {
            @Override
            public void run() {
                ((TagFg) tagFragments.get(tablayout.getSelectedTabPosition())).adapter.setSelectedTags(selectTagAdapter.getTags());
            }
        });
        // Switching tabs performs the same push, so each page shows the row's current selection
        // when it becomes visible.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TagFg) tagFragments.get(tablayout.getSelectedTabPosition())).adapter.setSelectedTags(selectTagAdapter.getTags());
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
     * Returns the fragment's stored mContext, the same context the pickers and adapters are built
     * with.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public ScrollView getScrollRoot() {
        return sv_root;
    }
}
