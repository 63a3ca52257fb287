/*
 * Previews a DM sheet as a vertical list and lets the user save or share a picture of it.
 * processData reads the type, house detail and chosen pictures from the starting intent and hands
 * them to DmDetailRecyclerAdapter. onClick captures the list into screenshot on the first save or
 * share, writes that bitmap to FileUtils.TEMP_DM_IMG_PATH, then either copies the file to the
 * gallery or opens a share popup on it. Both buttons write the same path, so each press overwrites
 * the file left by the one before.
 */
package com.tortemex.izhiliao.tabhouse.dm;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.DmDetailRecyclerAdapter;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.utils.FileUtils;
import com.tortemex.izhiliao.utils.ImageUtils;
import com.tortemex.izhiliao.view.popupwindow.SharePopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * Uses the empty presenter and model types, so the work shown here is done by the activity and its
 * adapter alone.
 */
public class DmDetailActivity extends IfengBaseActivity<EmptyPresenter,EmptyModel> {


    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Anchor for the share popup, which is placed at the bottom of the window with no offset.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    // Captured image of the whole list, reused for both saving and sharing
    Bitmap screenshot;

    @Override
    protected void setLayout() {
        setView(R.layout.dm_detail, TYPE_HEADER);
        setHeaderBar("DM单预览");
    }

    @Override
    protected void processData() {
        // These keys must match the ones DmHomeActivity puts: type, houseDetail and picList. A
        // missing extra comes back as null and goes to the adapter unchecked.
        String type = getIntent().getStringExtra("type");
        HouseDetailBean.HouseDetail houseDetail = getIntent().getParcelableExtra("houseDetail");
        ArrayList<Picture> pictures = getIntent().getParcelableArrayListExtra("picList");

        DmDetailRecyclerAdapter dmDetailRecyclerAdapter = new DmDetailRecyclerAdapter(mContext,type,houseDetail,pictures);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(dmDetailRecyclerAdapter);
    }

    @OnClick({R.id.tv_save, R.id.tv_share})
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.tv_save:
                // Captured only once; later presses reuse the bitmap, so the picture reflects the
                // list as it was at the first press.
                if (screenshot == null) {
                    ImageUtils.prepareView(mActivity, rv_recycler);
                    screenshot = ImageUtils.shotRecyclerView(rv_recycler);
                }
                // On a false result the gallery copy is skipped.
                boolean saveStatus = ImageUtils.saveBitmap(screenshot, FileUtils.TEMP_DM_IMG_PATH);
                if (saveStatus) {
                    ImageUtils.saveToGallery(mContext,FileUtils.TEMP_DM_IMG_PATH, "tempDm.jpg");
                }
                break;
            case R.id.tv_share:
                if (screenshot == null) {
                    ImageUtils.prepareView(mActivity, rv_recycler);
                    screenshot = ImageUtils.shotRecyclerView(rv_recycler);
                }
                boolean saveStatus1 = ImageUtils.saveBitmap(screenshot, FileUtils.TEMP_DM_IMG_PATH);
                if (saveStatus1) {
                    SharePopupWindow sharePwDm = new SharePopupWindow(mContext,FileUtils.TEMP_DM_IMG_PATH);
                    sharePwDm.showAtLocation(ll_bottom, Gravity.BOTTOM, 0, 0);
                }
                // Runs whether or not the write succeeded.
                rv_recycler.requestFocus();
                break;
        }
    }
}
