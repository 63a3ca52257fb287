/*
 * Provides the same description step as a fragment inside EsfPublishActivity, sharing the host's
 * houseDetail draft instead of reading intent extras. processData builds the timeline, wires the
 * title counter and pre-fills the fields from the host draft. validateInput checks the required
 * fields in order, shows a toast for the first failure and returns false. Only when every check
 * passes does it copy the trimmed values into the host draft and return true. Every access to the
 * draft casts getActivity() to EsfPublishActivity, so the fragment works only under that host.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TimeLineRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.utils.StringUtils2;

/**
 * 功能：发布二手房 填写房源描述
 */

public class EsfPublishTwoFg extends BaseFragment<EsfPublishPresenter,EsfPublishModel> {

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
     * Same three step titles as the activity version, laid out in the three-column grid.
     */
    String[] stepTitles = new String[]{"选择基本信息","选择房源描述","上传图片"};
    private HouseDetailBean.HouseDetail houseDetail;

    /**
     * Takes no arguments; the state comes from the host activity's houseDetail.
     */
    public static EsfPublishTwoFg newInstance(){
        return  new EsfPublishTwoFg();
    }

    @Override
    protected int setLayout() {
        return R.layout.esf_publish_two;
    }

    @Override
    protected void processData() {
        // The watcher is added before fillFields, so pre-filling the title also updates the
        // counter.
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
                // Shows the trimmed length, for example "hello " gives "5/30". The limit is not
                // enforced here.
                tv_num.setText(editable.toString().trim().length() + "/30");
            }
        });

        //填充数据
        fillFields();
    }

    /**
     * 如果当前已经保存低一版本，则填充数据
     */
    private void fillFields() {
        // A null host draft skips pre-filling, and the fields keep their layout text.
        if (((EsfPublishActivity)getActivity()).houseDetail != null) {
            //填充已填数据
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.sourceTitle)) {
                et_title.setText(((EsfPublishActivity)getActivity()).houseDetail.sourceTitle);
            }
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.sourceDesc)) {
                et_desc.setText(((EsfPublishActivity)getActivity()).houseDetail.sourceDesc);
            }
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.ownerThink)) {
                et_ownerthink.setText(((EsfPublishActivity)getActivity()).houseDetail.ownerThink);
            }
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.communitySupport)) {
                et_assort.setText(((EsfPublishActivity)getActivity()).houseDetail.communitySupport);
            }
            if (!StringUtils2.isEmpty(((EsfPublishActivity)getActivity()).houseDetail.serviceDesc)) {
                et_servicedesc.setText(((EsfPublishActivity)getActivity()).houseDetail.serviceDesc);
            }
        }
    }


    private void setupTimeLine() {
        // The host activity serves as the context for both the adapter and the grid.
        TimeLineRecyclerAdapter adapter = new TimeLineRecyclerAdapter(getActivity(),stepTitles);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        rv_timeline.setLayoutManager(layoutManager);
        rv_timeline.setAdapter(adapter);
        adapter.setHighlightCount(2);
    }


    @Override
    protected void onLeftButtonClick() {
        // Only delegates to the base class.
        super.onLeftButtonClick();
    }

    /**
     * 表单验证是否记录到activity
     */
    protected boolean validateInput() {
        // Every value is trimmed first, so surrounding spaces do not count toward emptiness or
        // length.
        String title = et_title.getText().toString().trim();
        String desc = et_desc.getText().toString().trim();
        String ownerthink = et_ownerthink.getText().toString().trim();
        String assort = et_assort.getText().toString().trim();
        String servicedesc = et_servicedesc.getText().toString().trim();

        // Checks run in this order and stop at the first failure. The owner's view is never
        // checked, so it may be empty.
        if (StringUtils2.isEmpty(title)) {
            toast("请输入房源标题");
            return false;
        }
        if (StringUtils2.isEmpty(desc)) {
            toast("请输入房源详情");
            return false;
        }
        // Counts characters after trimming. A 14-character description fails, and a 15-character
        // one passes.
        if (desc.length() < 15) {
            toast("房源详情最少15个字");
            return false;
        }

        if (StringUtils2.isEmpty(assort)) {
            toast("请输入小区配套");
            return false;
        }
        if (StringUtils2.isEmpty(servicedesc)) {
            toast("请输入服务介绍");
            return false;
        }

        //记录到actvity
        ((EsfPublishActivity)getActivity()).houseDetail.sourceTitle = title;
        ((EsfPublishActivity)getActivity()).houseDetail.sourceDesc = desc;
        ((EsfPublishActivity)getActivity()).houseDetail.ownerThink = ownerthink;
        ((EsfPublishActivity)getActivity()).houseDetail.communitySupport = assort;
        ((EsfPublishActivity)getActivity()).houseDetail.serviceDesc = servicedesc;

        // Reached only after all five values are stored on the host draft. A false return leaves
        // the draft unchanged.
        return true;

    }
}
