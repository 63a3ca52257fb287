/*
 * Runs a three-step rental listing publish flow inside fl_main, switching among three fragments
 * and showing progress in a timeline grid. processData reads an optional houseDetail from the
 * intent. Without one, a new, empty listing starts at step 1; with one, all three steps are
 * unlocked at once. currentStep is the step on screen and maxStep the furthest one reached.
 * tv_right and the base right button move forward through advanceStep, which only raises maxStep
 * when the current fragment passes its check; tv_left and timeline taps move back through
 * showStep. Closing a new listing that holds data can keep houseDetail in
 * AppGlobals.currentRentDetail.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TimeLineRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.listener.ObjectPositionListener;
import com.tortemex.izhiliao.listener.ViewPositionListener;
import com.tortemex.izhiliao.tabhouse.publish.PublishFg;
import com.tortemex.izhiliao.tabhouse.zfpublishtwo.ZfPublishTwoFgNew;
import com.tortemex.izhiliao.utils.BeanUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

public class ZfPublishActivity extends IfengBaseActivity<ZfPublishPresenter, ZfPublishModel> implements ObjectPositionListener {

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.rv_timeline)
    RecyclerView rv_timeline;

    @BindView(R.id.fl_main)
    FrameLayout fl_main;

    private FragmentManager fragmentManager;
    //记录流程数量
    int maxStep = 1;
    //记录当前所处流程
    int currentStep = 1;
    //是否创建中
    public boolean isCreating = false;
    //流程文字
    String[] stepTitles = new String[]{"选择基本信息", "选择房源描述", "上传图片"};
    //时间轴适配器
    private TimeLineRecyclerAdapter timeLineAdapter;
    //基础信息界面
    public ZfPublishFg basicInfoFg;
    //房源介绍界面
    ZfPublishTwoFgNew roomDescFg;
    //图片界面
    PublishFg imageFg;
    //房源数据
    public HouseDetailBean.HouseDetail houseDetail;

    @Override
    protected void setLayout() {
        setView(R.layout.publish, TYPE_NORMAL);
    }

    @Override
    protected void processData() {

        // houseDetail is null unless the caller put a parcelable under the "houseDetail" key; that
        // null is what selects create mode below.
        houseDetail = getIntent().getParcelableExtra("houseDetail");

        fragmentManager = getSupportFragmentManager();
        // All three fragments exist before any step is shown, because showStep adds, shows and
        // hides them through these references.
        basicInfoFg = ZfPublishFg.newInstance();
        roomDescFg = ZfPublishTwoFgNew.newInstance();
        imageFg = PublishFg.newInstance(2);

        // maxStep is still 1 here, so this adds basicInfoFg and, since no adapter exists yet, also
        // builds the timeline.
        showStep(maxStep);
        tv_title.setText("发布出租房源");

        //判断是否编辑模式
        if (houseDetail == null) {
            // isCreating enables the keep/discard dialog on close and makes the base right button
            // advance one step at a time instead of checking every step.
            isCreating = true;
            houseDetail = new HouseDetailBean.HouseDetail();
        } else {
            // Edit mode makes every step reachable, so timeline taps on all three entries work and
            // onActivityResult forwards to imageFg from the start.
            maxStep = 3;
            // A failing transaction is only printed, so the activity stays open with whatever
            // fragments were added.
            try {
                fragmentManager.beginTransaction().add(R.id.fl_main, roomDescFg).commit();
                fragmentManager.beginTransaction().add(R.id.fl_main, imageFg).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rebuilding the adapter here picks up the final maxStep, which is 3 in edit mode but was
        // 1 when showStep built the first adapter.
        setupTimeline();
    }

    @Override
    public void onObjectPosition(Object object, int position) {
    }

    @OnClick({R.id.ll_close, R.id.tv_left, R.id.tv_right})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                // The dialog appears only for a new listing where BeanUtils.isAllFieldsNull
                // reports some data in houseDetail; an edit, or an untouched new listing, just
                // finishes.
                if (isCreating && !BeanUtils.isAllFieldsNull(houseDetail)) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.setTitleText("保留此次编辑？");
                    confirmDialog.setMessageText("再次点击发布房源,<br/>之前编辑的信息不会消失哦~");
                    confirmDialog.setCancelButton("不保留", new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onNoClick() {
                            // Discarding also clears any earlier currentRentDetail, so the next
                            // publish starts empty.
                            AppGlobals.currentRentDetail = null;
                            confirmDialog.dismiss();
                            finish();
                        }
                    });
                    confirmDialog.setConfirmButton("保留", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onYesClick() {
                            // Inputs are collected from the fragments first, and then this same
                            // houseDetail object is stored as currentRentDetail.
                            if (basicInfoFg != null) {
                                basicInfoFg.saveSupportTags();
                                basicInfoFg.saveTags();
                            }
                            if (imageFg != null) {
                                imageFg.collectPictures();
                            }
                            AppGlobals.currentRentDetail = houseDetail;
                            confirmDialog.dismiss();
                            finish();
                        }
                    });
                    confirmDialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_left:
                // tv_left is hidden on step 1, so this runs from step 2 or 3 and shows step 1 or
                // 2.
                showStep(--currentStep);
                break;
            case R.id.tv_right:
                // Only the check for the step on screen runs; maxStep rises just when it passes.
                advanceStep(currentStep);
                break;
        }
    }

    /**
     * An empty left label hides tv_left, but an empty right label leaves tv_right showing its
     * previous text.
     */
    private void setButtonTexts(String leftText, String rightText) {
        if (!StringUtils2.isEmpty(leftText)) {
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText(leftText);
        } else {
            tv_left.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(rightText)) {
            tv_right.setText(rightText);
        }
    }

    /**
     * For step 1, 2 or 3 this shows that fragment, adds it on first use and hides the other two,
     * then sets currentStep. Any other value changes neither the fragments nor currentStep but
     * still refreshes the timeline.
     */
    private void showStep(int step) {
        switch (step) {
            case 1:
                setButtonTexts("", "下一步");
                // isAdded chooses between show and add-then-show, because adding a fragment that
                // is already in the manager throws.
                if (basicInfoFg.isAdded()) {
                    fragmentManager.beginTransaction()
                            .show(basicInfoFg)
                            .hide(roomDescFg)
                            .hide(imageFg)
                            .commit();
                } else {
                    fragmentManager.beginTransaction()
                            .add(R.id.fl_main, basicInfoFg)
                            .show(basicInfoFg)
                            .hide(roomDescFg)
                            .hide(imageFg)
                            .commit();
                }
                currentStep = 1;
                break;
            case 2:
                setButtonTexts("上一步", "下一步");
                if (roomDescFg.isAdded()) {
                    fragmentManager.beginTransaction()
                            .show(roomDescFg)
                            .hide(basicInfoFg)
                            .hide(imageFg)
                            .commit();
                } else {
                    fragmentManager.beginTransaction()
                            .add(R.id.fl_main, roomDescFg)
                            .show(roomDescFg)
                            .hide(basicInfoFg)
                            .hide(imageFg)
                            .commit();
                }
                currentStep = 2;
                break;
            case 3:
                // On the last step the right button becomes the finish action, which advanceStep
                // maps to imageFg.submit.
                setButtonTexts("上一步", "完成");
                if (imageFg.isAdded()) {
                    fragmentManager.beginTransaction()
                            .show(imageFg)
                            .hide(basicInfoFg)
                            .hide(roomDescFg)
                            .commit();
                } else {
                    fragmentManager.beginTransaction()
                            .add(R.id.fl_main, imageFg)
                            .show(imageFg)
                            .hide(basicInfoFg)
                            .hide(roomDescFg)
                            .commit();
                }
                currentStep = 3;
                break;
        }
        // The highlight follows maxStep, not currentStep, so after going back the later steps
        // reached stay lit and remain tappable.
        if (timeLineAdapter == null) {
            setupTimeline();
        } else {
            timeLineAdapter.setHighlightCount(maxStep);
        }
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();

        if (!isCreating){
            //点下一步
            if (!basicInfoFg.validateForm()) {
                //不断回退到有错误的子fragment
                showStep(1);
            } else if (!roomDescFg.checkInputs()) {
                showStep(2);
            } else if (!imageFg.submit()) {
                showStep(3);
            }
        }else {
            advanceStep(maxStep);
        }
    }

    /**
     * Passing step 1 needs basicInfoFg.validateForm and passing step 2 needs
     * roomDescFg.checkInputs; either sets maxStep to the next step and shows it. Step 3 calls
     * imageFg.submit without using its result. Example: pressing tv_right on step 1 after going
     * back from step 3 sets maxStep to 2 if the form validates.
     */
    private void advanceStep(int step) {
        switch (step) {
            case 1:
                if (basicInfoFg.validateForm()) {
                    maxStep = 2;
                    showStep(maxStep);
                }
                break;
            case 2:
                if (roomDescFg.checkInputs()) {
                    maxStep = 3;
                    showStep(maxStep);
                }
                break;
            case 3:
                imageFg.submit();
                break;
        }
    }

    private void setupTimeline() {
        timeLineAdapter = new TimeLineRecyclerAdapter(this,
                stepTitles);
        // Three columns give one cell per entry in stepTitles.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_timeline.setLayoutManager(gridLayoutManager);
        rv_timeline.setAdapter(timeLineAdapter);
        timeLineAdapter.setHighlightCount(maxStep);
        timeLineAdapter.setListener(new ViewPositionListener() {
            @Override
            public void onViewPosition(View view, int position) {
                // Positions start at 0. With maxStep 2, tapping entry 1 shows step 2, while entry
                // 2 is ignored until step 3 has been reached.
                if (position < maxStep) {
                    showStep(position + 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to imageFg only once step 3 is reachable, and by then imageFg has been added
        // to the manager.
        if (3 == maxStep) {
            if (imageFg != null) {
                imageFg.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
