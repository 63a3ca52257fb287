/*
 * A full-screen dialog fragment for editing one piece of text, with an optional running character
 * counter and a pop-up list of templates that fill the text box. newInstance packs the settings
 * into arguments. onCreateView inflates the layout, binds the views with ButterKnife and then
 * calls bindArguments, which reads the arguments back and fills the views. Clicks arrive through
 * OnClick, which passes the trimmed text to the InputListener set by the caller, and the template
 * list is built afresh each time it is opened.
 */
package com.tortemex.izhiliao.view.dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TemplateAdapter;
import com.tortemex.izhiliao.bean.TemplateBean;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FullDialogFg extends DialogFragment {
    @BindView(R.id.ll_template) LinearLayout ll_template;        //模板
    @BindView(R.id.rl_pw) RelativeLayout rl_pw;
    @BindView(R.id.ll_close) LinearLayout ll_close;
    @BindView(R.id.iv_close) ImageView iv_close;
    @BindView(R.id.tv_left) public TextView tv_left;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_right) TextView tv_right;
    @BindView(R.id.tv_hint) TextView tv_hint;
    @BindView(R.id.et_desc) EditText et_desc;
    @BindView(R.id.tv_limit) TextView tv_limit;
    @BindView(R.id.tv_confirm) TextView tv_confirm;

    private View contentView;
    private PopupWindow templatePopup;
    private TemplateAdapter templateAdapter;
    /**
     * Read from the arguments in bindArguments. A null or empty list hides the template entry, so
     * the pop-up only opens when there is something to list.
     */
    private List<TemplateBean> templates;

    private InputListener listener;

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    /**
     * templates must be an ArrayList or null, because it is cast before it is stored; any other
     * List type throws ClassCastException here.
     */
    public static FullDialogFg newInstance(String title, String hint, String per, String value, boolean listen, List<TemplateBean> templates) {
        FullDialogFg fg = new FullDialogFg();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("HINT", hint);
        args.putString("LIMIT", per);
        args.putString("VALUE", value);
        args.putBoolean("ISLISTEN", listen);
        args.putParcelableArrayList("TEMPLATELIST", (ArrayList<? extends Parcelable>) templates);
        fg.setArguments(args);
        return fg;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent background and MATCH_PARENT width and height let the layout fill the
        // screen. This is done in onStart because the dialog's window exists by then.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.animation_pop_bottom);
        View view = inflater.inflate(R.layout.pw_house_desc, null);
        ButterKnife.bind(this, view);
        bindArguments();
        return view;
    }

    /**
     * Relies on the views already being bound, so it must run after ButterKnife.bind.
     */
    public void bindArguments() {
        String title = getArguments().getString("TITLE");
        String hint = getArguments().getString("HINT");
        String per = getArguments().getString("LIMIT");
        String value = getArguments().getString("VALUE");
        boolean listen = getArguments().getBoolean("ISLISTEN");
        templates = getArguments().getParcelableArrayList("TEMPLATELIST");
        // The title feeds both the heading and the hint label. The edit box hint repeats it too,
        // joined to the extra hint with a comma when one is given.
        if (!StringUtils2.isEmpty(title)) {
            tv_title.setText(title);
            tv_hint.setText("请输入" + title);
        }
        if (!StringUtils2.isEmpty(hint)) {
            et_desc.setHint("请输入" + title + "," + hint);
        } else {
            et_desc.setHint("请输入" + title);
        }
        if (!StringUtils2.isEmpty(value)) {
            et_desc.setText(value);
        }
        // The limit text from the arguments is shown as it is. When listen is on and an initial
        // value exists, the counter below replaces it.
        if (!StringUtils2.isEmpty(per)) {
            tv_limit.setText(per);
        }

        if (listen) {
            if (!StringUtils2.isEmpty(value)) {
                // Set by hand because the initial text is put in before the watcher is attached; a
                // value of "  abc " shows "3/300".
                tv_limit.setText(value.trim().length() + "/" + 300);
            }
            et_desc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counts trimmed characters, so text made only of spaces shows "0/300".
                    if (s.toString().trim().length() > 0) {
                        tv_limit.setText(s.toString().trim().length() + "/" + 300);
                    } else {
                        tv_limit.setText("0/" + 300);
                    }
                }
            });
        }

        if (templates != null && templates.size() > 0) {
            ll_template.setVisibility(View.VISIBLE);
        } else {
            ll_template.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_template, R.id.tv_confirm, R.id.tv_right, R.id.ll_close, R.id.tv_left})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_template:
                showTemplatePopup();
                break;
            // Confirm and the right button behave the same way: the listener gets the trimmed text
            // and the dialog stays open, so closing it is left to the caller.
            case R.id.tv_confirm:
            case R.id.tv_right:
                String contentStr = et_desc.getText().toString().trim();
                if (listener != null) {
                    listener.onRightClick(contentStr);
                }
                break;
            // The left button hands over the trimmed text and then closes the dialog. ll_close
            // closes it without calling the listener.
            case R.id.tv_left:
                contentStr = et_desc.getText().toString().trim();
                if (listener != null) {
                    listener.onLeftClick(contentStr);
                }
                dismiss();
                break;
            case R.id.ll_close:
                dismiss();
                break;
        }
    }

    /**
     * Builds a new PopupWindow and adapter on every call and anchors the pop-up by ll_template. It
     * marks the template that matches the current text and fills the text box when an item is
     * tapped.
     */
    private void showTemplatePopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pw_listview, null);
        templatePopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        templatePopup.setAnimationStyle(R.style.mask_in_out);
        templatePopup.setOutsideTouchable(true);
        templatePopup.setWidth(UIUtils.dp2px(121));
        templatePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        templatePopup.setContentView(contentView);
        // Measuring with unspecified specs gives the content's natural size, which is needed to
        // place the pop-up before it is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED); // 计算
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        int[] location = new int[2];
        ll_template.getLocationOnScreen(location);
        // Right-aligns the pop-up with ll_template and places it 10 dp below the anchor's top
        // edge. An anchor at x 500 that is 200 px wide, with content 300 px wide, puts the
        // pop-up's left edge at 400.
        templatePopup.showAtLocation(ll_template, Gravity.NO_GRAVITY, location[0] + ll_template.getWidth() - popupWidth, location[1] + UIUtils.dp2px(10));
        templatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        ListView listView = (ListView) contentView.findViewById(R.id.lv_pw);
        templateAdapter = new TemplateAdapter(getActivity(), templates);
        listView.setAdapter(templateAdapter);

        // Preselects the first template whose content equals the trimmed text; with empty text
        // nothing is marked.
        String descStr = et_desc.getText().toString().trim();
        if (!StringUtils2.isEmpty(descStr)) {
            for (int i = 0; i < templates.size(); i++) {
                if (descStr.equals(templates.get(i).content)) {
                    templateAdapter.setSelectedPosition(i);
                    break;
                }
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                templateAdapter.setSelectedPosition(position);
                // When listen was on, setting the text also runs the counter watcher, so the count
                // follows the chosen template.
                et_desc.setText(templates.get(position).content);
                templatePopup.dismiss();
            }
        });
    }

    public interface InputListener {
        void onLeftClick(String text);

        void onRightClick(String text);
    }

    /**
     * Changes the alpha of the host activity's window, not of this dialog.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

}
