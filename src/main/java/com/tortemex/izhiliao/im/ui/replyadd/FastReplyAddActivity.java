/*
 * Lets the user write a quick reply and saves it, either as a new one or as an edit of the one
 * passed in the "reply" extra. processData fills the editor from that extra and keeps a trimmed
 * character counter up to date. The right header button checks the text and hands it to the
 * presenter, which sends the request and closes the screen on success.
 */
package com.tortemex.izhiliao.im.ui.replyadd;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.ImReplyBean;
import com.tortemex.izhiliao.utils.StringUtils2;

/**
 * 描述：快捷回复添加或编辑页面
 */

public class FastReplyAddActivity extends IfengBaseActivity<ReplyAddPresenter, ReplyAddModel> implements ReplyAddContract.ReplyAddView{

    Context context;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Null means add mode; when set, its id is sent along with the edited text instead.
     */
    private ImReplyBean replyBean;

    @Override
    protected void setLayout() {
        setView(R.layout.em_reply_add, TYPE_HEADER);
        setHeaderBar("添加快捷回复","完成");
    }

    @Override
    protected void processData() {
        replyBean = getIntent().getParcelableExtra("reply");
        if(replyBean!=null){
            if(!StringUtils2.isEmpty(replyBean.content)){
                et_content.setText(replyBean.content);
                // The watcher is attached only after setText, so the counter for prefilled text is
                // set here by hand; for example, content " hi " shows "2/500".
                tv_num.setText(replyBean.content.trim().length()+"/500");
            }
        }
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                tv_num.setText(s.toString().trim().length()+"/500");
            }
        });
    }


    /**
     * 添加完成
     */
    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        String content = et_content.getText().toString().trim();
        if(StringUtils2.isEmpty(content)){
            toast("请您输入内容");
            return;
        }
        // The loading dialog is dismissed by the presenter's response or failure callback.
        showLoadingDialog();
        if(replyBean!=null){
            mPresenter.editReply(replyBean.id,content);
        }else{
            mPresenter.addReply(content);
        }
    }
}
