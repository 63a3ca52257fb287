/*
 * Shows the quick replies in a list and lets the user add, edit or delete them. The list comes
 * from the "replyList" extra when it is non-empty, otherwise from the presenter, which calls
 * showReplies back. Add and edit both open FastReplyAddActivity with the same request code, and an
 * OK result from it triggers a fresh load. Deletes go through a confirmation dialog, and the
 * presenter then reloads the list.
 */
package com.tortemex.izhiliao.im.ui.replylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.ImReplyBean;
import com.tortemex.izhiliao.im.adapter.ReplyAdapter;
import com.tortemex.izhiliao.im.ui.replyadd.FastReplyAddActivity;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

import java.util.List;

/**
 *  快捷回复列表页面 提供所有的增删改显示
 */

public class FastReplyListActivity extends IfengBaseActivity<ReplyListPresenter, ReplyListModel> implements ReplyListContract.ReplyListView{


    @BindView(R.id.ll_common_left)
    LinearLayout ll_common_left;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.lv_listview)
    ListView lv_listview;
    /**
     * One code is shared by add and edit launches, since both results are handled the same way: by
     * reloading.
     */
    int requestCode = 9;
    ConfirmDialog confirmDialog;

    @Override
    protected void setLayout() {
        setView(R.layout.em_reply_list, TYPE_HEADER_PROGRESS);
        setHeaderBarIcon("快捷回复列表",R.mipmap.add);
    }

    @Override
    protected void processData() {
        List<ImReplyBean> replyBeans = getIntent().getParcelableArrayListExtra("replyList");
        if(replyBeans!=null && replyBeans.size()>0){
            // When a usable list is passed in, no request is made, so the progress page is hidden
            // here instead of by the presenter.
            dismissLoadingPage();
            showReplies(replyBeans);
        }else{
            mPresenter.loadReplies();
        }
    }

    /**
     * 添加
     */
    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        startActivityForResult(new Intent(mContext, FastReplyAddActivity.class),requestCode);
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
    }

    /**
     * 显示列表
     * @param replyBeans
     */
    @Override
    public void showReplies(List<ImReplyBean> replyBeans) {
        // Each call builds a new adapter and dialog, and the item listeners index into the list
        // passed to this call, so positions refer to that list.
        ReplyAdapter adapter = new ReplyAdapter(this, replyBeans);
        lv_listview.setAdapter(adapter);
        confirmDialog = new ConfirmDialog(mContext);
        adapter.setItemListener(new ReplyAdapter.ReplyItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext,FastReplyAddActivity.class);
                // The chosen bean goes along as "reply", which puts FastReplyAddActivity in edit
                // mode.
                intent.putExtra("reply",(Parcelable) replyBeans.get(position));
                startActivityForResult(intent,requestCode);
            }

            @Override
            public void onDeleteClick(int position) {
                // The one dialog is reconfigured on every delete click, so its confirm listener
                // uses the position of the latest click.
                confirmDialog.setMessageText("是否确认删除");
                confirmDialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onYesClick() {
                        mPresenter.deleteReply(replyBeans.get(position).id);
                        adapter.notifyDataSetChanged();
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onNoClick() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }
        });
    }

    /**
     * 添加或编辑后回调重新拉取
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the add or edit screen that report RESULT_OK cause a reload; cancelled
        // returns keep the current list.
        if(this.requestCode==requestCode&& Activity.RESULT_OK==resultCode){
            mPresenter.loadReplies();
        }
    }
}
