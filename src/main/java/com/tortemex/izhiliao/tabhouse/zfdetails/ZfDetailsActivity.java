/*
 * Shows one rental listing's details and an owner action menu. processData reads the id and type
 * from the intent and asks the presenter for the details and share info. The presenter answers
 * through showDetail, showShareInfo and showTopping. showDetail fills the views and stores the
 * house in houseDetail. The popup from the three-dot button reads houseDetail's topping, status
 * and recommand both to label its rows and to choose what each row does. Rows either confirm
 * through a ConfirmDialog and then call the presenter, or open the edit, DM or topping page with
 * the listing passed as a Parcelable.
 */
package com.tortemex.izhiliao.tabhouse.zfdetails;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.tortemex.izhiliao.tabhouse.photo.PhotoActivity;
import com.tortemex.izhiliao.tabhouse.top.TopActivity;
import com.tortemex.izhiliao.tabhouse.zfpublish.ZfPublishActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.UIUtils;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.tortemex.izhiliao.view.popupwindow.SharePopupWindow;
import com.umeng.socialize.UMShareAPI;

import java.util.Arrays;

/**
 * mPresenter, mContext and the loading helpers used below come from the base activity, typed by
 * the presenter and model parameters; the view callbacks of ZfDetailsContract are implemented near
 * the end.
 */
