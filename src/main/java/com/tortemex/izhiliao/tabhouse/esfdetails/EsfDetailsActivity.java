/*
 * Shows the details of one house listing and a per-listing action menu. processData reads the
 * listing id and an int type from the launching Intent and asks the presenter for the detail and
 * share data. The presenter answers through showHouseDetail, which stores houseDetail and fills
 * the views, and showShareInfo, which stores shareUrl. The "more" popup reads houseDetail to
 * decide what each of its six rows shows and does. Row actions either open other screens with
 * houseDetail parcelled, or call the presenter with a loading dialog shown. Later callbacks such
 * as showTopObj continue those flows.
 */
package com.tortemex.izhiliao.tabhouse.esfdetails;

import android.content.Intent;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.PicturePagerAdapter;
import com.tortemex.izhiliao.adapter.TagRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.TopObj;
import com.tortemex.izhiliao.tabhouse.dm.DmHomeActivity;
import com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishActivity;
import com.tortemex.izhiliao.tabhouse.photo.PhotoActivity;
import com.tortemex.izhiliao.tabhouse.top.TopActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.UIUtils;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.tortemex.izhiliao.view.popupwindow.SharePopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;

import java.util.Arrays;

public class EsfDetailsActivity extends IfengBaseActivity<EsfDetailsPresenter, EsfDetailsModel> implements EsfDetailsContract.EsfDetailsView {
    /**
     * Listing id from the "id" extra; passed back to the presenter on every load and action.
     */
    private String houseId;
    /**
     * Int "type" extra, 0 when absent; every presenter call and Intent gets it as its decimal
     * string, e.g. 2 becomes "2".
     */
    private int type;

