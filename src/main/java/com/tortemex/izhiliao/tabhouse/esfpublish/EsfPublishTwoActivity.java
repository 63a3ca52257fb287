/*
 * Runs the second step of publishing a second-hand house as a standalone screen, collecting a
 * title, description, owner's view, community support and service description. processData reads
 * the draft and an isSave flag from the intent, builds the step timeline, wires the title counter,
 * pre-fills the fields and listens for a "close_publish" event that finishes the screen. The close
 * button asks whether to keep the draft only when isSave is true and a draft exists. Otherwise it
 * calls closePublish and finishes without asking.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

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

import rx.functions.Action1;

/**
 * 功能：发布二手房 填写房源描述
 */

public class EsfPublishTwoActivity extends IfengBaseActivity<EsfPublishPresenter,EsfPublishModel> {

    /**
     * Set from the layout by EsfPublishTwoActivity_ViewBinding, and set back to null by its
     * unbind.
     */
    @BindView(R.id.rv_timeline)
    RecyclerView rv_timeline;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.et_ownerthink)
    EditText et_ownerthink;
    @BindView(R.id.et_assort)
    EditText et_assort;
    @BindView(R.id.et_servicedesc)
    EditText et_servicedesc;


    /**
     * Three titles for the step timeline, one per column of the three-span grid built in
     * setupTimeLine.
     */
    String[] stepTitles = new String[]{"选择基本信息", "选择房源描述", "上传图片"};
    /**
     * Comes from the "houseDetail" intent extra and is null when that extra is absent. The "keep"
     * choice writes the edited field text into it.
     */
    private HouseDetailBean.HouseDetail houseDetail;
    /**
     * Comes from the "isSave" extra and defaults to false. Together with a non-null houseDetail,
     * it decides whether closing shows the keep/discard dialog.
     */
    private boolean isSave;
    /**
     * Created in subscribeCloseEvent. No other code in this class reads it.
     */
    private RxEventHub rxBus;

    @Override
    protected void setLayout() {
        setView(R.layout.esf_publish_two, TYPE_HEADER);
        setHeaderBar("发布二手房", "下一步");
    }

    @Override
    protected void setToolbar() {
        // Replaces the navigation icon with a close icon. Every path through the click handler
        // ends in closePublish and finish.
        toolbar.setNavigationIcon(R.mipmap.close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check guards onYesClick, which writes into houseDetail.
                if (isSave && houseDetail !=null ) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setTitleText("保留此次编辑？");
                    dialog.setMessageText("再次点击发布房源,<br/>之前编辑的信息不会消失哦~");
                    dialog.setCancelButton("不保留", new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                            // "Discard" leaves AppGlobals.currentHouseDetail untouched, so the
                            // edits made on this screen are dropped.
                            mPresenter.closePublish();
                            finish();
                        }
                    });
                    dialog.setConfirmButton("保留", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onYesClick() {
                            // Only "keep" stores this draft in AppGlobals.currentHouseDetail. Both
                            // buttons then dismiss, call closePublish and finish.
                            houseDetail.sourceTitle = et_title.getText().toString();
                            houseDetail.sourceDesc = et_desc.getText().toString();
                            houseDetail.ownerThink = et_ownerthink.getText().toString();
                            houseDetail.communitySupport = et_assort.getText().toString();
                            houseDetail.serviceDesc = et_servicedesc.getText().toString();
                            AppGlobals.currentHouseDetail = houseDetail;
                            dialog.dismiss();
                            mPresenter.closePublish();
                            finish();
                        }
                    });
                    dialog.show();
                }else {
                    // There is no draft to keep, so the screen closes straight away.
                    mPresenter.closePublish();
                    finish();
                }
            }
        });
    }

    @Override
    protected void processData() {
        // Must run before fillFields and before any close click, because both read houseDetail.
        houseDetail = getIntent().getParcelableExtra("houseDetail");
        isSave = getIntent().getBooleanExtra("isSave", false);
        // The text watcher is added before fillFields, so setText on et_title fires
        // afterTextChanged and the counter shows the pre-filled title's length at once.
        setupTimeLine();

        //输入框
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text. For example, "  abc " shows "3/30". The 30 is only
                // displayed and is not enforced here.
                tv_num.setText(editable.toString().trim().length() + "/30");
            }
        });

        //填充数据
        fillFields();

        //监听事件
        subscribeCloseEvent();
    }

    private void subscribeCloseEvent() {
        // A new hub is created each time processData runs.
        rxBus = new RxEventHub();
        rxBus.subscribe2("close_publish", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Any "close_publish" event delivered to this hub finishes the activity.
                finish();
            }
        });
    }


    private void fillFields() {
        if (houseDetail != null) {
            // Each field is set only when its stored value is non-empty, so empty values leave the
            // field's existing text.
            if (!StringUtils2.isEmpty(houseDetail.sourceTitle)) {
                et_title.setText(houseDetail.sourceTitle);
            }
            if (!StringUtils2.isEmpty(houseDetail.sourceDesc)) {
                et_desc.setText(houseDetail.sourceDesc);
            }
            if (!StringUtils2.isEmpty(houseDetail.ownerThink)) {
                et_ownerthink.setText(houseDetail.ownerThink);
            }
            if (!StringUtils2.isEmpty(houseDetail.communitySupport)) {
                et_assort.setText(houseDetail.communitySupport);
            }
            if (!StringUtils2.isEmpty(houseDetail.serviceDesc)) {
                et_servicedesc.setText(houseDetail.serviceDesc);
            }
        }
    }


    private void setupTimeLine() {
        TimeLineRecyclerAdapter adapter = new TimeLineRecyclerAdapter(this, stepTitles);
        // Three spans match the three step titles, which puts the whole timeline on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv_timeline.setLayoutManager(layoutManager);
        rv_timeline.setAdapter(adapter);
        // Passes 2 to the adapter's highlight count.
        adapter.setHighlightCount(2);
    }


    @Override
    protected void onLeftButtonClick() {
        // Only delegates to the base class.
        super.onLeftButtonClick();
    }
}
