/*
 * Fragment form of the title and description step, on the same layout as ZfPublishTwoActivity. It
 * prefills both fields from the hosting ZfPublishActivity's houseDetail, and validateInput checks
 * the entries and writes them back there. It casts getActivity() each time, so it must be attached
 * to a ZfPublishActivity, and validateInput needs that houseDetail to be non-null.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.utils.StringUtils2;

/**
 * @desc: 描述房源详情
 */

public class ZfPublishTwoFg extends BaseFragment<ZfPublishPresenter, ZfPublishModel> {
    @BindView(R.id.rv_timeline)
    RecyclerView rv_timeline;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_desc)
    EditText et_desc;

    @Override
    protected int setLayout() {
        return R.layout.zf_publish_two;
    }

    public static ZfPublishTwoFg newInstance() {
        ZfPublishTwoFg fg = new ZfPublishTwoFg();
        return fg;
    }

    @Override
    protected void processData() {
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
                // Same trimmed count as the activity: leading and trailing spaces are not counted.
                tv_num.setText(editable.toString().trim().length() + "/30");
            }
        });

        fillFromActivity();
    }


    private void fillFromActivity() {
        // 回显已填写的房源标题和描述
        if (((ZfPublishActivity) getActivity()).houseDetail != null) {
            if (!StringUtils2.isEmpty(((ZfPublishActivity) getActivity()).houseDetail.sourceTitle)) {
                et_title.setText(((ZfPublishActivity) getActivity()).houseDetail.sourceTitle);
            }

            if (!StringUtils2.isEmpty(((ZfPublishActivity) getActivity()).houseDetail.sourceDesc)) {
                et_desc.setText(((ZfPublishActivity) getActivity()).houseDetail.sourceDesc);
            }
        }
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
    }

    /**
     * The checks run in order and only the first failure is toasted. For example, a title with a
     * 14-character description toasts the 15-character minimum and returns false without touching
     * houseDetail.
     */
    protected boolean validateInput() {
        boolean valid = false;
        final String title = et_title.getText().toString().trim();
        String desc = et_desc.getText().toString().trim();

        //验证输入正确性
        if (StringUtils2.isEmpty(title)) {
            toast("请输入房源标题");
        } else if (StringUtils2.isEmpty(desc)) {
            toast("请输入房源详情");
        } else if (desc.length() < 15) {
            toast("房源详情最少15个字");
        } else {
            ((ZfPublishActivity) getActivity()).houseDetail.sourceTitle = title;
            ((ZfPublishActivity) getActivity()).houseDetail.sourceDesc = desc;
            valid = true;
        }

        return valid;
    }

}
