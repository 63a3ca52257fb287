/*
 * Shows one tab of the user's own house listings, either second-hand sale or rental, chosen by the
 * "type" argument. Each time the fragment resumes it resets the presenter's page counter to 1 and
 * asks the presenter for the list. showHouseList, the callback for a successful load, rebuilds the
 * adapter, adds scroll-based paging and wires the four row buttons. The buttons branch on the
 * house's status, which is either a numeric code or a word paired with topping and recommand
 * flags, and call presenter actions, most of them behind a confirm dialog. Other view callbacks
 * open follow-up screens, with selectedHouse carrying the tapped row across the asynchronous
 * calls.
 */
package com.tortemex.izhiliao.tabhouse.housefg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.HouseRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseLazyFragment;
import com.tortemex.izhiliao.bean.BreadRuleBean;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.TopObj;
import com.tortemex.izhiliao.listener.ItemActionListener;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.tabhouse.esfdetails.EsfDetailsActivity;
import com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishActivity;
import com.tortemex.izhiliao.tabhouse.houselist.HouseListActivity;
import com.tortemex.izhiliao.tabhouse.top.TopActivity;
import com.tortemex.izhiliao.tabhouse.zfdetails.ZfDetailsActivity;
import com.tortemex.izhiliao.tabhouse.zfpublish.ZfPublishActivity;
import com.tortemex.izhiliao.tabmy.meallist.MealListActivity;
import com.tortemex.izhiliao.tabmy.replace.ReplaceListActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.tortemex.izhiliao.view.dialog.IntroduceDialog;
import com.tortemex.izhiliao.view.popupwindow.SharePopupWindow;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的房源
 */

public class HouseFg extends BaseLazyFragment<HousePresenter, HouseModel> implements HouseContract.HouseView {

