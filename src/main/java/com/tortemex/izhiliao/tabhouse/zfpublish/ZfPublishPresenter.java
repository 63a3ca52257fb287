/*
 * Drives the rental publishing screens. Network requests go out through mModel and are subscribed
 * with a ResultSubscriber that carries a string tag, and the replies come back to onResponse or
 * onFailure on this same object, which route them by that tag to the view. The picker methods open
 * bottom popups over mView's scroll root, seed them from the text already in a target TextView,
 * and write the confirmed value back into it. Closing is broadcast as the "close_publish" event on
 * mRxManager, so closePublish reaches this view only after onStart has subscribed.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import android.text.InputFilter;
import android.view.Gravity;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.LoupanBean;
import com.tortemex.izhiliao.bean.TagBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.popupwindow.InputPopupWindow;
import com.tortemex.izhiliao.view.popupwindow.MyPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * @desc: 租房发布presenter
 */
public class ZfPublishPresenter extends ZfPublishContract.Presenter implements ResponseListener {
    /**
     * Registers the handler that closes this view whenever "close_publish" is posted, including
     * the post made by closePublish below.
     */
    @Override
    protected void onStart() {
        // 关闭租房发布页面
        mRxManager.subscribe("close_publish", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.exit();
            }
        });
    }

    /**
     * The payload is null, and the handler registered in onStart ignores its argument.
     */
    @Override
    protected void closePublish() {
        // 关闭租房发布页面
        mRxManager.post("close_publish", null);
    }

    @Override
    protected void searchLoupan(String keyword, String siteId) {
        // The reply reaches onResponse under the tag "SEARCHLPNAME", where it is parsed as a list
        // of LoupanBean and handed to mView.showLoupans.
        mRxManager.addSubscription(mModel.searchLoupan(keyword, siteId).subscribe(new ResultSubscriber(this, "SEARCHLPNAME")));
    }

    @Override
    protected void loadTags() {
        // The reply comes back under "GETHOUSETAG". onResponse stores the whole list in
        // AppGlobals.tagList and splits it by type for the view.
        mRxManager.addSubscription(mModel.fetchTags().subscribe(new ResultSubscriber(this, "GETHOUSETAG")));
    }

    @Override
    protected void uploadImage(String path) {
        // The reply comes back under "UPLOADIMAGE". onResponse does nothing for this tag beyond
        // the dismissLoading it runs for every reply.
        mRxManager.addSubscription(mModel.uploadImage(path).subscribe(new ResultSubscriber(this, "UPLOADIMAGE")));
    }

    /**
     * Free-text input. On next, target is set to the value plus unit or cleared, and then
     * callback.onConfirm always gets the value, even when it is empty.
     */
    @Override
    protected void showOptionPickerWithTag(String name, String unit, int maxLen, String next, final TextView target, final InputCallback callback) {
        final InputPopupWindow popup = new InputPopupWindow(mView.getContext(), name, unit);
        popup.showAtLocation(mView.getScrollRoot(), Gravity.BOTTOM, 0, 0);
        popup.tv_next.setText(next);
        // Caps what can be typed at maxLen characters; unit is appended only on confirm, so it
        // does not count toward maxLen.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLen)};
        popup.et_value.setFilters(filters);

        String val = target.getText().toString().trim();
        if (!StringUtils2.isEmpty(val)) {
            if (!StringUtils2.isEmpty(unit)) {
                // The target text is taken to end with unit, and exactly unit.length() characters
                // are cut off whatever they are: "80㎡" with unit "㎡" prefills "80".
                val = val.substring(0, val.length() - unit.length());
            }
            popup.et_value.setText(val);
        }

        popup.setListener(new InputPopupWindow.InputCallback() {
            @Override
            public void onPrevious() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onNext() {
                String val = popup.et_value.getText().toString().trim();
                if (!StringUtils2.isEmpty(val)) {
                    // A non-empty value is shown with its unit; an empty one clears target, so no
                    // lone unit is left behind.
                    target.setText(val + unit);
                } else {
                    target.setText("");
                }
                popup.dismiss();
                if (callback != null) {
                    // Receives the trimmed value without unit, possibly "".
                    callback.onConfirm(val);
                }
            }
        });
    }

    /**
     * Unlike the picker above, next confirms only through callback.validate. ValidatedCallback has
     * no onConfirm, so validate is the only place the caller sees the entered value.
     */
    @Override
    protected void showOptionPicker(String name, String unit, int maxLen, String next, final TextView target, final ValidatedCallback callback) {
        final InputPopupWindow popup = new InputPopupWindow(mView.getContext(), name, unit);
        popup.showAtLocation(mView.getScrollRoot(), Gravity.BOTTOM, 0, 0);
        popup.tv_next.setText(next);
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLen)};
        popup.et_value.setFilters(filters);

        String val = target.getText().toString().trim();
        if (!StringUtils2.isEmpty(val)) {
            if (!StringUtils2.isEmpty(unit)) {
                val = val.substring(0, val.length() - unit.length());
            }
            popup.et_value.setText(val);
        }

        popup.setListener(new InputPopupWindow.InputCallback() {
            @Override
            public void onPrevious() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onNext() {
                // validate sees the trimmed input before target is touched. A false result or a
                // null callback leaves target unchanged and the popup open.
                String input = popup.et_value.getText().toString().trim();
                // 只有校验通过才回填并关闭
                if (callback != null && callback.validate(input)) {
                    if (!StringUtils2.isEmpty(input)) {
                        target.setText(input + unit);
                    } else {
                        target.setText("");
                    }
                    popup.dismiss();
                }
            }
        });
    }

    /**
     * Limits come from StringUtils2.limitDecimalInput with minLen and maxLen, not a plain length
     * filter. An empty input leaves target unchanged, yet callback still receives "".
     */
    @Override
    protected void showRangePicker(String name, String unit, int minLen, int maxLen, String next,
                                   final TextView target, final InputCallback callback) {
        final InputPopupWindow popup = new InputPopupWindow(mView.getContext(), name, unit);
        popup.showAtLocation(mView.getScrollRoot(), Gravity.BOTTOM, 0, 0);
        popup.tv_next.setText(next);
        StringUtils2.limitDecimalInput(popup.et_value, minLen, maxLen);

        String val = target.getText().toString().trim();
        if (!StringUtils2.isEmpty(val)) {
            if (!StringUtils2.isEmpty(unit)) {
                val = val.substring(0, val.length() - unit.length());
            }
            popup.et_value.setText(val);
        }

        popup.setListener(new InputPopupWindow.InputCallback() {
            @Override
            public void onPrevious() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onNext() {
                String val = popup.et_value.getText().toString().trim();
                if (!StringUtils2.isEmpty(val)) {
                    target.setText(val + unit);
                }
                popup.dismiss();
                if (callback != null) {
                    callback.onConfirm(val);
                }
            }
        });
    }

    /**
     * Single-choice list over source. The current target text is matched against the entries to
     * preselect one, and the selected item is written back on next.
     */
    @Override
    protected void showArrayPicker(String title, final String[] source, final TextView target, final InputCallback callback) {
        final MyPopupWindow popup = new MyPopupWindow(mView.getContext(), Arrays.asList(source));
        popup.showAtLocation(mView.getScrollRoot(), Gravity.BOTTOM, 0, 0);

        String initVal = target.getText().toString().trim();
        if (!StringUtils2.isEmpty(initVal)) {
            // The loop does not stop at the first match, so if source holds the same string twice
            // the later index ends up selected. Text that matches no entry leaves the selection
            // untouched.
            for (int i = 0; i < source.length; i++) {
                if (initVal.equals(source[i])) {
                    if (popup.adapter != null) {
                        popup.adapter.setSelectedPosition(i);
                    }
                }
            }
        }
        popup.setHtmlTitle(title);
        popup.setListener(new MyPopupWindow.FilterCallback() {
            @Override
            public void onPrevious() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onNext() {
                String value = popup.adapter.getSelectedItem();
                // An empty selection keeps the old target text but is still passed to
                // callback.onConfirm.
                if (!StringUtils2.isEmpty(value)) {
                    target.setText(value);
                }
                popup.dismiss();
                if (callback != null) {
                    callback.onConfirm(value);
                }
            }
        });
    }


    @Override
    public void onResponse(String tag, String result) {
        // This runs first for every tag, so the loading indicator closes even when the body cannot
        // be parsed or carries no data.
        mView.dismissLoading();
        if ("SEARCHLPNAME".equals(tag)) {
            //搜索楼盘
            Result<List<LoupanBean>> res = JsonUtils.fromJson(result, new TypeToken<Result<List<LoupanBean>>>() {
            }.getType());
            // If the parse result or its data is null, no view method is called.
            if (res != null && res.data != null) {
                List<LoupanBean> lps = res.data;
                mView.showLoupans(lps);
            }
        } else if ("GETHOUSETAG".equals(tag)) {
            //租房配置
            Result<List<TagBean>> res = JsonUtils.fromJson(result, new TypeToken<Result<List<TagBean>>>() {
            }.getType());
            if (res != null && res.data != null) {
                List<TagBean> tags = res.data;
                // The full, unfiltered list is kept globally, including types other than "2" and
                // "3".
                AppGlobals.tagList = res.data;
                List<TagBean> normalTags = new ArrayList<>();
                List<TagBean> optionTags = new ArrayList<>();

                for (int i = 0; i < tags.size(); i++) {
                    TagBean tagBean = tags.get(i);

                    // Type "3" feeds showTags and type "2" feeds showSupportTags; any other type
                    // goes to neither. For types ["3","2","1","3"] the view gets two normal tags
                    // and one support tag, in their original order.
                    if ("3".equals(tagBean.type)) {
                        normalTags.add(tagBean);
                    } else if ("2".equals(tagBean.type)) {
                        optionTags.add(tagBean);
                    }
                }

                mView.showTags(normalTags);
                mView.showSupportTags(optionTags);
            }
        } else if ("UPLOADIMAGE".equals(tag)) {
        }
    }

    @Override
    public void onFailure(String tag, String msg) {
        // Every tag fails the same way: the loading indicator closes and msg is shown as is.
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }


    /**
     * Result of the free-text, range and array pickers. onConfirm gets the value without its unit,
     * and onCancel fires on the previous button.
     */
    interface InputCallback {
        void onConfirm(String value);

        void onCancel();
    }

    /**
     * Used only by showOptionPicker. validate returns true to accept the trimmed input, which then
     * fills target and closes the popup.
     */
    interface ValidatedCallback {
        boolean validate(String value);

        void onCancel();
    }
}
