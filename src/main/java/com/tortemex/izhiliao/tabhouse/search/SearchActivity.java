/*
 * Runs a house search screen in which a drop-down menu with three filter tabs wraps a search view
 * holding a keyword box, a history tag cloud and a result list. processData builds the views,
 * reads the house type from the launching intent and asks the presenter for history and filter
 * data; the presenter answers through the SearchView callbacks such as showHistory, refreshFilters
 * and showHouseList. The keyword and the three filter values live in fields, and a new search from
 * the keyword box or a filter resets the presenter's pageIndex to 1 and sends all four. Scrolling
 * to the list end requests more pages, and each row's buttons dispatch on the house's status
 * fields to presenter operations or to other screens.
 */
package com.tortemex.izhiliao.tabhouse.search;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.HouseRecyclerAdapter;
import com.tortemex.izhiliao.adapter.MenuAdapter;
import com.tortemex.izhiliao.adapter.SearchRecyclerAdapter;
import com.tortemex.izhiliao.adapter.StringTagAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.BreadRuleBean;
import com.tortemex.izhiliao.bean.DictionaryBean;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.IdNameBean;
import com.tortemex.izhiliao.bean.TopObj;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.listener.IndexedResultListener;
import com.tortemex.izhiliao.listener.ItemActionListener;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.tabhouse.esfdetails.EsfDetailsActivity;
import com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishActivity;
import com.tortemex.izhiliao.tabhouse.top.TopActivity;
import com.tortemex.izhiliao.tabhouse.zfdetails.ZfDetailsActivity;
import com.tortemex.izhiliao.tabhouse.zfpublish.ZfPublishActivity;
import com.tortemex.izhiliao.tabmy.meallist.MealListActivity;
import com.tortemex.izhiliao.tabmy.replace.ReplaceListActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.DropDownMenu;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.tortemex.izhiliao.view.dialog.IntroduceDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * 搜索界面
 */
public class SearchActivity extends IfengBaseActivity<SearchPresenter, SearchModel> implements SearchContract.SearchView {

    /**
     * Only dropDownMenu is bound by annotation; the other view fields below are assigned in
     * initViews, mostly from inside the inflated search view.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * These stay null until initViews runs, so every method that touches them depends on
     * processData having called initViews first.
     */
    EditText searchEditText;
    LinearLayout searchLayout;
    TextView searchButton;
    TagFlowLayout tagFlowLayout;
    RecyclerView recyclerView;
    View bottomLine;

    /**
     * Request code used when a result row opens a detail screen for result.
     */
    private final int requestCode = 99;
    /**
     * Replaced each time showOptions or showHouseList installs a new adapter; the paging scroll
     * listener reads it to update lastVisibleItem.
     */
    LinearLayoutManager layoutManager;
    /**
     * Assigned in showHouseList and then used by the paging listener, the text watcher,
     * setLoadMoreState and notifyListChanged.
     */
    HouseRecyclerAdapter houseAdapter;
    /**
     * The three filter lists are inflated in initViews, handed to dropDownMenu in the same order
     * as filterTitles, and filled from the dictionary in refreshFilters.
     */
    private ListView lpListView;
    private ListView buildAreaListView;
    private ListView bedroomListView;
    private View searchView;
    /**
     * Tab titles, listed in the same order as the popup views passed with them to setupMenu.
     */
    private String[] filterTitles = new String[]{"查小区", "查面积", "查户型"};