    /**
     * Set only by showShareInfo; shareHouse uses it as the share image path and requests it again
     * while it is still empty.
     */
    private String shareUrl;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;
    @BindView(R.id.vp_img)
    ViewPager vp_img;
    @BindView(R.id.rl_dot_three)
    RelativeLayout rl_dot_three;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_click_num)
    TextView tv_click_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_lpname)
    TextView tv_lpname;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_buildarea)
    TextView tv_buildarea;
    @BindView(R.id.tv_floor)
    TextView tv_floor;
    @BindView(R.id.tv_usearea)
    TextView tv_usearea;
    @BindView(R.id.tv_buildtype)
    TextView tv_buildtype;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_orientation)
    TextView tv_orientation;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_buildyear)
    TextView tv_buildyear;
    @BindView(R.id.tv_supportlift)
    TextView tv_supportlift;
    @BindView(R.id.tv_totalfloor)
    TextView tv_totalfloor;
    @BindView(R.id.tv_heating)
    TextView tv_heating;
    @BindView(R.id.tv_visittime)
    TextView tv_visittime;
    @BindView(R.id.tv_supportother)
    TextView tv_supportother;
    @BindView(R.id.tv_dealonly)
    TextView tv_dealonly;
    @BindView(R.id.tv_fitment)
    TextView tv_fitment;
    @BindView(R.id.tv_dealyear)
    TextView tv_dealyear;
    @BindView(R.id.tv_housetype)
    TextView tv_housetype;
    @BindView(R.id.tv_housestructure)
    TextView tv_housestructure;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_ownerthink)
    TextView tv_ownerthink;
    @BindView(R.id.tv_servicedesc)
    TextView tv_servicedesc;
    @BindView(R.id.tv_support)
    TextView tv_support;
    @BindView(R.id.tv_breakrule)
    TextView tv_breakrule;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.ll_breakrule)
    LinearLayout ll_breakrule;

    /**
     * Null until showHouseDetail runs; the popup wires its rows only when this is set, and the
     * edit, DM and top screens receive it as a Parcelable.
     */
    private HouseDetailBean.HouseDetail houseDetail;

    /**
     * Looked up again from the freshly inflated popup content each time showMorePopup runs and
     * houseDetail is loaded.
     */
    TextView popupTextZero;
    TextView popupTextOne;
    TextView popupTextTwo;
    TextView popupTextThree;
    TextView popupTextFour;
    TextView popupTextFive;

    /**
     * Rows that hold the six popup labels; their click handlers and visibility depend on the
     * listing state.
     */
    LinearLayout popupLayoutZero;
    LinearLayout popupLayoutOne;
    LinearLayout popupLayoutTwo;
    LinearLayout popupLayoutThree;
    LinearLayout popupLayoutFour;
    LinearLayout popupLayoutFive;

    @Override
    protected void setLayout() {
        setView(R.layout.esf_details, TYPE_PROGRESS);
    }

    @Override
    protected void processData() {
        // The Intent extras must be read before the two presenter loads below, because both loads
        // use houseId and type.
        houseId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);

        // The two requests are made back to back and their results arrive separately through
        // showHouseDetail and showShareInfo.
        mPresenter.loadHouseDetail(houseId, type + "");
        mPresenter.loadShareInfo(houseId, type + "");

        // Drawable alpha runs from 0 to 255, so 40 leaves these backgrounds at about 16% opacity
        // and the photo shows through.
        tv_num.getBackground().setAlpha(40);
        tv_click_num.getBackground().setAlpha(40);
    }

    /**
     * Only back, the dot-three button and the head image have cases in the switch below; clicks on
     * the other bound ids run the tracking-free switch and do nothing.
     */
    @OnClick({R.id.iv_head, R.id.is_recomended, R.id.rl_back, R.id.rl_dot_three,
            R.id.fl_dm, R.id.fl_share, R.id.ll_upright})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_dot_three:
                showMorePopup();
                break;
            case R.id.iv_head:
                startActivity(new Intent(mContext, PhotoActivity.class));
                break;
        }
    }

    private void showMorePopup() {

        // Inflated without a parent because a PopupWindow hosts it; the true flag makes the popup
        // focusable so it takes touches and closes on back.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pw_details, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.mask_in_out);
        popupWindow.setOutsideTouchable(true);

        // The width is fixed at 121dp. The -60dp x-offset below shifts the drop-down left of the
        // anchor so it sits under the button instead of running off the screen edge.
        popupWindow.setWidth(UIUtils.dp2px(121));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(contentView);
        popupWindow.showAsDropDown(rl_dot_three, UIUtils.dp2px(-60), 0);
        // Dims the whole activity window to half; the dismiss listener registered at the end of
        // this method restores 1.0 however the popup is closed.
        setWindowAlpha(0.5f);

        // 1.初始化popupwindow内的view并设置点击事件
        if (houseDetail != null) {
            popupTextZero = (TextView) contentView.findViewById(R.id.tv_zero);
            popupTextOne = (TextView) contentView.findViewById(R.id.tv_one);
            popupTextTwo = (TextView) contentView.findViewById(R.id.tv_two);
            popupTextThree = (TextView) contentView.findViewById(R.id.tv_three);
            popupTextFour = (TextView) contentView.findViewById(R.id.tv_four);
            popupTextFive = (TextView) contentView.findViewById(R.id.tv_five);

            popupLayoutZero = (LinearLayout) contentView.findViewById(R.id.ll_zero);
            popupLayoutOne = (LinearLayout) contentView.findViewById(R.id.ll_one);
            popupLayoutTwo = (LinearLayout) contentView.findViewById(R.id.ll_two);
            popupLayoutThree = (LinearLayout) contentView.findViewById(R.id.ll_three);
            popupLayoutFour = (LinearLayout) contentView.findViewById(R.id.ll_four);
            popupLayoutFive = (LinearLayout) contentView.findViewById(R.id.ll_five);
            // Row zero opens the DM screen. houseDetail is checked again because the handler runs
            // later, when the user taps.
            popupLayoutZero.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (houseDetail != null) {
                        Intent intent = new Intent(mContext, DmHomeActivity.class);
                        intent.putExtra("houseDetail", (Parcelable) houseDetail);
                        intent.putExtra("type", type + "");
                        startActivity(intent);
                    }
                    popupWindow.dismiss();
                }
            });
            // Row one's action must match the label chosen for row one further down. Topped
            // listings edit, online listings toggle recommendation, offline listings go back
            // online, broken-rule listings edit and overdue listings republish.
            popupLayoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // Anything other than the literal "0", null included, counts as topped, so a
                    // null topping value takes this branch.
                    if (!"0".equals(houseDetail.topping)) {//已被置顶
                        openEditActivity();
                    } else if ("online".equals(houseDetail.status)) {//推广房源
                        // Cancelling a recommendation asks for confirmation first. Recommending a
                        // listing that is not recommended sends "1" straight away, and "0" is the
                        // value that cancels.
                        if ("1".equals(houseDetail.recommand)) {//已推广
                            final ConfirmDialog dialog = new ConfirmDialog(mContext);
                            dialog.setMessageText("是否取消推广该房源？");
                            dialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                                @Override
                                public void onNoClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onYesClick() {
                                    showLoadingDialog();
                                    mPresenter.batchRecommend(houseDetail.id, type + "", "0");
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if ("0".equals(houseDetail.recommand)) {//未推广
                            showLoadingDialog();
                            // A recommend value that is neither "1" nor "0" matches no branch
                            // here, so the tap only closes the popup.
                            mPresenter.batchRecommend(houseId, type + "", "1");
                        }
                    } else if ("offline".equals(houseDetail.status)) {//下架房源
                        showLoadingDialog();
                        // updateOffline with "1" puts the listing back online; showTakeDownDialog
                        // sends "0" to take it down.
                        mPresenter.updateOffline(houseId, type + "", "1");
                    } else if ("breakRule".equals(houseDetail.status)) {//违规房源
                        openEditActivity();
                    } else if ("overdue".equals(houseDetail.status)) {//过期房源
                        showLoadingDialog();
                        mPresenter.republish(houseId, type + "");
                    }
                    popupWindow.dismiss();
                }
            });
            // Row two shares topped listings, validates topping for recommended online listings,
            // edits non-recommended online or offline ones, and asks to delete broken-rule or
            // overdue ones.
            popupLayoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (!"0".equals(houseDetail.topping)) {//已置顶
                        shareHouse();
                    } else if ("online".equals(houseDetail.status)) {//推广房源
                        if ("1".equals(houseDetail.recommand)) {//已推广
                            showLoadingDialog();
                            // The presenter's topping check answers through showTopObj, which
                            // opens the top screen. Note that type comes before houseId in this
                            // call.
                            mPresenter.validateTopping(type + "", houseId);
                        } else if ("0".equals(houseDetail.recommand)) {//未推广
                            openEditActivity();
                        }
                    } else if ("offline".equals(houseDetail.status)) {//下架房源
                        openEditActivity();
                    } else if ("breakRule".equals(houseDetail.status)) {//违规房源
                        showDeleteDialog();
                    } else if ("overdue".equals(houseDetail.status)) {//过期房源
                        showDeleteDialog();
                    }
                    popupWindow.dismiss();
                }
            });
            // Row three only acts on listings that are not topped: recommended online listings
            // edit, non-recommended ones ask to take down, and offline ones ask to delete.
            popupLayoutThree.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if ("0".equals(houseDetail.topping)) {//未被置顶
                        if ("online".equals(houseDetail.status)) {//线上房源
                            if ("1".equals(houseDetail.recommand)) {//已推广
                                openEditActivity();
                            } else if ("0".equals(houseDetail.recommand)) {//未推广
                                showTakeDownDialog();
                            }
                        } else if ("offline".equals(houseDetail.status)) {//下架房源
                            showDeleteDialog();
                        } else if ("breakRule".equals(houseDetail.status)) {//违规房源

                        } else if ("overdue".equals(houseDetail.status)) {//过期房源

                        }
                    }
                    popupWindow.dismiss();
                }
            });
            // Row four shares any online listing that is not topped, whether it is recommended or
            // not; other states do nothing beyond closing the popup.
            popupLayoutFour.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if ("0".equals(houseDetail.topping)) {//未被置顶
                        if ("online".equals(houseDetail.status)) {//线上房源
                            if ("1".equals(houseDetail.recommand)) {//已推广
                                shareHouse();
                            } else if ("0".equals(houseDetail.recommand)) {//未推广
                                shareHouse();
                            }
                        } else if ("offline".equals(houseDetail.status)) {//下架房源

                        } else if ("breakRule".equals(houseDetail.status)) {//违规房源

                        } else if ("overdue".equals(houseDetail.status)) {//过期房源

                        }
                    }
                    popupWindow.dismiss();
                }
            });
            // Row five is made visible below only for recommended online listings, where its label
            // is the take-down action.
            popupLayoutFive.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    showTakeDownDialog();
                    popupWindow.dismiss();
                }
            });

            // Labels and visibility are set in the same branch order as the click handlers.
            // Example: online with recommand "0" gives DM, recommend, edit, take down, share,
            // which matches what rows one to four do in that state. A status outside the four
            // literals changes nothing, so the layout defaults stay.
            if (!"0".equals(houseDetail.topping)) {//已被置顶
                setTextWithIcon(popupTextZero, "DM单    ", R.mipmap.dm);
                setTextWithIcon(popupTextOne, "编辑房源", R.mipmap.edit_middle);
                setTextWithIcon(popupTextTwo, "分享房源", R.mipmap.share_middle);

                popupLayoutZero.setVisibility(View.VISIBLE);
                popupLayoutThree.setVisibility(View.GONE);
                popupLayoutFour.setVisibility(View.GONE);
            } else if ("online".equals(houseDetail.status)) {//线上房源
                if ("1".equals(houseDetail.recommand)) {//已推广
                    setTextWithIcon(popupTextZero, "DM单    ", R.mipmap.dm);
                    setTextWithIcon(popupTextOne, "取消推广", R.mipmap.cancel);
                    setTextWithIcon(popupTextTwo, "置顶推广", R.mipmap.top_circle);
                    setTextWithIcon(popupTextThree, "编辑房源", R.mipmap.edit_middle);
                    setTextWithIcon(popupTextFour, "分享房源", R.mipmap.share_middle);
                    setTextWithIcon(popupTextFive, "下架房源", R.mipmap.down_middle);

                    popupLayoutZero.setVisibility(View.VISIBLE);
                    popupLayoutFive.setVisibility(View.VISIBLE);
                } else if ("0".equals(houseDetail.recommand)) {//未推广
                    setTextWithIcon(popupTextZero, "DM单    ", R.mipmap.dm);
                    setTextWithIcon(popupTextOne, "推广房源", R.mipmap.generalize);
                    setTextWithIcon(popupTextTwo, "编辑房源", R.mipmap.edit_middle);
                    setTextWithIcon(popupTextThree, "下架房源", R.mipmap.down_middle);
                    setTextWithIcon(popupTextFour, "分享房源", R.mipmap.share_middle);

                    popupLayoutZero.setVisibility(View.VISIBLE);
                }
            } else if ("offline".equals(houseDetail.status)) {//下架房源
                // Rows zero and five are not touched for offline listings, so their visibility
                // comes from the layout.
                setTextWithIcon(popupTextOne, "上架房源", R.mipmap.generalize);
                setTextWithIcon(popupTextTwo, "编辑房源", R.mipmap.edit_middle);
                setTextWithIcon(popupTextThree, "删除房源", R.mipmap.delete_middle);

                popupLayoutFour.setVisibility(View.GONE);
            } else if ("breakRule".equals(houseDetail.status)) {//违规房源
                setTextWithIcon(popupTextOne, "编辑房源", R.mipmap.edit_middle);
                setTextWithIcon(popupTextTwo, "删除房源", R.mipmap.delete_middle);

                popupLayoutThree.setVisibility(View.GONE);
                popupLayoutFour.setVisibility(View.GONE);
            } else if ("overdue".equals(houseDetail.status)) {//过期房源
                setTextWithIcon(popupTextOne, "重新发布", R.mipmap.afresh_middle);
                setTextWithIcon(popupTextTwo, "删除房源", R.mipmap.delete_middle);

                popupLayoutThree.setVisibility(View.GONE);
                popupLayoutFour.setVisibility(View.GONE);
            }
        }

        // Registered after showAsDropDown, but that still covers every dismiss, including the
        // dismiss calls in the row handlers.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * WindowManager alpha applies to the whole activity window and ranges from 0 (clear) to 1
     * (opaque); the popup uses 0.5 while open and 1.0 to restore.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The edit screen gets houseDetail but no type extra. The cast needs HouseDetail to implement
     * Parcelable, otherwise it throws at runtime.
     */
    private void openEditActivity() {
        Intent intent = new Intent(mContext, EsfPublishActivity.class);
        intent.putExtra("houseDetail", (Parcelable) houseDetail);
        startActivity(intent);
    }

    /**
     * Builds the share text as location, area and price, for example "Park,89㎡,120万". Any
     * exception from the popup is printed and swallowed so sharing never crashes the screen.
     */
    private void shareHouse() {
        try {
            if (houseDetail != null) {
                SharePopupWindow mQuestionSlideListPopWindow = new SharePopupWindow(mContext);
                mQuestionSlideListPopWindow.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                mQuestionSlideListPopWindow.setShareInfo(houseDetail.sourceTitle, houseDetail.coverImgPath, houseDetail.locationName + "," + houseDetail.buildArea + "㎡," + houseDetail.totalPrice + "万", houseDetail.appShareUrl);

                // When shareUrl is still empty the share info is requested again. Its result only
                // lands in shareUrl through showShareInfo, so it applies to a later share, not to
                // the popup already open.
                if (!StringUtils2.isEmpty(shareUrl)) {
                    mQuestionSlideListPopWindow.setImagePath(shareUrl);
                } else {
                    mPresenter.loadShareInfo(houseId, type + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation before taking a listing offline; the loading dialog is shown before the request
     * so it covers the whole network call.
     */
    private void showTakeDownDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessageText("下架房源将不再展示，确定下架吗?");
        dialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onYesClick() {
                showLoadingDialog();
                mPresenter.updateOffline(houseId, type + "", "0");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Delete runs straight after confirmation without a loading dialog. Like validateTopping,
     * batchDelete takes type before houseId.
     */
    private void showDeleteDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessageText("确认删除本房源？");
        dialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onYesClick() {
                mPresenter.batchDelete(type + "", houseId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showTopObj(TopObj mTopObj) {
        Intent intent = new Intent(mContext, TopActivity.class);
        // TopActivity and the DM screen both read type as a String.
        intent.putExtra("type", type + "");
        intent.putExtra("houseDetail", (Parcelable) buildHouseListBean());
        intent.putExtra("topObj", (Parcelable) mTopObj);
        startActivity(intent);
    }

    @Override
    public void showShareInfo(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Copies nine fields from houseDetail into the list-item bean that the top screen expects, so
     * houseDetail must already be loaded.
     */
    private HouseBean.HouseListBean buildHouseListBean() {
        HouseBean.HouseListBean mHouseListBean = new HouseBean.HouseListBean();
        mHouseListBean.id = houseDetail.id;
        mHouseListBean.coverImgPath = houseDetail.coverImgPath;
        mHouseListBean.sourceTitle = houseDetail.sourceTitle;
        mHouseListBean.lpName = houseDetail.lpName;
        mHouseListBean.bedroom = houseDetail.bedroom;
        mHouseListBean.livingroom = houseDetail.livingroom;
        mHouseListBean.bathroom = houseDetail.bathroom;
        mHouseListBean.buildArea = houseDetail.buildArea;
        mHouseListBean.totalPrice = houseDetail.totalPrice;
        return mHouseListBean;
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        showLoadingPage();
        mPresenter.loadHouseDetail(houseId, type + "");
    }

    @Override
    public void showHouseDetail(HouseDetailBean bean) {
        // Stored before any view work so the popup and share actions can use the listing even if
        // filling a view fails later.
        this.houseDetail = bean.house;
        // Example: dayCount "5" and totalVisit "30" give "今日点击 5 | 总点击 30". If both are empty the
        // view keeps its old text. If only totalVisit is present the text starts with " | ".
        StringBuilder sb = new StringBuilder();
        if (!StringUtils2.isEmpty(bean.house.dayCount)) {
            sb.append("今日点击 " + bean.house.dayCount);
        }
        if (!StringUtils2.isEmpty(bean.house.totalVisit)) {
            sb.append(" | 总点击 " + bean.house.totalVisit);
        }
        if (!StringUtils2.isEmpty(sb.toString())) {
            tv_click_num.setText(sb.toString());
        }
        // The counter and pager are set only when there are pictures; otherwise tv_num keeps its
        // layout text.
        if (bean.house.pictures != null && bean.house.pictures.size() > 0) {
            PicturePagerAdapter adapter = new PicturePagerAdapter(mContext, bean.house.pictures);
            vp_img.setAdapter(adapter);
            vp_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Page indexes start at 0, so the third of eight pictures shows "3/8"; bean is
                    // captured from the method parameter.
                    tv_num.setText((i + 1) + "/" + bean.house.pictures.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            tv_num.setText("1/" + bean.house.pictures.size());
        }

        if (!StringUtils2.isEmpty(bean.house.sourceTitle)) {
            tv_title.setText(bean.house.sourceTitle);
        }
        if (!StringUtils2.isEmpty(bean.house.houseTags)) {
            // String.split drops trailing empty strings, so "a,b," yields two tags. The grid lays
            // them out three per row, so four tags fill two rows.
            String[] tabs = bean.house.houseTags.split(",");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            rv_tag.setLayoutManager(gridLayoutManager);
            TagRecyclerAdapter tagRecyclerAdapter = new TagRecyclerAdapter(mContext, Arrays.asList(tabs));
            rv_tag.setAdapter(tagRecyclerAdapter);
        }
        if (!StringUtils2.isEmpty(bean.house.totalPrice)) {
            tv_price.setText(bean.house.totalPrice + "万元");
        }
        if (!StringUtils2.isEmpty(bean.house.lpName)) {
            tv_lpname.setText(bean.house.lpName);
        }
        StringBuilder sb1 = new StringBuilder();
        // The bedroom count is always appended, so this text is never empty and tv_room never
        // shows "--". Example: bedroom "3", livingroom "2", bathroom "1", kitchenroom "0" gives
        // "3室2厅1卫".
        sb1.append(bean.house.bedroom + "室");
        if (!"0".equals(bean.house.livingroom)) {
            sb1.append(bean.house.livingroom + "厅");
        }
        if (!"0".equals(bean.house.bathroom)) {
            sb1.append(bean.house.bathroom + "卫");
        }
        if (!"0".equals(bean.house.kitchenroom)) {
            sb1.append(bean.house.kitchenroom + "厨");
        }
        setTextOrDash(tv_room, sb1.toString(), null);
        setTextOrDash(tv_buildarea, bean.house.buildArea, "平方米");
        setTextOrDash(tv_floor, bean.house.floor, "层");
        setTextOrDash(tv_usearea, bean.house.useArea, "平方米");
        setTextOrDash(tv_buildtype, bean.house.buildType, null);
        setTextOrDash(tv_year, bean.house.propertyYear, "年");
        setTextOrDash(tv_orientation, bean.house.orientation, null);
        setTextOrDash(tv_type, bean.house.propertyType, null);
        setTextOrDash(tv_fee, bean.house.fee, "%");
        setTextOrDash(tv_buildyear, bean.house.buildYear, "年");
        setTextOrDash(tv_supportlift, bean.house.supportLift, null);
        setTextOrDash(tv_totalfloor, bean.house.totalFloor, "层");
        setTextOrDash(tv_heating, bean.house.supportHeating, null);
        setTextOrDash(tv_visittime, bean.house.visitType, null);
        setTextOrDash(tv_supportother, bean.house.supportOther, null);
        setTextOrDash(tv_dealonly, bean.house.dealOnly, null);
        setTextOrDash(tv_fitment, bean.house.fitment, null);
        setTextOrDash(tv_dealyear, bean.house.dealYear, null);
        setTextOrDash(tv_housetype, bean.house.houseType, null);
        // For this house type the structure row shows villaStructure; every other type uses
        // houseStructure.
        if ("别墅".equals(bean.house.houseType)) {
            setTextOrDash(tv_housestructure, bean.house.villaStructure, null);
        } else {
            setTextOrDash(tv_housestructure, bean.house.houseStructure, null);
        }
        // Unlike the setTextOrDash rows, these four text blocks keep their layout text when the
        // value is empty.
        if (!StringUtils2.isEmpty(bean.house.sourceDesc)) {
            tv_desc.setText(bean.house.sourceDesc);
        }
        if (!StringUtils2.isEmpty(bean.house.ownerThink)) {
            tv_ownerthink.setText(bean.house.ownerThink);
        }
        if (!StringUtils2.isEmpty(bean.house.serviceDesc)) {
            tv_servicedesc.setText(bean.house.serviceDesc);
        }
        if (!StringUtils2.isEmpty(bean.house.communitySupport)) {
            tv_support.setText(bean.house.communitySupport);
        }
        // The rule-violation section is only ever made visible here, never hidden again, so it
        // stays shown after a reload that has no violation text.
        if (!StringUtils2.isEmpty(bean.houseBreakRule)) {
            ll_breakrule.setVisibility(View.VISIBLE);
            tv_breakrule.setText(bean.houseBreakRule);
        }
    }

    /**
     * Places the icon at its intrinsic size to the left of the label; the four drawable slots are
     * left, top, right and bottom.
     */
    private void setTextWithIcon(TextView view, String content, int imgId) {
        view.setText(content);
        view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, imgId), null, null, null);
    }

    /**
     * Appends the optional third argument as a suffix: ("89", "平方米") gives "89平方米", (null, "层")
     * gives "--", and ("朝南", null) gives "朝南" unchanged.
     */
    private void setTextOrDash(TextView view, String text, String dan) {
        if (!StringUtils2.isEmpty(text)) {
            if (!StringUtils2.isEmpty(dan)) {
                view.setText(text + dan);
            } else {
                view.setText(text);
            }
        } else {
            view.setText("--");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI is the share SDK used by the share popup. It needs the activity results
        // forwarded here to finish its share and login callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
