/*
 * Collects a customer's name, mobile number and gender, plus one or more houses, and submits them
 * as a report. The house list starts with the house passed in the launching intent. The add button
 * opens ReportAddActivity, and onActivityResult appends the houses it returns. Submitting
 * validates the form and then has the presenter send the report. showRemainList runs when the
 * response carries entries still in their protection period.
 */
package com.tortemex.izhiliao.tabhouse.reportcustomer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.ReportHouseRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.ReportRemainBean;
import com.tortemex.izhiliao.bean.XfListBean;
import com.tortemex.izhiliao.tabhouse.reportadd.ReportAddActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.UIUtils;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class ReportCustomerActivity extends IfengBaseActivity<ReportCustomerPresenter, ReportCustomerModel>
        implements ReportCustomerContract.ReportCustomerView {

    @BindView(R.id.rv_house)
    RecyclerView rv_house;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_lady)
    RadioButton rb_lady;

    /**
     * The adapter is given this same list, so adding to it and calling notifyDataSetChanged
     * updates the rows shown.
     */
    List<XfListBean> houseList;

    ReportHouseRecyclerAdapter adapter;

    /**
     * Matches the request sent to ReportAddActivity with the result checked in onActivityResult.
     */
    final int requestCode = 9;

    @Override
    protected void setLayout() {
        setView(R.layout.report_customer, TYPE_HEADER);
        setHeaderBar("报备客户");
    }

    @Override
    protected void processData() {
        houseList = new ArrayList<>();
        // Seeds the list with the "houseDetail" extra, so it holds one house before any are added.
        XfListBean bean = getIntent().getParcelableExtra("houseDetail");
        houseList.add(bean);

        adapter = new ReportHouseRecyclerAdapter(mContext, houseList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_house.setLayoutManager(layoutManager);
        rv_house.setAdapter(adapter);

    }

    @OnClick({R.id.tv_submit, R.id.tv_add})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String name = et_name.getText().toString().trim();
                String mobile = et_mobile.getText().toString().trim();
                // The ids come from the adapter's current rows; an empty string blocks submission.
                String houseIds = adapter.getIdsString();
                // Gender is sent as "1" when rb_man is checked and as "2" otherwise, including
                // when neither button is checked.
                String sex = rb_man.isChecked() ? "1" : "2";
                // Checks run in order and stop at the first failure: empty name, empty mobile
                // number, invalid mobile format, then no houses.
                if (StringUtils2.isEmpty(name)) {
                    toast("请输入姓名");
                } else if (StringUtils2.isEmpty(mobile)) {
                    toast("请输入手机号");
                } else if (!StringUtils2.isMobile(mobile)) {
                    toast("请输入正确的手机号");
                } else if (StringUtils2.isEmpty(houseIds)) {
                    toast("请添加报备楼盘");
                } else {
                    // The presenter dismisses this loading dialog in both onResponse and
                    // onFailure.
                    showLoadingDialog();
                    mPresenter.submitReport(houseIds, name, mobile, sex);
                }
                break;
            case R.id.tv_add:
                Intent intent = new Intent(mContext, ReportAddActivity.class);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    @Override
    public void showRemainList(List<ReportRemainBean> remainList) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setTitleText("客户保护");
        StringBuilder sb = new StringBuilder();
        // Each entry becomes one HTML line with its name and its remaining days in orange. For
        // example, two entries give two lines, then a blank line and the closing note.
        for (int i = 0; i < remainList.size(); i++) {
            sb.append(remainList.get(i).name
                    + " 的保护期还有<font color=\"#FF6600\">" + remainList.get(i).remain + "</font>天<br/>");
        }
        sb.append("<br/>保护期结束才能继续报备哦~");
        dialog.setMessageText(sb.toString());
        dialog.show();
        dialog.hideButtons();

        if (remainList.size() >= 5) {
            // 条目较多时固定消息区域的高度
            ViewGroup.LayoutParams temp = dialog.messageView.getLayoutParams();
            // 116dp is converted to pixels and written back through setLayoutParams so the new
            // height takes effect.
            temp.height = UIUtils.dp2px(116);
            dialog.messageView.setLayoutParams(temp);
        }

        // Confirming only dismisses the dialog; the activity stays open so the form can be changed
        // and submitted again.
        dialog.setConfirmAction("确定", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request with this code that finishes with RESULT_OK is handled; a cancelled
        // picker leaves the list untouched.
        if (this.requestCode==requestCode && RESULT_OK==resultCode){
            ArrayList<XfListBean> houses = data.getParcelableArrayListExtra("houseList");
            // Appends the returned houses after the existing rows without checking whether any are
            // already listed.
            houseList.addAll(houses);
            adapter.notifyDataSetChanged();
        }
    }
}