    /**
     * Mirrors the search box text and is updated on every edit by the text watcher. It is null
     * until the first edit, which is why searchByKeyword checks for null.
     */
    String keyword;
    /**
     * Chosen in refreshFilters according to houseType; the filter click handlers index into it by
     * list position to get a value and a tab title.
     */
    DictionaryBean dictionary;
    /**
     * Taken from the launching intent's "type" extra; comparisons with "1" and "2" choose between
     * the Esf and Zf activities.
     */
    String houseType;
    /**
     * Selected value of each filter tab. searchHouses falls back to the history view when
     * StringUtils2.isEmpty holds for all three.
     */
    String lpFilter;
    String buildAreaFilter;
    String bedroomFilter;
    /**
     * Last visible adapter position, refreshed on every scroll and compared with the adapter's
     * item count to decide when to load the next page.
     */
    int lastVisibleItem;
    /**
     * Remembered before a presenter call whose answer arrives later: showHouseUpdated falls back
     * to it when given null, and showToppingCheck sends it when no list is supplied.
     */
    HouseBean.HouseListBean selectedHouse;
    /**
     * Request code used when ReplaceListActivity is opened from showHouseUpdated.
     */
    private final int replaceRequestCode = 6;

    @Override
    protected void setLayout() {
        // Uses the menu header layout, which holds the drop-down menu and the bottom line that
        // processData hides.
        setView(R.layout.menu_header, TYPE_HEADER);
        setHeaderBar("搜索");
    }

    @Override
    protected void processData() {
        // Must come first: it fills dropDownMenu and assigns bottomLine and searchEditText, which
        // the next lines use.
        initViews();
        bottomLine.setVisibility(View.GONE);
        searchEditText.setHint("小区名称/房源标题/地铁/商圈");
        // Read before the two loads because both presenter calls take the house type.
        houseType = getIntent().getStringExtra("type");
        mPresenter.loadHistory(houseType);
        mPresenter.loadFilters(houseType);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typed text and also for text set by a history tag tap, so keyword
                // always follows the box.
                keyword = s.toString();
                // Non-blank text hides the history and shows the search button. Blank text, for
                // example "   ", which trims to empty, restores the history, reloads it and
                // empties the presenter's result list so that old results are not left on screen.
                if (!StringUtils2.isEmpty(keyword.trim())) {
                    searchLayout.setVisibility(View.GONE);
                    searchButton.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                    searchButton.setVisibility(View.GONE);
                    mPresenter.loadHistory(houseType);
                    if (mPresenter.houseList != null) {
                        mPresenter.houseList.clear();
                        houseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning true consumes it,
                // while other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    searchByKeyword();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showOptions(List<IdNameBean> options) {
        // Swaps the recycler's content for an options adapter with its own fresh vertical layout
        // manager, replacing whatever list was shown before.
        SearchRecyclerAdapter adapter = new SearchRecyclerAdapter(mContext, options);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new IndexedResultListener() {
            @Override
            public void onResult(int position, Object obj) {

            }
        });
    }

    @Override
    public void showHouseList(int type, List<HouseBean.HouseListBean> houseList) {
        // Builds a new adapter and layout manager on each call. type is captured by the listeners
        // below, which use it to choose detail screens and send it as text in several presenter
        // calls.
        houseAdapter = new HouseRecyclerAdapter(mContext, houseList, type);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(houseAdapter);
        // Clearing first keeps repeated calls from stacking several paging listeners on the same
        // recycler, each of which would request a page.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when no load is running, fewer houses are held than
                // totalCount, and the last visible row is the adapter's last row. Example: 20
                // houses loaded, totalCount 45, item count 20, lastVisibleItem 19, so 19 + 1 == 20
                // and a load starts. Setting loading to true first stops further scroll-state
                // changes from sending the same request again.
                if (!mPresenter.loading
                        && mPresenter.houseList.size() < mPresenter.totalCount
                        && (lastVisibleItem + 1) == houseAdapter.getItemCount()) {
                    mPresenter.loading = true;
                    houseAdapter.setLoadState(HouseRecyclerAdapter.LOAD_STATE_LOADING);
                    mPresenter.searchHouses(null, keyword, lpFilter, buildAreaFilter, bedroomFilter);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores the position for the idle-state check above.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        houseAdapter.setItemClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view, Object data) {
                // Every row handler first calls verifyId and returns without doing anything when
                // it is false.
                if (!verifyId()) {
                    return;
                }
                HouseBean.HouseListBean bean = (HouseBean.HouseListBean) data;
                Intent intent = null;
                // Type 1 opens EsfDetailsActivity and type 2 opens ZfDetailsActivity, both for
                // result with requestCode.
                if (1 == type) {
                    intent = new Intent(mContext, EsfDetailsActivity.class);
                } else if (2 == type) {
                    intent = new Intent(mContext, ZfDetailsActivity.class);
                }
                intent.putExtra("id", bean.id);
                intent.putExtra("type", type);
                startActivityForResult(intent, requestCode);
            }
        });