    /**
     * List view that pull-to-refresh is attached to; getRecyclerView also returns it.
     */
    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;
    /**
     * Returned by getEmptyView; tapping it reloads the first page with a loading dialog.
     */
    @BindView(R.id.ll_failure)
    LinearLayout ll_failure;
    /**
     * Returned by getCountView.
     */
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.cb_all)
    CheckBox cb_all; //选择框 全选操作
    /**
     * Also the anchor view that the share popup is shown against.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_del)
    TextView tv_del;  // 删除按钮
    @BindView(R.id.tv_num)
    TextView tv_num;        //已选房源个数
    @BindView(R.id.tv_handle)
    TextView tv_handle;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Stays null until showHouseList first runs, so setLoadState and getAdapter must not be called
     * before a list has loaded.
     */
    private HouseRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Kept so that the previous listener can be removed when the list is rebuilt; otherwise every
     * reload would add another listener, and each one would request the next page.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Written by onScrolled and read by onScrollStateChanged to decide whether the bottom has been
     * reached.
     */
    int lastVisiblePosition;

    //1二手房、2租房
    String houseType;
    /**
     * Second fragment argument; only loadData passes it to the presenter, and every other reload
     * passes null.
     */
    String index;

    /**
     * Request codes matched in onActivityResult; an OK result from either one reloads page 1.
     */
    private final int requestDetail = 99;
    private final int requestReplace = 6;
    /**
     * Row remembered between an action and its asynchronous callback; it is set before
     * takeOfflineTop and validateTopping, and it is read back by showHouse when that gets null and
     * by showTopHouses when that gets no list.
     */
    HouseBean.HouseListBean selectedHouse;

    /**
     * Builds the fragment with its arguments stored under "type" and "index"; processData reads
     * them back, so the fragment must be created this way or getArguments() is null.
     */
    public static HouseFg newInstance(String type, String index) {
        HouseFg pagerFragment = new HouseFg();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("index", index);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }

    @Override
    protected int setLayout() {
        // The display type must be set before the layout id is handed back to the base class.
        setType(TYPE_NORMAL);
        return R.layout.house_list_fg;
    }

    @Override
    protected void processData() {
        // Copies the arguments into fields that every later load and action uses.
        houseType = getArguments().getString("type");
        index = getArguments().getString("index");
    }

    @Override
    public void onFragmentResume() {
        // Runs on every resume, not only the first, so the list is fresh after returning from the
        // publish or top screens.
        loadData();
    }

    private void loadData() {
        showLoadingDialog("正在加载...");
        // Resetting the page index before loading makes the presenter fetch the first page and not
        // the next one.
        mPresenter.pageIndex = 1;
        mPresenter.loadHouseList(houseType, index);
    }

    /**
     * Empty because loading is done in onFragmentResume.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    //查询房源成功
    @Override
    public void showHouseList(int type, List<HouseBean.HouseListBean> list) {
        // A new adapter is built on each successful load; type is the int form (1 or 2) that the
        // click handlers pass on as an extra and as a string.
        adapter = new HouseRecyclerAdapter(mContext, list, type);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);

        // Drops the listener left from the previous load before adding a new one.
        if (scrollListener != null) {
            rv_recycler.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stops paging while a load is running or once every item is loaded; for example,
                // 20 loaded of a totalCount of 20 returns here.
                if (mPresenter.loading || mPresenter.houseList.size() >= mPresenter.totalCount)
                    return;

                //判断是否滚动到底部
                if (lastVisiblePosition == adapter.getItemCount()) {
                    // The flag is raised before the request so that further scroll events cannot
                    // start a second load of the same page.
                    mPresenter.loading = true;
                    adapter.setLoadState(HouseRecyclerAdapter.LOAD_STATE_LOADING);
                    // Passes null type and index and does not reset pageIndex, so the presenter
                    // continues from its current page.
                    mPresenter.loadHouseList(null, null);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on each scroll so the state-change check above compares against the
                // latest position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

        };
        rv_recycler.addOnScrollListener(scrollListener);

        // Pull-to-refresh reloads page 1 without a loading dialog; onLoadMore is empty because
        // paging is done by the scroll listener.
        rv_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData(false);
            }

            @Override
            public void onLoadMore() {

            }
        });

//点击条目中间，进入房源详情页面
        adapter.setItemClickListener(new ViewClickListener() {
            @Override
            public void onClick(View v, Object position) {
                // Like every row action below, this runs only when verifyId() returns true.
                if (verifyId()) {
                    Intent intent = null;
                    HouseBean.HouseListBean houseListBean = (HouseBean.HouseListBean) position;
                    // The detail screen is chosen by type: 1 opens EsfDetailsActivity and 2 opens
                    // ZfDetailsActivity; type must be one of the two, since intent stays null for
                    // any other value.
                    if (1 == type) {
                        intent = new Intent(mContext, EsfDetailsActivity.class);
                    } else if (2 == type) {
                        intent = new Intent(mContext, ZfDetailsActivity.class);
                    }
                    intent.putExtra("id", houseListBean.id);
                    intent.putExtra("type", type);
                    // Started for a result with requestDetail, so that an OK return reloads the
                    // list.
                    startActivityForResult(intent, requestDetail);
                }
            }
        });
//房源条目的按钮事件
        adapter.setOperateListener(new ItemActionListener() {
            // First row button: for status "3" it asks whether to delete, and for any other status
            // it loads the house detail for editing; showHouseDetail is the callback that opens
            // the publish screen.
            @Override
            public void onFirstAction(int position, Object obj) {
                if (verifyId()) {
                    HouseBean.HouseListBean houseListBean = (HouseBean.HouseListBean) obj;
                    if (!"3".equals(houseListBean.status)) {
                        mPresenter.loadDetail(houseListBean.id, houseType);
                    } else {
                        final ConfirmDialog dialog = new ConfirmDialog(mContext);
                        dialog.setMessageText("是否确定删除房源？");
                        dialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                            @Override
                            public void onNoClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onYesClick() {
                                // The loading dialog is shown before the delete request and the
                                // confirm dialog is closed after it.
                                showLoadingDialog();
                                mPresenter.batchDelete(houseType, houseListBean.id);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }

            // Second row button, which handles numeric status codes and word statuses in parallel
            // branches.
            @Override
            public void onSecondAction(int position, Object obj) {
                if (verifyId()) {
                    HouseBean.HouseListBean houseListBean = (HouseBean.HouseListBean) obj;
                    // Numeric codes and word statuses lead to the same actions: 2 and topping !=
                    // "0" open the replace-top screen; 1 and online with recommand "1" ask to take
                    // offline; 0 and online with recommand "0" turn on promotion; 6/4 and
                    // offline/breakRule ask to delete; 3 and overdue republish.
                    if (StringUtils2.isNumeric(houseListBean.status)) {
                        if ("2".equals(houseListBean.status)) {
                            showHouse(houseListBean);
                        } else if ("1".equals(houseListBean.status)) {
                            showOfflineDialog(houseListBean.id);
                        } else if ("0".equals(houseListBean.status)) {
                            showLoadingDialog("正在加载...");
                            // Third argument "1" turns promotion on and "0" in the third button
                            // turns it off; this branch passes houseType, while the word branch
                            // passes "" + type.
                            mPresenter.batchRecommend(houseListBean.id, houseType, "1");
                        } else if ("6".equals(houseListBean.status) || "4".equals(houseListBean.status)) {
                            final ConfirmDialog dialog = new ConfirmDialog(mContext);
                            dialog.setMessageText("是否确定删除房源？");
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
                                    mPresenter.batchDelete(houseType, houseListBean.id);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if ("3".equals(houseListBean.status)) {
                            showLoadingDialog();
                            // The int type becomes a string by concatenation, for example 2
                            // becomes "2".
                            mPresenter.republish(houseListBean.id, "" + type);
                        }
                    } else {
                        // The word branch checks topping first, so a topped house takes this
                        // branch whatever its status is.
                        if (!"0".equals(houseListBean.topping)) {
                            showHouse(houseListBean);
                        } else if ("online".equals(houseListBean.status)) {
                            if ("1".equals(houseListBean.recommand)) {
                                showOfflineDialog(houseListBean.id);
                            } else if ("0".equals(houseListBean.recommand)) {
                                showLoadingDialog("正在加载...");
                                mPresenter.batchRecommend(houseListBean.id, "" + type, "1");
                            }
                        } else if ("offline".equals(houseListBean.status) || "breakRule".equals(houseListBean.status)) {
                            final ConfirmDialog dialog = new ConfirmDialog(mContext);
                            dialog.setMessageText("是否确定删除房源？");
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
                                    mPresenter.batchDelete(houseType, houseListBean.id);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if ("overdue".equals(houseListBean.status)) {
                            showLoadingDialog();
                            mPresenter.republish(houseListBean.id, "" + type);
                        }
                    }
                }
            }

            // Third row button: take a topped house offline, cancel promotion, take offline, run
            // takeOffline with "1", or show the violation record, again split into numeric and
            // word branches.
            @Override
            public void onThirdAction(int position, Object obj) {
                if (verifyId()) {
                    final HouseBean.HouseListBean houseListBean = (HouseBean.HouseListBean) obj;
                    if (StringUtils2.isNumeric(houseListBean.status)) {
                        // Status "2" (or a topped house in the word branch) means the house is
                        // topped, so taking it offline goes through takeOfflineTop and its own
                        // warning text.
                        if ("2".equals(houseListBean.status)) {
                            final ConfirmDialog dialog = new ConfirmDialog(mContext);
                            dialog.setMessageText("置顶房源下架后，可在<br/>《置顶管理》中替换置顶");
                            dialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                                @Override
                                public void onNoClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onYesClick() {
                                    // Saved before the call so that showHouse can open the replace
                                    // screen for this row when its callback gets null.
                                    selectedHouse = houseListBean;
                                    showLoadingDialog();
                                    mPresenter.takeOfflineTop(houseListBean.id, "" + type, "0");
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if ("1".equals(houseListBean.status)) {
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
                                    showLoadingDialog("正在加载...");
                                    mPresenter.batchRecommend(houseListBean.id, houseType, "0");
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if ("0".equals(houseListBean.status)) {
                            // Status "0" is online and not promoted, so this button takes it
                            // offline.
                            showOfflineDialog(houseListBean.id);
                        } else if ("6".equals(houseListBean.status)) {
                            showLoadingDialog();
                            // Third argument "1" here, while showOfflineDialog passes "0".
                            mPresenter.takeOffline(houseListBean.id, "" + type, "1");
                        } else if ("4".equals(houseListBean.status)) {
                            showLoadingDialog();
                            // Requests the violation record for a house with status "4";
                            // showBreadRule is the callback that displays it.
                            mPresenter.loadBreadRule(houseListBean.id, houseType);
                        } else if ("3".equals(houseListBean.status)) {
                        }
                    } else {
                        // Same mapping as the numeric branch above: topped, online with recommand
                        // "1" or "0", offline, breakRule and overdue stand for 2, 1, 0, 6, 4 and
                        // 3.
                        if (!"0".equals(houseListBean.topping)) {
                            final ConfirmDialog dialog = new ConfirmDialog(mContext);
                            dialog.setMessageText("置顶房源下架后，可在<br/>《置顶管理》中替换置顶");
                            dialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                                @Override
                                public void onNoClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onYesClick() {
                                    selectedHouse = houseListBean;
                                    showLoadingDialog();
                                    mPresenter.takeOfflineTop(houseListBean.id, "" + type, "0");
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if ("online".equals(houseListBean.status)) {
                            if ("1".equals(houseListBean.recommand)) {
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
                                        showLoadingDialog("正在加载...");
                                        mPresenter.batchRecommend(houseListBean.id, "" + type, "0");
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else if ("0".equals(houseListBean.recommand)) {
                                showOfflineDialog(houseListBean.id);
                            }
                        } else if ("offline".equals(houseListBean.status)) {
                            showLoadingDialog();
                            mPresenter.takeOffline(houseListBean.id, "" + type, "1");
                        } else if ("breakRule".equals(houseListBean.status)) {
                            showLoadingDialog();
                            mPresenter.loadBreadRule(houseListBean.id, houseType);
                        } else if ("overdue".equals(houseListBean.status)) {

                        }
                    }
                }
            }

            // Fourth row button: a topped house is offered cancellation of its top, and a promoted
            // online house is first checked for whether it can be topped.
            @Override
            public void onFourthAction(int position, Object obj) {
                if (verifyId()) {
                    final HouseBean.HouseListBean houseListBean = (HouseBean.HouseListBean) obj;
                    if (StringUtils2.isNumeric(houseListBean.status)) {

                        if ("2".equals(houseListBean.status)) {
                            final ConfirmDialog dialog = new ConfirmDialog(mContext);
                            dialog.setTitleText("是否取消置顶该房源？");
                            dialog.setMessageText("取消置顶后，该置顶位释放<br/>可继续置顶同位置房源");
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
                                    // Argument order here is (houseType, id), unlike takeOffline
                                    // and batchRecommend, which take the id first.
                                    mPresenter.cancelTopping(houseType, houseListBean.id);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if ("1".equals(houseListBean.status)) {
                            // Remembered so that showTopHouses can send this house to the top
                            // screen when validateTopping returns no list.
                            selectedHouse = houseListBean;
                            showLoadingDialog();
                            mPresenter.validateTopping(houseType, houseListBean.id);
                        } else if ("0".equals(houseListBean.status)) {
                        }
                    } else {
                        // Word-status form of the same check: any topping value other than "0"
                        // counts as topped.
                        if (!"0".equals(houseListBean.topping)) {
                            final ConfirmDialog dialog = new ConfirmDialog(mContext);
                            dialog.setTitleText("是否取消置顶该房源？");
                            dialog.setMessageText("取消置顶后，该置顶位释放<br/>可继续置顶同位置房源");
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
                                    mPresenter.cancelTopping(houseType, houseListBean.id);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if ("online".equals(houseListBean.status)) {
                            if ("1".equals(houseListBean.recommand)) {
                                // Only an online house with recommand "1" can go on to validate
                                // topping; recommand "0" does nothing.
                                selectedHouse = houseListBean;
                                showLoadingDialog();
                                mPresenter.validateTopping(houseType, houseListBean.id);
                            } else if ("0".equals(houseListBean.recommand)) {

                            }
                        }
                    }
                }

            }
        });

    }

    /**
     * 分享房源
     *
     * @param data
     */
    private void showShareDialog(HouseBean.HouseListBean data) {
        // The popup is shown against the bottom bar before its content is set.
        SharePopupWindow window = new SharePopupWindow(mContext);
        window.showAtLocation(rl_bottom, Gravity.BOTTOM, 0, 0);
        String shareUrl = data.appShareUrl;
        // Rentals (houseType "2") are priced per month and sales in 万; for example location "A",
        // area "89" and price "120" on a sale give "A,89㎡,120万".
        String unit = "2".equals(houseType) ? "元/月" : "万";
        window.setShareInfo(data.sourceTitle, data.coverImgPath, data.locationName + "," +
                        data.buildArea + "㎡," + data.totalPrice + unit,
                shareUrl);
    }

    /**
     * 房源下架
     *
     * @param id
     */
    private void showOfflineDialog(final String id) {
        // Confirm dialog shared by the second and third buttons for taking an online house
        // offline.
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
                // Passes houseType and a third argument of "0".
                mPresenter.takeOffline(id, houseType, "0");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //显示 房源被举报信息
    @Override
    public void showBreadRule(BreadRuleBean breadRuleBean) {
        IntroduceDialog dialog = new IntroduceDialog(mContext);
        // createTime holds seconds, so it is multiplied by 1000 to get milliseconds for Date; for
        // example "1500" becomes 1500000 ms.
        if (!StringUtils2.isEmpty(breadRuleBean.createTime)) {
            // If parsing fails the time is left unset, but the reason is still shown.
            try {
                // Formats with the device's default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String createTime = sdf.format(new Date(Long.parseLong(breadRuleBean.createTime) * 1000));
                dialog.setTime(createTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog.setReason(breadRuleBean.reason);
        dialog.show();
    }

    @Override
    public void setLoadState(int state) {
        // Forwards to the adapter, which exists only after showHouseList has run.
        adapter.setLoadState(state);
    }

    @Override
    public View getEmptyView() {
        return ll_failure;
    }

    //显示 置顶页面
    @Override
    public void showTopHouses(TopObj data, List<HouseBean.HouseListBean> housesBean) {
        // Opens the top screen with the house type and the topping data from the presenter.
        Intent intent = new Intent(mContext, TopActivity.class);
        intent.putExtra("type", houseType);
        // When the presenter supplies a list, it is passed whole and must really be an ArrayList
        // of Parcelable items for the cast to work; otherwise the single house saved in
        // selectedHouse is sent.
        if (housesBean != null) {
            intent.putParcelableArrayListExtra("houseList", (ArrayList<? extends Parcelable>) housesBean);
        } else {
            intent.putExtra("houseDetail", (Parcelable) selectedHouse);
        }
        // TopObj must implement Parcelable for this cast to succeed.
        intent.putExtra("topObj", (Parcelable) data);
        startActivity(intent);
    }

    @Override
    public void showHouse(HouseBean.HouseListBean houseListBean) {
        //点击置顶房源 进入替换置顶房源页面
        if (houseListBean == null) {
            // A null argument falls back to the house saved before takeOfflineTop; if both are
            // null, nothing opens.
            houseListBean = selectedHouse;
        }
        if (houseListBean != null) {
            Intent intent = new Intent(mContext, ReplaceListActivity.class);
            intent.putExtra("type", houseType);
            // The replace screen receives the topping id as "id" and the house id as "houseId".
            intent.putExtra("id", houseListBean.toppingId);
            intent.putExtra("houseId", houseListBean.id);
            // Started with requestReplace so that an OK return reloads the list.
            startActivityForResult(intent, requestReplace);
        }
    }

    //显示 购买套餐按钮 的窗口
    @Override
    public void showMessage(String message) {

        // Confirm dialog whose confirm button leads to buying a package instead of repeating the
        // action.
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessageText(message);
        dialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButton("购买套餐", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onYesClick() {
                // Opens the package list and then closes the dialog.
                startActivity(new Intent(mContext, MealListActivity.class));
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //显示 发表进入修改房源
    @Override
    public void showHouseDetail(HouseDetailBean.HouseDetail houseDetail) {
        // The publish screen is chosen by houseType: "1" opens EsfPublishActivity and "2" opens
        // ZfPublishActivity.
        Intent intent = new Intent();
        if ("1".equals(houseType)) {
            intent.setClass(mContext, EsfPublishActivity.class);
        } else if ("2".equals(houseType)) {
            intent.setClass(mContext, ZfPublishActivity.class);
        }
        // HouseDetail is sent as a Parcelable extra, so it must implement Parcelable.
        intent.putExtra("houseDetail", (Parcelable) houseDetail);
        startActivity(intent);
    }

    //得到房源统计标签 数据
    @Override
    public void showTags(List<String> tags) {
        ((HouseListActivity) getActivity()).pagerAdapter.updateTitles(tags);
    }

    @OnClick({R.id.ll_failure})
    protected void onClick(View view) {
        // ll_failure is the only view bound here; tapping it reloads with a visible dialog.
        switch (view.getId()) {
            case R.id.ll_failure:
                refreshData(true);
                break;
            default:
        }
    }


    /**
     * Reloads page 1; the failure view passes true to show a loading dialog, and pull-to-refresh
     * passes false because the list shows its own refresh header.
     */
    public void refreshData(boolean isLoadingDialog) {
        if (isLoadingDialog) {
            showLoadingDialog("正在加载...");
        }
        mPresenter.pageIndex = 1;
        // Passes null type and index, the same as paging and onActivityResult.
        mPresenter.loadHouseList(null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the detail or replace screen reloads the list; any other result
        // leaves it as it is.
        if ((requestDetail == requestCode || requestReplace == requestCode) && Activity.RESULT_OK == resultCode) {
            mPresenter.pageIndex = 1;
            mPresenter.loadHouseList(null, null);
        }
    }

    /**
     * These getters give the contract's caller the list, the count view and the adapter.
     */
    @Override
    public XRecyclerView getRecyclerView() {
        return rv_recycler;
    }

    @Override
    public TextView getCountView() {
        return tv_nodata;
    }

    @Override
    public HouseRecyclerAdapter getAdapter() {
        return adapter;
    }

}
