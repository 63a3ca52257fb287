/*
 * Content of one tab: it reads its type argument, asks the presenter to load data, and fills three
 * lists when the presenter calls showDateInfo. Each of the three clickable rows opens
 * RegionKeeperActivity with its own region type. The app's package type decides whether the user
 * may open it at all. A RESULT_OK return from that activity reloads the same type, so the lists
 * show the new state.
 */
package com.tortemex.izhiliao.tabmy.housekeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.KeeperDateRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.DateObj;
import com.tortemex.izhiliao.tabmy.regionkeeper.RegionKeeperActivity;

public class HouseKeeperFg extends BaseFragment<HouseKeeperPresenter, HouseKeeperModel> implements
        HouseKeeperContract.HouseKeeperView {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rv_district)
    RecyclerView rv_district;
    @BindView(R.id.rv_area)
    RecyclerView rv_area;
    @BindView(R.id.rv_lp)
    RecyclerView rv_lp;

    private String keeperType;
    /**
     * Request code used when opening RegionKeeperActivity and checked in onActivityResult before
     * reloading.
     */
    private final int requestCode = 8;

    /**
     * Stores the type under key "type", which processData reads back. A fragment built without
     * this factory has no arguments and never loads.
     */
    public static HouseKeeperFg newInstance(String keeperType) {
        HouseKeeperFg houseKeeperFg = new HouseKeeperFg();
        Bundle bundle = new Bundle();
        bundle.putString("type", keeperType);
        houseKeeperFg.setArguments(bundle);
        return houseKeeperFg;
    }

    @Override
    protected int setLayout() {
        setType(TYPE_NORMAL);
        return R.layout.my_house_keeper;
    }

    @Override
    protected void processData() {
        if (getArguments() != null) {
            // Kept in a field because openRegionPage and the reload in onActivityResult reuse it
            // later.
            keeperType = getArguments().getString("type");
            mPresenter.loadDateInfo(keeperType);
        }
    }

    @OnClick({R.id.rl_district, R.id.rl_area, R.id.rl_lp})
    protected void OnClick(View view) {
        // Maps each row id to the type string sent to the region page: district "1", area "2", lp
        // "3".
        switch (view.getId()) {
            case R.id.rl_district:
                openRegionPage("1");
                break;
            case R.id.rl_area:
                openRegionPage("2");
                break;
            case R.id.rl_lp:
                openRegionPage("3");
                break;
        }
    }

    private void openRegionPage(String type) {
        // With no package info, a click does nothing at all, not even a toast.
        if (mApp.getPackageInfo() != null) {
            // Allowed when the package type is "1" on either tab, or "2" only on the tab whose
            // keeperType is "2". For example, package "2" on tab "1" falls through to the toast.
            if ("1".equals(mApp.getPackageInfo().type) || ("2".equals(mApp.getPackageInfo().type) && "2".equals(keeperType))) {
                Intent intent = new Intent(mContext, RegionKeeperActivity.class);
                intent.putExtra("from", keeperType);
                intent.putExtra("type", type);
                startActivityForResult(intent, requestCode);
            } else {
                toast("该用户套餐暂时不能购买二手房管家展位");
            }
        }
    }

    @Override
    public void showDateInfo(DateObj data) {
        // Each list is filled only when its data is non-null and non-empty; an empty list on
        // reload leaves the earlier adapter and rows in place.
        if (data.location != null && data.location.size() > 0) {
            KeeperDateRecyclerAdapter keeperDateRecyclerAdapter = new KeeperDateRecyclerAdapter(mContext, data.location);
            // A new LayoutManager is made for each RecyclerView because one instance cannot be
            // attached to two RecyclerViews.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            rv_district.setLayoutManager(linearLayoutManager);
            rv_district.setAdapter(keeperDateRecyclerAdapter);
        }

        if (data.area != null  && data.area.size() > 0) {
            KeeperDateRecyclerAdapter keeperDateRecyclerAdapter = new KeeperDateRecyclerAdapter(mContext, data.area);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            rv_area.setLayoutManager(linearLayoutManager);
            rv_area.setAdapter(keeperDateRecyclerAdapter);
        }

        if (data.loupan != null  && data.loupan.size() > 0) {
            KeeperDateRecyclerAdapter keeperDateRecyclerAdapter = new KeeperDateRecyclerAdapter(mContext, data.loupan);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            rv_lp.setLayoutManager(linearLayoutManager);
            rv_lp.setAdapter(keeperDateRecyclerAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for this fragment's own request code with RESULT_OK, so other results leave
        // the lists unchanged.
        if (this.requestCode == requestCode
                && Activity.RESULT_OK == resultCode) {
            mPresenter.loadDateInfo(keeperType);
        }
    }
}
