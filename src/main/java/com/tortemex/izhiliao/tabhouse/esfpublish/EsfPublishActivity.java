/*
 * Hosts a three-step publish flow for a listing, with one fragment per step stacked in fl_main and
 * a three-column timeline above it. currentStep is the step on screen, and reachedStep is the
 * furthest step unlocked. showStep swaps fragment visibility and button labels, onStepAction
 * validates the current fragment before unlocking the next step, and the timeline jumps only to
 * steps already unlocked. A houseDetail extra in the intent means editing, which unlocks every
 * step at once. Without it a blank HouseDetail is created, and closing can keep it as a draft in
 * AppGlobals.currentHouseDetail.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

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
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.listener.ObjectPositionListener;
import com.tortemex.izhiliao.listener.ViewPositionListener;
import com.tortemex.izhiliao.tabhouse.esfpublishtwo.EsfPublishTwoFgNew;
import com.tortemex.izhiliao.tabhouse.publish.PublishFg;
import com.tortemex.izhiliao.utils.BeanUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

public class EsfPublishActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> implements ObjectPositionListener {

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

    private TimeLineRecyclerAdapter timelineAdapter;
    private FragmentManager fragmentManager;
    /**
     * Both counters are 1-based, matching the case labels in showStep and onStepAction.
     */
    int reachedStep = 1, currentStep = 1;
    /**
     * Set only when no houseDetail extra arrives; the keep-draft prompt on close is offered only
     * in this mode.
     */
    public boolean isNewHouse = false;
    public HouseDetailBean.HouseDetail houseDetail;
    EsfPublishFg basicInfoFragment;
    EsfPublishTwoFgNew houseDescFragment;
    PublishFg photoFragment;

    /**
     * One title per step in step order; its length is the reachedStep used in edit mode and the
     * number of timeline items.
     */
    String[] stepTitles = new String[]{"选择基本信息", "选择房源描述", "上传图片"};

    @Override
    protected void setLayout() {
        setView(R.layout.publish, TYPE_NORMAL);
    }

    @Override
    protected void processData() {
        houseDetail = getIntent().getParcelableExtra("houseDetail");
        fragmentManager = getSupportFragmentManager();
        basicInfoFragment = EsfPublishFg.newInstance();
        houseDescFragment = EsfPublishTwoFgNew.newInstance();
        photoFragment = PublishFg.newInstance(1);

        // Step 1 is shown before the mode is decided, so this call builds the timeline while
        // reachedStep is still 1; the setupTimeline call below rebuilds it with the final value.
        showStep(reachedStep);
        if (houseDetail == null) {
            isNewHouse = true;
            houseDetail = new HouseDetailBean.HouseDetail();
        } else {
            // Editing unlocks every step: with three titles reachedStep becomes 3, so the timeline
            // highlights all steps and accepts taps on any of them.
            reachedStep = stepTitles.length;
            try {
                // Adding the later fragments now means showStep finds them already added and only
                // shows or hides them; an exception from either commit is printed and setup
                // continues.
                fragmentManager.beginTransaction().add(R.id.fl_main, houseDescFragment).commit();
                fragmentManager.beginTransaction().add(R.id.fl_main, photoFragment).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setupTimeline();
    }

    private void showStep(int step) {
        // Each case shows its own fragment and hides the other two in one transaction. A fragment
        // not yet added is added first, and for steps 2 and 3 that adding transaction also goes on
        // the back stack.
        switch (step) {
            case 1:
                setBottomButtons("", "下一步");
                if (basicInfoFragment.isAdded()) {
                    fragmentManager.beginTransaction().show(basicInfoFragment).hide(houseDescFragment).hide(photoFragment).commit();
                } else {
                    fragmentManager.beginTransaction().add(R.id.fl_main, basicInfoFragment).show(basicInfoFragment).hide(houseDescFragment).hide(photoFragment).commit();
                }
                currentStep = 1;
                break;
            case 2:
                setBottomButtons("上一步", "下一步");
                if (houseDescFragment.isAdded()) {
                    fragmentManager.beginTransaction().show(houseDescFragment).hide(basicInfoFragment).hide(photoFragment).commit();
                } else {
                    fragmentManager.beginTransaction().add(R.id.fl_main, houseDescFragment).show(houseDescFragment).hide(basicInfoFragment).hide(photoFragment).addToBackStack(null).commit();
                }
                currentStep = 2;
                break;
            case 3:
                setBottomButtons("上一步", "完成");
                if (photoFragment.isAdded()) {
                    fragmentManager.beginTransaction().show(photoFragment).hide(basicInfoFragment).hide(houseDescFragment).commit();
                } else {
                    fragmentManager.beginTransaction().add(R.id.fl_main, photoFragment).show(photoFragment).hide(basicInfoFragment).hide(houseDescFragment).addToBackStack(null).commit();
                }
                currentStep = 3;
                break;
        }
        // The timeline is built on the first call; later calls only refresh how many steps are
        // highlighted.
        if (timelineAdapter == null) {
            setupTimeline();
        } else {
            timelineAdapter.setHighlightCount(reachedStep);
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.ll_close})
    protected void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                // The keep-draft prompt appears only for a new listing in which
                // BeanUtils.isAllFieldsNull finds at least one field set; editing, or an untouched
                // draft, just finishes.
                if (isNewHouse && !BeanUtils.isAllFieldsNull(houseDetail)) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setTitleText("保留此次编辑？");
                    dialog.setMessageText("再次点击发布房源,<br/>之前编辑的信息不会消失哦~");
                    dialog.setCancelButton("不保留", new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onNoClick() {
                            // Discarding clears any stored draft so the next publish starts empty.
                            AppGlobals.currentHouseDetail = null;
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.setConfirmButton("保留", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onYesClick() {
                            // saveHouseTags and collectPictures run on their fragments before
                            // houseDetail is stored as the draft.
                            if (basicInfoFragment != null) {
                                basicInfoFragment.saveHouseTags();
                            }
                            if (photoFragment != null) {
                                photoFragment.collectPictures();
                            }
                            AppGlobals.currentHouseDetail = houseDetail;
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_left:
                // Goes back one step; the pre-decrement changes currentStep before showStep reads
                // it, and the left button is hidden on step 1.
                showStep(--currentStep);
                break;
            case R.id.tv_right:
                // The right button validates and advances, or on step 3 hands off to
                // photoFragment.submit.
                onStepAction(currentStep);
                break;
        }
    }

    /**
     * An empty left label hides the left button. An empty right label leaves the right button's
     * text as it was, because that button is never hidden here.
     */
    private void setBottomButtons(String leftStr, String rightStr) {
        if (!StringUtils2.isEmpty(leftStr)) {
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText(leftStr);
        } else {
            tv_left.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(rightStr)) {
            tv_right.setText(rightStr);
        }
    }

    private void onStepAction(int step) {
        switch (step) {
            case 1:
                // The next step is unlocked only when the current fragment's check passes; a
                // failed check leaves both counters unchanged.
                if (basicInfoFragment.checkInput()) {
                    reachedStep = 2;
                    showStep(reachedStep);
                }
                break;
            case 2:
                if (houseDescFragment.checkRequiredFields()) {
                    reachedStep = 3;
                    showStep(reachedStep);
                }
                break;
            case 3:
                photoFragment.submit();
                break;
        }
    }

    private void setupTimeline() {
        timelineAdapter = new TimeLineRecyclerAdapter(this, stepTitles);

        // Three columns lay the three step titles out in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_timeline.setLayoutManager(gridLayoutManager);
        rv_timeline.setAdapter(timelineAdapter);
        timelineAdapter.setHighlightCount(reachedStep);
        timelineAdapter.setListener(new ViewPositionListener() {
            @Override
            public void onViewPosition(View view, int position) {
                // position is 0-based, so a tap on item p opens step p + 1 only when p <
                // reachedStep. For example, with reachedStep 2, items 0 and 1 respond and item 2
                // does nothing.
                if (position < reachedStep) {
                    showStep(position + 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to photoFragment only once step 3 has been reached, which is
        // already true from the start in edit mode.
        if (3 == reachedStep && photoFragment != null) {
            photoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onObjectPosition(Object obj, int position) {

    }
}
