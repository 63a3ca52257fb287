/*
 * Second step of publishing a rental. The screen shows the three-step timeline, a title field with
 * a live length counter and a description field, both prefilled from the HouseDetail passed in the
 * Intent. processData reads the Intent extras first, because fillSourceText and the close handler
 * both depend on houseDetail and isEditing. The screen is left through the toolbar close button,
 * which may offer to keep the draft in AppGlobals, or when a "close_publish" event arrives on
 * rxBus.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TimeLineRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.core.RxEventHub;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.functions.Action1;

/**
 * @desc: 发布租房信息页面
 */
public class ZfPublishTwoActivity extends IfengBaseActivity<ZfPublishPresenter, ZfPublishModel> {

    @BindView(R.id.rv_timeline)
    RecyclerView rv_timeline;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_desc)
    EditText et_desc;
    /**
     * Its length, three, sets the timeline's column count as well as the step labels.
     */
    String[] stepTitles = {"选择基本信息", "选择房源描述", "上传图片"};
    /**
     * Read from the "houseDetail" Intent extra and may be null, in which case nothing is prefilled
     * and the keep dialog is skipped.
     */
    private HouseDetailBean.HouseDetail houseDetail;
    /**
     * Comes from the "isSave" extra and is false when absent. The keep dialog appears only when
     * this is true and houseDetail is set.
     */
    boolean isEditing = false;

    private RxEventHub rxBus;

    @Override
    protected void setLayout() {
        setView(R.layout.zf_publish_two, TYPE_HEADER);
        setHeaderBar("发布出租房源", "下一步");
    }

    /**
     * Every close path calls mPresenter.closePublish, which posts "close_publish", before finish.
     * The other subscribed publish screens close too.
     */
    @Override
    protected void setToolbar() {
        toolbar.setNavigationIcon(R.mipmap.close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                //已保存有编辑内容，提醒是否保留编辑内容
                if (isEditing && houseDetail != null) {
                    final ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setTitleText("保留此次编辑？");
                    dialog.setMessageText("再次点击发布房源,<br/>之前编辑的信息不会消失哦~");
                    dialog.setCancelButton("不保留", new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                            mPresenter.closePublish();
                            finish();
                        }
                    });
                    dialog.setConfirmButton("保留", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onYesClick() {
                            // Stored before finish so a later publish can pick this edit up again.
                            // Choosing 不保留 leaves AppGlobals.currentRentDetail as it was.
                            AppGlobals.currentRentDetail = houseDetail;
                            dialog.dismiss();
                            mPresenter.closePublish();
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    mPresenter.closePublish();
                    finish();
                }

            }
        });
    }


    @Override
    protected void processData() {
        houseDetail = getIntent().getParcelableExtra("houseDetail");
        isEditing = getIntent().getBooleanExtra("isSave", false);
        setupTimeline();
        //设置输入框相关监听
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, so "  两室一厅 " shows "4/30". The 30 is only displayed; no
                // length filter is set here.
                tv_num.setText(editable.toString().trim().length() + "/30");
            }
        });
        fillSourceText();
        subscribeCloseEvent();
    }

    /**
     * 监听页面关闭事件
     */
    private void subscribeCloseEvent() {

        // A new hub object, separate from the presenter's mRxManager. Its subscription finishes
        // the activity on any "close_publish" it receives.
        rxBus = new RxEventHub();
        // 关闭租房发布页面
        rxBus.subscribe("close_publish", new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
    }


    private void fillSourceText() {
        // Only non-empty saved fields overwrite the inputs; empty ones leave the fields as the
        // layout shows them.
        if (houseDetail != null) {
            if (!StringUtils2.isEmpty(houseDetail.sourceTitle)) {
                et_title.setText(houseDetail.sourceTitle);
            }

            if (!StringUtils2.isEmpty(houseDetail.sourceDesc)) {
                et_desc.setText(houseDetail.sourceDesc);
            }
        }
    }

    private void setupTimeline() {
        // RecyclerView
        TimeLineRecyclerAdapter mTimeLineRecyclerAdapter = new TimeLineRecyclerAdapter(this, stepTitles);
        // One column per step, so the three titles sit side by side in a single row.
        GridLayoutManager gm = new GridLayoutManager(this, stepTitles.length);
        rv_timeline.setLayoutManager(gm);
        rv_timeline.setAdapter(mTimeLineRecyclerAdapter);
        // Passes 2 of the three step titles as the highlight count.
        mTimeLineRecyclerAdapter.setHighlightCount(2);
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
    }
}
