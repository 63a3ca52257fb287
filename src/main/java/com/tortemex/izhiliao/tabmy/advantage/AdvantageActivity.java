/*
 * Lets the user edit a personal-advantage text, prefilled from the cached user info, with a
 * counter shown against 100. On confirm, empty text is rejected. When the intent carries a "from"
 * extra, the text goes back to the caller as a result; otherwise it is submitted through
 * AdvantagePresenter together with the stored auth fields. After a successful submit the presenter
 * calls saveAdvantage, which copies the text into the cached auth info.
 */
package com.tortemex.izhiliao.tabmy.advantage;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.AgentExtBean;
import com.tortemex.izhiliao.utils.StringUtils2;

public class AdvantageActivity extends IfengBaseActivity<AdvantagePresenter,AdvantageModel>
        implements AdvantageContract.AdvantageView{
    @BindView(R.id.et_desc)
    EditText et_desc;

    @BindView(R.id.tv_limit)
    TextView tv_limit;

    /**
     * Value of the "from" extra; when the extra is absent, getStringExtra gives null, which
     * selects the submit path.
     */
    String source;
    /**
     * Trimmed text from the last confirm; saveAdvantage writes this value, so it is set before
     * submitAuth runs.
     */
    private String content;

    @Override
    protected void setLayout() {
        setView(R.layout.my_advantage, TYPE_HEADER);
        setHeaderBar("个人优势");
    }

    @Override
    protected void processData() {
        source = getIntent().getStringExtra("from");

        if (mApp.getUserInfo() != null && mApp.getUserInfo().authInfo != null && !StringUtils2.isEmpty(mApp.getUserInfo().authInfo.personalAdvantage))
            et_desc.setText(mApp.getUserInfo().authInfo.personalAdvantage);

        // The prefill above runs before this watcher is added, so tv_limit changes only on the
        // first edit.
        et_desc.addTextChangedListener(new TextWatcher(){

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text: typing "  ab " shows 2/100字.
                if(editable.toString().trim().length()>0){
                    tv_limit.setText(editable.toString().trim().length()+"/100字");
                }else {
                    tv_limit.setText("0/100字");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0,
                                          int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }

        });

    }


    @OnClick(R.id.tv_confirm)
    protected void OnClick()
    {
        content = et_desc.getText().toString().trim();
        if (StringUtils2.isEmpty(content))
        {
            toast("请填写您的个人优势");
            return;
        }

        if (!StringUtils2.isEmpty(source))
        { //来自其他页面时不在本页面做请求，而是把内容返回给上一页
            Intent intent = new Intent();
            intent.putExtra("content", content);
            setResult(RESULT_OK, intent);
            finish();
        }
        else
        {
            // Each object that feeds the request must be present; if any one is null, the click
            // does nothing.
            if (mApp.getUserInfo() == null ||
                mApp.getUserInfo().agentExt == null ||
                mApp.getUserInfo().authInfo == null ||
                mApp.getUserInfo().agent == null)
                return;

            AgentExtBean bean = mApp.getUserInfo().agentExt;
            // Every other auth field is resent from the cached user info; only the advantage text
            // comes from the screen.
            mPresenter.submitAuth(mApp.getUserInfo().agent.realName,
                                  bean.locationId,
                                  bean.areaId,
                                  mApp.getUserInfo().authInfo.idcard,
                                  mApp.getUserInfo().authInfo.visitingCard,
                                  mApp.getUserInfo().authInfo.portrait,
                                  bean.branchId,
                                  mApp.getUserInfo().authInfo.jobInformation,
                                  content);
        }

    }

    @Override
    public void saveAdvantage() {
        if (mApp.getUserInfo() != null && mApp.getUserInfo().authInfo != null)
            mApp.getUserInfo().authInfo.personalAdvantage = content;
    }
}