        // Four row buttons. Handlers two to four first test whether bean.status is numeric.
        // Numeric codes are matched directly; otherwise topping is checked, then the string status
        // with recommand. The two branches map to the same actions: "2" matches a topping other
        // than "0", "1" and "0" match "online" with recommand "1" and "0", "6" matches "offline",
        // "4" matches "breakRule", and "3" matches "overdue".
        houseAdapter.setOperateListener(new ItemActionListener() {

            @Override
            public void onFirstAction(int position, Object data) {
                if (!verifyId()) {
                    return;
                }
                // The first button checks only whether status equals "3": any other value loads
                // the house details, while "3" asks for confirmation before deleting. A string
                // status such as "overdue" never equals "3", so for such houses the details always
                // load.
                HouseBean.HouseListBean bean = (HouseBean.HouseListBean) data;
                // 加载房源详情
                if (!"3".equals(bean.status)) {
                    mPresenter.loadDetails(bean.id, houseType);
                } else {
                    //删除房源
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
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
                            // confirm dialog is closed right after the call, so the user sees
                            // progress until the presenter answers.
                            showLoadingDialog();
                            mPresenter.batchDelete(houseType, bean.id);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onSecondAction(int position, Object data) {
                if (!verifyId()) {
                    return;
                }
                HouseBean.HouseListBean bean = (HouseBean.HouseListBean) data;

                // Numeric status codes are handled here; any status that is not numeric falls to
                // the string branch further down.
                if (StringUtils2.isNumeric(bean.status)) {
                    if ("2".equals(bean.status)) {
                        // A topped house opens the replace screen directly with this bean, so
                        // selectedHouse is not needed here.
                        showHouseUpdated(bean);
                    } else if ("1".equals(bean.status)) {
                        //推广中
                        //下架房源
                        confirmTakeDown(bean.id);
                    } else if ("0".equals(bean.status)) {
                        //待推广
                        showLoadingDialog("正在加载...");
                        // Requests promotion with flag "1"; the third button sends the same call
                        // with "0" to cancel promotion.
                        mPresenter.batchRecommend(bean.id, houseType, "1");
                    } else if ("6".equals(bean.status) || "4".equals(bean.status)) {
                        //已下架 已违规
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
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
                                mPresenter.batchDelete(houseType, bean.id);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else if ("3".equals(bean.status)) {
                        //重新发布过期房源
                        showLoadingDialog();
                        mPresenter.republish(bean.id, type + "");
                    }
                } else {
                    // Topping is checked before status, so any house whose topping is not "0" goes
                    // to the replace screen, whatever its status.
                    if (!"0".equals(bean.topping)) {
                        showHouseUpdated(bean);
                    } else {
                        if ("online".equals(bean.status)) {
                            if ("1".equals(bean.recommand)) {
                                //推广中
                                //下架房源
                                confirmTakeDown(bean.id);
                            } else if ("0".equals(bean.recommand)) {
                                //待推广
                                showLoadingDialog("正在加载...");
                                // Same promotion request as the numeric "0" case, reached by an
                                // online house whose recommand is "0".
                                mPresenter.batchRecommend(bean.id, type + "", "1");
                            }
                        } else if ("offline".equals(bean.status) || "breakRule".equals(bean.status)) {
                            //已下架 已违规
                            ConfirmDialog dialog = new ConfirmDialog(mContext);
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
                                    mPresenter.batchDelete(houseType, bean.id);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if ("overdue".equals(bean.status)) {
                            //重新发布过期房源
                            showLoadingDialog();
                            // An overdue house is republished with the row type sent as text, the
                            // same call as the numeric "3" case.
                            mPresenter.republish(bean.id, type + "");
                        }
                    }
                }
            }

            @Override
            public void onThirdAction(int position, Object data) {
                if (!verifyId()) {
                    return;
                }
                HouseBean.HouseListBean bean = (HouseBean.HouseListBean) data;
                if (StringUtils2.isNumeric(bean.status)) {
                    // Numeric "2" is the topped case. Confirming takes the topped house offline
                    // through takeOfflineZd with flag "0".
                    if ("2".equals(bean.status)) {
                        //下架置顶房源
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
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
                                // Stored before takeOfflineZd so that showHouseUpdated can use it
                                // later if it is called with null.
                                selectedHouse = bean;
                                showLoadingDialog();
                                mPresenter.takeOfflineZd(bean.id, type + "", "0");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else if ("1".equals(bean.status)) {
                        //推广中
                        //取消推广
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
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
                                // Flag "0" cancels promotion, the reverse of the "1" sent by the
                                // second button for waiting houses.
                                mPresenter.batchRecommend(bean.id, houseType, "0");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else if ("0".equals(bean.status)) {
                        //待推广
                        //下架房源
                        confirmTakeDown(bean.id);
                    } else if ("6".equals(bean.status)) {
                        //已下架
                        //重新上架
                        showLoadingDialog();
                        // takeOffline with "1" puts an offline house back online; confirmTakeDown
                        // sends the same call with "0" to take a house down.
                        mPresenter.takeOffline(bean.id, type + "", "1");
                    } else if ("4".equals(bean.status)) {
                        //已违规
                        //查看违规详情
                        showLoadingDialog();
                        // Asks for the violation record; showBreadRule below shows such a record
                        // in a dialog.
                        mPresenter.loadBreadRule(bean.id, houseType);
                    } else if ("3".equals(bean.status)) {
                        //不处理
                    }
                } else {
                    // In the string branch a topped house gets the same take-down dialog as
                    // numeric status "2", whatever its status.
                    if (!"0".equals(bean.topping)) {
                        //下架置顶房源
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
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
                                selectedHouse = bean;
                                showLoadingDialog();
                                mPresenter.takeOfflineZd(bean.id, type + "", "0");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        if ("online".equals(bean.status)) {
                            //在线房源
                            if ("1".equals(bean.recommand)) {
                                //推广中
                                //取消推广
                                ConfirmDialog dialog = new ConfirmDialog(mContext);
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
                                        mPresenter.batchRecommend(bean.id, type + "", "0");
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else if ("0".equals(bean.recommand)) {
                                //待推广
                                //下架房源
                                confirmTakeDown(bean.id);
                            }
                        } else if ("offline".equals(bean.status)) {
                            //已下架
                            //重新上架
                            showLoadingDialog();
                            // Same relisting call as numeric "6", reached here by status
                            // "offline".
                            mPresenter.takeOffline(bean.id, type + "", "1");
                        } else if ("breakRule".equals(bean.status)) {
                            //已违规
                            //查看违规详情
                            showLoadingDialog();
                            // Same violation lookup as numeric "4", reached here by status
                            // "breakRule".
                            mPresenter.loadBreadRule(bean.id, houseType);
                        } else if ("overdue".equals(bean.status)) {
                            //已过期
                            //不处理
                        }
                    }
                }
            }

            @Override
            public void onFourthAction(int position, Object data) {
                //置顶管理
                if (!verifyId()) {
                    return;
                }
                HouseBean.HouseListBean bean = (HouseBean.HouseListBean) data;
                // Numeric "2" offers to cancel the topping and "1" starts the topping check; "0"
                // and all other codes do nothing.
                if (StringUtils2.isNumeric(bean.status)) {
                    if ("2".equals(bean.status)) {
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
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
                                mPresenter.cancelTopping(houseType, bean.id);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else if ("1".equals(bean.status)) {
                        //推广中
                        selectedHouse = bean;
                        showLoadingDialog();
                        mPresenter.validateTopping(houseType, bean.id);
                    } else if ("0".equals(bean.status)) {
                        //待推广
                        //不处理
                    }
                } else {
                    // A topped house offers cancelTopping, just like numeric "2"; non-topped
                    // houses go on to the status checks.
                    if (!"0".equals(bean.topping)) {
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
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
                                mPresenter.cancelTopping(houseType, bean.id);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // Only online houses with recommand "1" start the topping check; all other
                        // string statuses do nothing on this button.
                        if ("online".equals(bean.status)) {
                            //在线
                            if ("1".equals(bean.recommand)) {
                                //推广中
                                selectedHouse = bean;
                                showLoadingDialog();
                                mPresenter.validateTopping(houseType, bean.id);
                            } else if ("0".equals(bean.recommand)) {
                                //待推广
                                //不处理
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared by the second and third buttons for houses that are promoted or waiting. Confirm
     * sends takeOffline with flag "0" and houseType; cancel only closes the dialog.
     */
    private void confirmTakeDown(final String houseId) {
        // 下架二手/租房房源
        ConfirmDialog dialog = new ConfirmDialog(mContext);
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
                mPresenter.takeOffline(houseId, houseType, "0");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showHouseUpdated(HouseBean.HouseListBean houseBean) {
        // The argument wins over selectedHouse; if both are null nothing opens. Otherwise
        // ReplaceListActivity gets the house type, the topping id and the house id, and is started
        // for result with replaceRequestCode.
        HouseBean.HouseListBean houseBean1 = selectedHouse;
        if (houseBean != null) {
            houseBean1 = houseBean;
        }
        if (houseBean1 != null) {
            Intent intent = new Intent(mContext, ReplaceListActivity.class);
            intent.putExtra("type", houseType);
            intent.putExtra("id", houseBean1.toppingId);
            intent.putExtra("houseId", houseBean1.id);
            startActivityForResult(intent, replaceRequestCode);
        }
    }

    @Override
    public void showBreadRule(BreadRuleBean bean) {
        IntroduceDialog dialog = new IntroduceDialog(mContext);
        // createTime is read as seconds and multiplied by 1000 to give Date milliseconds; for
        // example "90" becomes 90000 ms. Non-numeric text throws NumberFormatException, which is
        // caught, so the dialog still shows the reason without a time. The format uses the
        // device's default time zone.
        if (!StringUtils2.isEmpty(bean.createTime)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(Long.parseLong(bean.createTime) * 1000);
                String dateTime = sdf.format(date);
                dialog.setTime(dateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog.setReason(bean.reason);
        dialog.show();
    }

    @Override
    public void refreshAgentInfo() {
        // Behind verifyId, opens an empty publish screen chosen by houseType; any type other than
        // "1" or "2" opens nothing.
        if (!verifyId()) {
            return;
        }
        if ("1".equals(houseType)) {
            Intent intent = new Intent(mContext, EsfPublishActivity.class);
            startActivity(intent);
        } else if ("2".equals(houseType)) {
            Intent intent = new Intent(mContext, ZfPublishActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showToppingCheck(TopObj obj, List<HouseBean.HouseListBean> houseList) {
        //置顶管理 进行验证
        Intent intent = new Intent(mContext, TopActivity.class);
        intent.putExtra("type", houseType);
        // A supplied list goes as a parcelable array list under "houseList"; otherwise
        // selectedHouse goes under "houseDetail". The casts need an ArrayList of Parcelable beans,
        // or they throw ClassCastException. The TopObj is always attached.
        if (houseList != null) {
            intent.putParcelableArrayListExtra("houseList", (ArrayList<? extends Parcelable>) houseList);
        } else {
            intent.putExtra("houseDetail", (Parcelable) selectedHouse);
        }
        intent.putExtra("topObj", (Parcelable) obj);
        startActivity(intent);
    }

    @Override
    public void showHouseDetail(HouseDetailBean.HouseDetail houseDetail) {
        Intent intent = new Intent();
        // The publish screen is chosen by houseType and receives the detail bean under
        // "houseDetail".
        if ("1".equals(houseType)) {
            intent.setClass(mContext, EsfPublishActivity.class);
        } else if ("2".equals(houseType)) {
            intent.setClass(mContext, ZfPublishActivity.class);
        }
        intent.putExtra("houseDetail", (Parcelable) houseDetail);
        startActivity(intent);
    }

    @Override
    public void showRecommendMessage(String msg) {
        // Shows the presenter's message with a confirm button that opens MealListActivity and then
        // closes the dialog.
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessageText(msg);
        dialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButton("购买套餐", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onYesClick() {
                //购买套餐
                Intent intent = new Intent(mContext, MealListActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void refreshFilters() {
        // Takes the shared city dictionary for type "1" and the area dictionary for type "2"; any
        // other type keeps the earlier value, and while it is null the three menus stay empty.
        if ("1".equals(houseType)) {
            dictionary = AppGlobals.cityDictionary;
        } else if ("2".equals(houseType)) {
            dictionary = AppGlobals.areaDictionary;
        }
        if (dictionary != null) {
            // Each MenuAdapter is built from the same dictionary list that its click handler
            // indexes, so adapter position n maps to item n of that list.
            MenuAdapter lpAdapter = new MenuAdapter(mContext, dictionary.lpId);
            lpListView.setDivider(null);
            lpListView.setAdapter(lpAdapter);
            lpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reports the list click to the analytics SDK before the click is handled.
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    // Guards against a dictionary that has become null since the menus were built.
                    if (dictionary == null) {
                        return;
                    }
                    // Only this tab's filter is replaced and the other two stay as they were. The
                    // menu is closed, then searchHouses runs with all filters and the current
                    // keyword.
                    lpAdapter.setSelectedPosition(position);
                    lpFilter = dictionary.lpId.get(position).value;
                    dropDownMenu.setTabText(dictionary.lpId.get(position).title);
                    dropDownMenu.closeMenuSelected();
                    searchHouses();
                }
            });

            MenuAdapter buildAreaAdapter = new MenuAdapter(mContext, dictionary.buildArea);
            buildAreaListView.setDivider(null);
            buildAreaListView.setAdapter(buildAreaAdapter);
            buildAreaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    if (dictionary == null) {
                        return;
                    }
                    buildAreaAdapter.setSelectedPosition(position);
                    // Sets the area filter value and the tab title from the same dictionary item.
                    buildAreaFilter = dictionary.buildArea.get(position).value;
                    dropDownMenu.setTabText(dictionary.buildArea.get(position).title);
                    dropDownMenu.closeMenuSelected();
                    searchHouses();
                }
            });

            MenuAdapter bedroomAdapter = new MenuAdapter(mContext, dictionary.bedroom);
            bedroomListView.setDivider(null);
            bedroomListView.setAdapter(bedroomAdapter);
            bedroomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    if (dictionary == null) {
                        return;
                    }
                    bedroomAdapter.setSelectedPosition(position);
                    // Sets the layout filter value and the tab title from the same dictionary
                    // item.
                    bedroomFilter = dictionary.bedroom.get(position).value;
                    dropDownMenu.setTabText(dictionary.bedroom.get(position).title);
                    dropDownMenu.closeMenuSelected();
                    searchHouses();
                }
            });
        }
    }


    @Override
    public void showHistory(List<String> data) {
        // A tap on a history tag writes the first selected value into the search box and moves the
        // cursor to the end. The text watcher then updates keyword and hides the history, but no
        // search runs until the user confirms.
        StringTagAdapter adapter = new StringTagAdapter(this, data);
        adapter.setOnSubscribeListener(new zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> values) {
                searchEditText.setText(values.get(0));
                searchEditText.setSelection(searchEditText.getText().length());
            }
        });
        tagFlowLayout.setAdapter(adapter);
    }

    @Override
    public void setLoadMoreState(int state) {
        // Passes the presenter's load state straight to the adapter footer.
        houseAdapter.setLoadState(state);
    }

    @Override
    public void notifyListChanged() {
        // Redraws the existing adapter after the presenter changes its list.
        houseAdapter.notifyDataSetChanged();
    }

    private void searchHouses() {
        // 过滤条件都为空则返回搜索历史界面
        if (StringUtils2.isEmpty(lpFilter) && StringUtils2.isEmpty(buildAreaFilter) && StringUtils2.isEmpty(bedroomFilter)) {
            searchLayout.setVisibility(View.VISIBLE);
            mPresenter.loadHistory(houseType);
        } else {
            searchLayout.setVisibility(View.GONE);
            showLoadingDialog();
            mPresenter.pageIndex = 1;
            mPresenter.searchHouses(houseType, keyword, lpFilter, buildAreaFilter, bedroomFilter);
        }
    }

    private void searchByKeyword() {
        // keyword is null before the first edit and blank after only spaces; both cases go back to
        // the history.
        if (keyword == null || StringUtils2.isEmpty(keyword.trim())) {
            searchLayout.setVisibility(View.VISIBLE);
            mPresenter.loadHistory(houseType);
        } else {
            showLoadingDialog();
            searchLayout.setVisibility(View.GONE);
            mPresenter.pageIndex = 1;
            // The search sends keyword untrimmed, while history saves the trimmed text; for
            // example " park " is searched as typed and saved as "park".
            mPresenter.searchHouses(houseType, keyword, lpFilter, buildAreaFilter, bedroomFilter);
            // save search history
            mPresenter.saveHistory(keyword.trim());
        }
    }

    private void initViews() {
        // The three lists come from the same layout. Passing a parent with attachToRoot false only
        // supplies layout parameters, so each list stays detached until setupMenu takes it.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //init community menu
        lpListView = (ListView) inflater.inflate(R.layout.listview, (ViewGroup) findViewById(R.id.lv_listview), false);
        //init buildArea menu
        buildAreaListView = (ListView) inflater.inflate(R.layout.listview, (ViewGroup) findViewById(R.id.lv_listview), false);
        //init bedroom menu
        bedroomListView = (ListView) inflater.inflate(R.layout.listview, (ViewGroup) findViewById(R.id.lv_listview), false);

        // Inflated without a parent because setupMenu places it as the menu's content view.
        searchView = LayoutInflater.from(mContext).inflate(R.layout.search_house, null);

        List<View> popupViews = new ArrayList<>();
        popupViews.add(lpListView);
        popupViews.add(buildAreaListView);
        popupViews.add(bedroomListView);

        //init dropDownMenu
        dropDownMenu.setupMenu(Arrays.asList(filterTitles), popupViews, searchView);

        // bottomLine comes from the activity layout, while the other views are looked up inside
        // searchView.
        bottomLine = findViewById(R.id.bottom_line);
        searchEditText = (EditText) searchView.findViewById(R.id.et_search);
        searchButton = (TextView) searchView.findViewById(R.id.tv_search);
        recyclerView = (RecyclerView) searchView.findViewById(R.id.rv_recycler);
        searchLayout = (LinearLayout) searchView.findViewById(R.id.ll_search);
        tagFlowLayout = (TagFlowLayout) searchView.findViewById(R.id.flow_layout);

        // The search button and the keyboard search action both go through searchByKeyword, so
        // they behave the same way.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                searchByKeyword();
            }
        });
    }
}