public class ZfDetailsActivity extends IfengBaseActivity<ZfDetailsPresenter, ZfDetailsModel> implements ZfDetailsContract.ZfDetailsView {
    @BindView(R.id.vp_img)
    ViewPager vp_img;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_click_num)
    TextView tv_click_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;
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
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_orientation)
    TextView tv_orientation;
    @BindView(R.id.tv_rentpersonlimit)
    TextView tv_rentpersonlimit;
    @BindView(R.id.tv_housesupporttags)
    TextView tv_housesupporttags;
    @BindView(R.id.tv_rentprice)
    TextView tv_rentprice;
    @BindView(R.id.tv_supportLift)
    TextView tv_supportLift;
    @BindView(R.id.tv_rentfamilynum)
    TextView tv_rentfamilynum;
    @BindView(R.id.tv_rentpaytype)
    TextView tv_rentpaytype;
    @BindView(R.id.tv_totalfloor)
    TextView tv_totalfloor;
    @BindView(R.id.tv_visittype)
    TextView tv_visittype;
    @BindView(R.id.tv_fitment)
    TextView tv_fitment;
    @BindView(R.id.tv_housetype)
    TextView tv_housetype;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_breakrule)
    TextView tv_breakrule;
    @BindView(R.id.ll_breakrule)
    LinearLayout ll_breakrule;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.rl_dot_three)
    RelativeLayout rl_dot_three;
    @BindView(R.id.ll_housesupporttags)
    LinearLayout ll_housesupporttags;
    @BindView(R.id.ll_rentfamilynum)
    LinearLayout ll_rentfamilynum;
    @BindView(R.id.ll_rentpersonlimit)
    LinearLayout ll_rentpersonlimit;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;

    /**
     * Listing id and type read once from the launching intent and reused as arguments for every
     * presenter request.
     */
    private String houseId;
    private int houseType;
    /**
     * Image path delivered by showShareInfo; stays null until that answer arrives, which
     * shareHouse checks before using it.
     */
    private String shareUrl;
    /**
     * Null until showDetail runs, so the popup menu gets labels and listeners only after the
     * details have loaded.
     */
    HouseDetailBean.HouseDetail houseDetail;
    /**
     * Views of the most recently opened popup, looked up again each time showMoreMenu runs.
     */
    TextView popupZeroText;
    TextView popupOneText;
    TextView popupTwoText;
    TextView popupFourText;
    TextView popupFiveText;
    LinearLayout popupZeroLayout;
    LinearLayout popupOneLayout;
    LinearLayout popupTwoLayout;
    LinearLayout popupThreeLayout;
    LinearLayout popupFourLayout;
    LinearLayout popupFiveLayout;

    @Override
    protected void setLayout() {
        setView(R.layout.zf_details, TYPE_PROGRESS);
    }

    @Override
    protected void processData() {
        // A missing "type" extra gives 0, and houseType + "" turns it into the string form the
        // presenter methods take, e.g. 0 becomes "0".
        houseId = getIntent().getStringExtra("id");
        houseType = getIntent().getIntExtra("type", 0);
        // Both requests start together, so the share image path is usually stored before the user
        // can open the share popup.
        mPresenter.getDetails(houseId, houseType + "");
        mPresenter.shareInfo(houseId, houseType + "");
        // Drawable alpha runs from 0 to 255, so 40 leaves the counter backgrounds about 16%
        // opaque.
        tv_num.getBackground().setAlpha(40);
        tv_click_num.getBackground().setAlpha(40);
    }

    /**
     * ll_one to ll_five land in the default branch and do nothing here; the popup's rows with the
     * same ids get their own listeners in showMoreMenu.
     */
    @OnClick({R.id.rl_back, R.id.rl_dot_three, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_head:
                startActivity(new Intent(mContext, PhotoActivity.class));
                break;
            case R.id.rl_dot_three:
                showMoreMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh popup on every tap and dims the window while it shows. When details are
     * loaded, it looks up the six rows and attaches listeners that branch on topping, status and
     * recommand. It then sets each row's text and icon with the same branching, so a row's label
     * and its action line up. If details are not loaded yet, the popup keeps the layout's default
     * rows with no listeners.
     */
    private void showMoreMenu() {
        //1、加载布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pw_details, null);
        //2、设置加载布局的宽和高
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.mask_in_out);   //动画
        // The popup was created focusable, and together with outside touch this lets a tap outside
        // close it, which triggers the dismiss listener that removes the dimming.
        popupWindow.setOutsideTouchable(true);
        // Replaces the WRAP_CONTENT width from the constructor with a fixed 121dp, while the
        // height keeps wrapping its content.
        popupWindow.setWidth(UIUtils.dp2px(121));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // Anchored under the three-dot button and shifted 60dp to the left so the 121dp-wide menu
        // does not run past the right edge.
        popupWindow.showAsDropDown(rl_dot_three, UIUtils.dp2px(-60), 0);
        setWindowAlpha((float) 0.5);
        if (houseDetail != null) {
            popupZeroText = contentView.findViewById(R.id.tv_zero);
            popupOneText = contentView.findViewById(R.id.tv_one);
            popupTwoText = contentView.findViewById(R.id.tv_two);
            // The popup's third label is stored in the activity's bound tv_three field, so later
            // setMenuItem calls on tv_three write to the popup row.
            tv_three = contentView.findViewById(R.id.tv_three);
            popupFourText = contentView.findViewById(R.id.tv_four);
            popupFiveText = contentView.findViewById(R.id.tv_five);
            popupZeroLayout = contentView.findViewById(R.id.ll_zero);
            popupOneLayout = contentView.findViewById(R.id.ll_one);
            popupTwoLayout = contentView.findViewById(R.id.ll_two);
            popupThreeLayout = contentView.findViewById(R.id.ll_three);
            popupFourLayout = contentView.findViewById(R.id.ll_four);
            popupFiveLayout = contentView.findViewById(R.id.ll_five);
            // Row zero opens the DM page with the loaded detail and the type as a string; the
            // popup closes either way.
            popupZeroLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (houseDetail != null) {
                        Intent intent = new Intent(mContext, DmHomeActivity.class);
                        intent.putExtra("houseDetail", (Parcelable) houseDetail);
                        intent.putExtra("type", houseType + "");
                        startActivity(intent);
                    }
                    popupWindow.dismiss();
                }
            });
            popupOneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any topping value other than "0" counts as topped, and for a topped listing
                    // row one edits. Otherwise the action depends on status, and then on recommand
                    // when the status is online.
                    if (!"0".equals(houseDetail.topping)) {//置顶
                        openPublishPage();
                    } else if ("online".equals(houseDetail.status)) {
                        if ("1".equals(houseDetail.recommand)) {
                            // Cancelling a promotion asks for confirmation first and sends "0".
                            // Promoting at the next branch sends "1" at once, without a dialog.
                            final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                            confirmDialog.setMessageText("是否取消推广该房源？");
                            confirmDialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                                @Override
                                public void onNoClick() {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onYesClick() {
                                    showLoadingDialog();
                                    mPresenter.batchRecommend(houseDetail.id, houseType + "", "0");
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.show();
                        } else if ("0".equals(houseDetail.recommand)) {//推广房源
                            showLoadingDialog();
                            mPresenter.batchRecommend(houseId, houseType + "", "1");
                        }
                    } else if ("offline".equals(houseDetail.status)) {//上架
                        showLoadingDialog();
                        // The same presenter call as confirmOffline, but with "1", which puts an
                        // offline listing back online. The "0" in confirmOffline takes it down.
                        mPresenter.updateOffline(houseId, houseType + "", "1");
                    } else if ("breakRule".equals(houseDetail.status)) {//编辑房源
                        openPublishPage();
                    } else if ("overdue".equals(houseDetail.status)) {//重新发布
                        showLoadingDialog();
                        mPresenter.republish(houseId, houseType + "");
                    }
                    popupWindow.dismiss();
                }
            });
            popupTwoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a topped listing row two shares. For an online listing, recommand picks
                    // either the topping check or edit. For offline it edits, and for the
                    // breakRule and overdue states it deletes after confirmation.
                    if (!"0".equals(houseDetail.topping)) {//置顶
                        shareHouse();
                    } else if ("online".equals(houseDetail.status)) {
                        if ("1".equals(houseDetail.recommand)) {
                            showLoadingDialog();
                            // Starts the topping check behind a loading dialog; opening the
                            // topping page is left to showTopping.
                            mPresenter.validateTopping(houseType + "", houseId);
                        } else if ("0".equals(houseDetail.recommand)) {//编辑房源
                            openPublishPage();
                        }
                    } else if ("offline".equals(houseDetail.status)) {//编辑
                        openPublishPage();
                    } else if ("breakRule".equals(houseDetail.status)) {//删除
                        confirmDelete();
                    } else if ("overdue".equals(houseDetail.status)) {//删除
                        confirmDelete();
                    }
                    popupWindow.dismiss();
                }
            });
            popupThreeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(houseDetail.topping)) {
                        if ("online".equals(houseDetail.status)) {
                            if ("1".equals(houseDetail.recommand)) {//编辑
                                openPublishPage();
                            } else if ("0".equals(houseDetail.recommand)) {//下架
                                confirmOffline();
                            }
                        } else if ("offline".equals(houseDetail.status)) {//删除
                            confirmDelete();
                        } else if ("breakRule".equals(houseDetail.status)) {
                        } else if ("overdue".equals(houseDetail.status)) {
                        }
                    }
                    popupWindow.dismiss();
                }
            });
            popupFourLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(houseDetail.topping)) {
                        if ("online".equals(houseDetail.status)) {
                            if ("1".equals(houseDetail.recommand)) {//分享
                                shareHouse();
                            } else if ("0".equals(houseDetail.recommand)) {//分享
                                shareHouse();
                            }
                        } else if ("offline".equals(houseDetail.status)) {
                        } else if ("breakRule".equals(houseDetail.status)) {
                        } else if ("overdue".equals(houseDetail.status)) {
                        }
                    }
                    popupWindow.dismiss();
                }
            });
            popupFiveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row five always asks to take the listing offline; it only gets a label in
                    // the online and promoted case.
                    confirmOffline();
                    popupWindow.dismiss();
                }
            });
            // Example: topping "0", status "online", recommand "1" gives six rows: DM, cancel
            // promotion, topping promotion, edit, share, take offline. Each matches the listener
            // branches above.
            if (!"0".equals(houseDetail.topping)) {//置顶
                setMenuItem(popupZeroText, "DM单    ", R.mipmap.dm);
                setMenuItem(popupOneText, "编辑房源", R.mipmap.edit_middle);
                setMenuItem(popupTwoText, "分享房源", R.mipmap.share_middle);
                popupZeroLayout.setVisibility(View.VISIBLE);
                popupThreeLayout.setVisibility(View.GONE);
                popupFourLayout.setVisibility(View.GONE);
            } else if ("online".equals(houseDetail.status)) {
                if ("1".equals(houseDetail.recommand)) {
                    setMenuItem(popupZeroText, "DM单    ", R.mipmap.dm);
                    setMenuItem(popupOneText, "取消推广", R.mipmap.cancel);
                    setMenuItem(popupTwoText, "置顶推广", R.mipmap.top_circle);
                    setMenuItem(tv_three, "编辑房源", R.mipmap.edit_middle);
                    setMenuItem(popupFourText, "分享房源", R.mipmap.share_middle);
                    setMenuItem(popupFiveText, "下架房源", R.mipmap.down_middle);
                    popupZeroLayout.setVisibility(View.VISIBLE);
                    popupFiveLayout.setVisibility(View.VISIBLE);
                } else if ("0".equals(houseDetail.recommand)) {
                    setMenuItem(popupZeroText, "DM单    ", R.mipmap.dm);
                    setMenuItem(popupOneText, "推广房源", R.mipmap.generalize);
                    setMenuItem(popupTwoText, "编辑房源", R.mipmap.edit_middle);
                    setMenuItem(tv_three, "下架房源", R.mipmap.down_middle);
                    setMenuItem(popupFourText, "分享房源", R.mipmap.share_middle);
                    popupZeroLayout.setVisibility(View.VISIBLE);
                }
            } else if ("offline".equals(houseDetail.status)) {
                // An offline listing shows put online, edit and delete, with row four hidden; rows
                // zero and five keep whatever visibility the popup layout gives them.
                setMenuItem(popupOneText, "上架房源", R.mipmap.generalize);
                setMenuItem(popupTwoText, "编辑房源", R.mipmap.edit_middle);
                setMenuItem(tv_three, "删除房源", R.mipmap.delete_middle);
                popupFourLayout.setVisibility(View.GONE);
            } else if ("breakRule".equals(houseDetail.status)) {
                setMenuItem(popupOneText, "编辑房源", R.mipmap.edit_middle);
                setMenuItem(popupTwoText, "删除房源", R.mipmap.delete_middle);
                popupThreeLayout.setVisibility(View.GONE);
                popupFourLayout.setVisibility(View.GONE);
            } else if ("overdue".equals(houseDetail.status)) {
                setMenuItem(popupOneText, "重新发布", R.mipmap.afresh_middle);
                setMenuItem(popupTwoText, "删除房源", R.mipmap.delete_middle);
                popupThreeLayout.setVisibility(View.GONE);
                popupFourLayout.setVisibility(View.GONE);
            }
        }
        //关闭时恢复窗口背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, so 0.5 dims every view behind the popup
        // by half until it is set back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    //打开编辑页
    private void openPublishPage() {
        // Sends the loaded detail under the key "houseDetail"; the cast needs HouseDetail to
        // implement Parcelable.
        Intent intent = new Intent(mContext, ZfPublishActivity.class);
        intent.putExtra("houseDetail", (Parcelable) houseDetail);
        startActivity(intent);
    }

    /**
     * Builds the share popup from the loaded detail. The summary joins location, area and rent,
     * e.g. "Riverside,80㎡,3000元/月". If no share image path has arrived yet, it asks the presenter
     * again and this popup gets no image. Any exception is printed and the share is dropped.
     */
    private void shareHouse() {
        try {
            if (houseDetail != null) {
                SharePopupWindow shareDialogUtils = new SharePopupWindow(mContext);
                shareDialogUtils.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                shareDialogUtils.setShareInfo(houseDetail.sourceTitle, houseDetail.coverImgPath,
                        houseDetail.locationName + "," + houseDetail.buildArea + "㎡," + houseDetail.rentPrice + "元/月", houseDetail.appShareUrl);
                if (!StringUtils2.isEmpty(shareUrl)) {
                    shareDialogUtils.setImagePath(shareUrl);
                } else {
                    mPresenter.shareInfo(houseId, houseType + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //弹框确认，是否下架
    private void confirmOffline() {
        // Only the confirm button triggers the request; it shows a loading dialog and sends "0" to
        // take the listing offline.
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setMessageText("下架房源将不再展示，确定下架吗?");
        confirmDialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
            @Override
            public void onNoClick() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onYesClick() {
                showLoadingDialog();
                mPresenter.updateOffline(houseId, houseType + "", "0");
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    //弹框确认，是否删除
    private void confirmDelete() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setMessageText("确认删除本房源？");
        confirmDialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
            @Override
            public void onNoClick() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onYesClick() {
                // Note the argument order: type first, then id, the reverse of the other presenter
                // calls; no loading dialog is shown here.
                mPresenter.batchDelete(houseType + "", houseId);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        showLoadingPage();
        mPresenter.getDetails(houseId, houseType + "");
    }

    @Override
    public void showDetail(final HouseDetailBean detail) {
        // Stored before any view is filled so the popup menu can use the new state right away.
        houseDetail = detail.house;
        // Example: dayCount "5" and totalVisit "120" give "今日点击 5 | 总点击 120"; the text is only
        // replaced when something was appended.
        StringBuilder number = new StringBuilder();
        if (!StringUtils2.isEmpty(detail.house.dayCount)) {
            number.append("今日点击 " + detail.house.dayCount);
        }
        if (!StringUtils2.isEmpty(detail.house.totalVisit)) {
            number.append(" | 总点击 " + detail.house.totalVisit);
        }
        if (!StringUtils2.isEmpty(number.toString())) {
            tv_click_num.setText(number.toString());
        }
        if (detail.house.pictures != null && detail.house.pictures.size() > 0) {
            PicturePagerAdapter adapter = new PicturePagerAdapter(mContext, detail.house.pictures);
            vp_img.setAdapter(adapter);
            // Registered on each call, so reloading the details adds another listener next to the
            // existing one.
            vp_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The page index starts at zero, so with five pictures the third page shows
                    // "3/5".
                    tv_num.setText((position + 1) + "/" + detail.house.pictures.size());
                }
            });
            // The counter is seeded with "1/N" because onPageSelected does not fire for the page
            // shown first.
            tv_num.setText("1" + "/" + detail.house.pictures.size());
        }
        if (!StringUtils2.isEmpty(detail.house.sourceTitle)) {
            tv_title.setText(detail.house.sourceTitle);
        }
        if (!StringUtils2.isEmpty(detail.house.houseTags)) {
            // Tags come as one comma-separated string, laid out three to a row; "a,b,c,d" fills
            // one row and puts one tag on the next.
            String[] array = detail.house.houseTags.split(",");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            rv_tag.setLayoutManager(gridLayoutManager);
            TagRecyclerAdapter adapter = new TagRecyclerAdapter(mContext, Arrays.asList(array));
            rv_tag.setAdapter(adapter);
        }
        if (!StringUtils2.isEmpty(detail.house.rentPrice)) {
            tv_price.setText(detail.house.rentPrice + "元/月");
        }
        if (!StringUtils2.isEmpty(detail.house.lpName)) {
            tv_lpname.setText(detail.house.lpName);
        }
        StringBuilder type = new StringBuilder();
        // The bedroom count is always appended, even "0", while living room, bathroom and kitchen
        // are skipped when "0". Example: "2","1","1","0" gives "2室1厅1卫".
        type.append(detail.house.bedroom + "室");
        if (!"0".equals(detail.house.livingroom)) {
            type.append(detail.house.livingroom + "厅");
        }
        if (!"0".equals(detail.house.bathroom)) {
            type.append(detail.house.bathroom + "卫");
        }
        if (!"0".equals(detail.house.kitchenroom)) {
            type.append(detail.house.kitchenroom + "厨");
        }
        if (!StringUtils2.isEmpty(type.toString())) {
            tv_room.setText(type.toString());
        }
        if (!StringUtils2.isEmpty(detail.house.buildArea)) {
            tv_buildarea.setText(detail.house.buildArea + "平方米");
        }
        if (!StringUtils2.isEmpty(detail.house.floor)) {
            tv_floor.setText(detail.house.floor + "层");
        }
        if (!StringUtils2.isEmpty(detail.house.type)) {
            tv_type.setText(detail.house.type);
        }
        if (!StringUtils2.isEmpty(detail.house.orientation)) {
            tv_orientation.setText(detail.house.orientation);
        }
        // An empty value hides the whole row here, unlike most fields above, which just keep the
        // layout's default text.
        if (!StringUtils2.isEmpty(detail.house.rentPersonLimit)) {
            tv_rentpersonlimit.setText(detail.house.rentPersonLimit);
        } else {
            ll_rentpersonlimit.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(detail.house.houseSupportTags)) {
            // Each tag gets two trailing spaces and trim removes the last pair, so "wifi,bed"
            // becomes "wifi  bed".
            String[] array = detail.house.houseSupportTags.split(",");
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < array.length; i++) {
                text.append(array[i] + "  ");
            }
            tv_housesupporttags.setText(text.toString().trim());
        } else {
            ll_housesupporttags.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(detail.house.rentPrice)) {
            tv_rentprice.setText(detail.house.rentPrice + "元/月");
        }
        if (!StringUtils2.isEmpty(detail.house.supportLift)) {
            tv_supportLift.setText(detail.house.supportLift);
        }
        // A count of "0" hides the row just like an empty value; "3" shows "3户".
        if (!StringUtils2.isEmpty(detail.house.rentFamilyNum) && !"0".equals(detail.house.rentFamilyNum)) {
            tv_rentfamilynum.setText(detail.house.rentFamilyNum + "户");
        } else {
            ll_rentfamilynum.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(detail.house.getRentPayType())) {
            tv_rentpaytype.setText(detail.house.getRentPayType());
        }
        if (!StringUtils2.isEmpty(detail.house.totalFloor)) {
            tv_totalfloor.setText(detail.house.totalFloor + "层");
        }
        if (!StringUtils2.isEmpty(detail.house.visitType)) {
            tv_visittype.setText(detail.house.visitType);
        }
        if (!StringUtils2.isEmpty(detail.house.fitment)) {
            tv_fitment.setText(detail.house.fitment);
        }
        if (!StringUtils2.isEmpty(detail.house.houseType)) {
            tv_housetype.setText(detail.house.houseType);
        }
        if (!StringUtils2.isEmpty(detail.house.sourceDesc)) {
            tv_desc.setText(detail.house.sourceDesc);
        }
        // The break-rule section only becomes visible when there is text; nothing here hides it
        // again.
        if (!StringUtils2.isEmpty(detail.houseBreakRule)) {
            ll_breakrule.setVisibility(View.VISIBLE);
            tv_breakrule.setText(detail.houseBreakRule);
        }
    }

    @Override
    public void showTopping(TopObj topObj) {
        // Opens the topping page with the type string, a reduced listing copy and the TopObj it
        // was given.
        Intent intent = new Intent(mContext, TopActivity.class);
        intent.putExtra("type", houseType + "");
        // TopActivity receives a reduced HouseListBean.
        intent.putExtra("houseDetail", (Parcelable) buildHouseListBean());
        intent.putExtra("topObj", (Parcelable) topObj);
        startActivity(intent);
    }

    @Override
    public void showShareInfo(String url) {
        // Kept for shareHouse; a later call simply replaces the stored path.
        shareUrl = url;
    }

    /**
     * Copies nine summary fields from the loaded detail into a fresh list bean; other fields, such
     * as kitchenroom, stay at their defaults. It needs houseDetail to be loaded.
     */
    private HouseBean.HouseListBean buildHouseListBean() {
        HouseBean.HouseListBean bean = new HouseBean.HouseListBean();
        bean.id = houseDetail.id;
        bean.coverImgPath = houseDetail.coverImgPath;
        bean.sourceTitle = houseDetail.sourceTitle;
        bean.lpName = houseDetail.lpName;
        bean.bedroom = houseDetail.bedroom;
        bean.livingroom = houseDetail.livingroom;
        bean.bathroom = houseDetail.bathroom;
        bean.buildArea = houseDetail.buildArea;
        bean.rentPrice = houseDetail.rentPrice;
        return bean;
    }

    /**
     * Sets the row text and puts the icon on its left side at the drawable's own size.
     */
    private void setMenuItem(TextView textView, String str, int icon) {
        textView.setText(str);
        Drawable drawable = ContextCompat.getDrawable(mContext, icon);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the Umeng share SDK receives the results of the activities it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
