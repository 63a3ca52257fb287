/*
 * Drives the house publish form. It sends search, tag, upload and template requests through the
 * model and routes every reply back to one onResponse by the string tag given to ResultSubscriber.
 * Tag replies are stored globally and filtered before reaching the view. Template replies land in
 * four public lists that stay null until their request succeeds. The bind methods open a bottom
 * popup over the view's scroll view, prefill it from the target TextView, and on Next write the
 * entered value plus unit back into it; ConfirmCallback pickers let the caller veto closing, while
 * InputCallback pickers always close and then notify.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.LoupanBean;
import com.tortemex.izhiliao.bean.TagBean;
import com.tortemex.izhiliao.bean.TemplateBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.popupwindow.InputPopupWindow;
import com.tortemex.izhiliao.view.popupwindow.MyPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 二手房发布
 */

public class EsfPublishPresenter extends EsfPublishContract.Presenter implements ResponseListener {
    /**
     * Set only by onResponse for the matching HOUSETEMPLATE_n tag; null before that and after a
     * failed request.
     */
    public List<TemplateBean> descTemplates;
    public List<TemplateBean> communityTemplates;
    public List<TemplateBean> serviceTemplates;
    public List<TemplateBean> ownerMoodTemplates;

    @Override
    protected void onStart() {

    }

    @Override
    protected void closePublish() {
        // Posts a close_publish event with a null payload through mRxManager; whatever subscribed
        // to that name does the closing.
        mRxManager.post("close_publish", null);
    }

    @Override
    protected void searchLoupan(String keyword, String siteId) {
        // The subscription is registered with mRxManager. Its result comes back through onResponse
        // or onFailure under the tag SEARCHLPNAME.
        mRxManager.add(mModel.searchLoupan(keyword, siteId).subscribe(new ResultSubscriber(this, "SEARCHLPNAME")));
    }

    @Override
    protected void loadTags() {
        mRxManager.add(mModel.fetchTags().subscribe(new ResultSubscriber(this, "GETHOUSETAG")));
    }

    @Override
    protected void uploadImage(String path) {
        // Replies tagged UPLOADIMAGE reach onResponse but are not acted on there.
        mRxManager.add(mModel.uploadImage(path).subscribe(new ResultSubscriber(this, "UPLOADIMAGE")));
    }

    @Override
    protected void loadTemplate(String template) {
        // Maps the four known template names to 1 through 4 and any other name to 0. The number
        // travels inside the tag because onResponse gets no other link to the request: the third
        // name sends HOUSETEMPLATE_3, stored in serviceTemplates, while an unknown name sends
        // HOUSETEMPLATE_0, whose reply is dropped.
        int type = 0;
        if("房源描述".equals(template)) type = 1;
        else if("小区配套".equals(template)) type = 2;
        else if("服务介绍".equals(template)) type = 3;
        else if("业主心态".equals(template)) type = 4;
        mRxManager.add(mModel.fetchTemplate(template).subscribe(new ResultSubscriber(this, "HOUSETEMPLATE_"+type)));
    }


    @Override
    public void onResponse(String tag, String response) {
        // Loading is dismissed for every tag before parsing, so even a reply that fails to parse
        // hides the loading indicator.
        mView.dismissLoading();
        if ("SEARCHLPNAME".equals(tag)) {
            Type listType = new TypeToken<Result<List<LoupanBean>>>() {
            }.getType();
            // A null result or null data is skipped quietly, and the view is not told.
            Result<List<LoupanBean>> datas = JsonUtils.fromJson(response, listType);
            if (datas != null && datas.data != null) {
                List<LoupanBean> lpList = datas.data;
                mView.showLoupanList(lpList);

            }
        } else if ("GETHOUSETAG".equals(tag)) {
            Type listType = new TypeToken<Result<List<TagBean>>>() {
            }.getType();
            Result<List<TagBean>> datas = JsonUtils.fromJson(response, listType);
            if (datas != null && datas.data != null) {
                List<TagBean> tagList = datas.data;
                // The whole list, of every type, is kept globally, while only entries whose type
                // is the string 1 reach the view: three tags typed 1, 2, 1 store all three and
                // show two.
                AppGlobals.tagList = tagList;
                List<TagBean> newList = new ArrayList<>();
                for(int i=0; i<tagList.size(); i++) {
                    TagBean bean = tagList.get(i);
                    if("1".equals(bean.type)) newList.add(bean);
                }
                mView.showTags(newList);
            }
        } else if ("UPLOADIMAGE".equals(tag)) {
            // upload result needs no handling here
        } else if(tag.contains("HOUSETEMPLATE")) {
            Type listType = new TypeToken<Result<List<TemplateBean>>>() {
            }.getType();
            Result<List<TemplateBean>> datas = JsonUtils.fromJson(response, listType);
            if (datas != null && datas.data != null) {
                List<TemplateBean> tempList = datas.data;
                // HOUSETEMPLATE_2 splits into two parts, and the second picks communityTemplates.
                // A tag with any other number of underscore parts stores nothing.
                String[] arr = tag.split("_");
                if(2 == arr.length) {
                    String type = arr[1];
                    if("1".equals(type)) descTemplates = tempList;
                    else if("2".equals(type)) communityTemplates = tempList;
                    else if("3".equals(type)) serviceTemplates = tempList;
                    else if("4".equals(type)) ownerMoodTemplates = tempList;
                }
            }
        }
    }

    @Override
    public void onFailure(String tag, String errorMessage) {
        // All tags share this path, so a failed tag or template request only shows the message and
        // leaves earlier data in place.
        mView.dismissLoading();
        mView.showErrorToast(errorMessage);
    }

    /**
     * One watcher instance is added to every input popup this presenter opens. Deleting inside
     * afterTextChanged fires the watcher again, so every leading zero goes: typing 007 ends as 7,
     * and a lone 0 becomes empty.
     */
    TextWatcher leadingZeroWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if(text.startsWith("0")) s.delete(0,1);
        }
    };
    
    @Override
    protected void bindSinglePicker(String title, String unit, int length, TextView view, ConfirmCallback callback) {
        // Input length is capped by a LengthFilter of the given length. The watcher is added
        // before prefilling, so the old value passes through it too.
        InputPopupWindow popupWindow = new InputPopupWindow(mView.getContext(), title, unit);
        popupWindow.showAtLocation(mView.getScrollView(), Gravity.BOTTOM, 0, 0);
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        popupWindow.et_value.setFilters(filters);
        popupWindow.et_value.addTextChangedListener(leadingZeroWatcher);

        // The view holds value plus unit, so the unit's length is cut from the end to get the bare
        // number: with unit m2, 120m2 prefills 120. This relies on the text still ending with the
        // unit that onNext wrote.
        String oldValue = view.getText().toString().trim();
        if(!StringUtils2.isEmpty(oldValue)) {
            if (!StringUtils2.isEmpty(unit)) {
                oldValue = oldValue.substring(0, oldValue.length() - unit.length());
            }
            popupWindow.et_value.setText(oldValue);
        }

        popupWindow.setListener(new InputPopupWindow.InputCallback() {
            @Override
            public void onPrevious() {
                if(null != callback) callback.onPrevious();
            }

            @Override
            public void onNext() {
                String value = popupWindow.et_value.getText().toString().trim();
                // The value is written and the popup closed only when a callback exists and its
                // onNext returns true, so the caller can reject the value and keep the popup open.
                // With a null callback, Next never closes it.
                if(null != callback && callback.onNext(value)) {
                    if(!StringUtils2.isEmpty(value)) {
                        view.setText(value+unit);
                    }
                    else {
                        // An empty entry clears the TextView instead of leaving the unit on its
                        // own.
                        view.setText("");
                    }
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Works like bindSinglePicker, except that Next always writes the value, closes the popup and
     * only then tells the callback, which cannot refuse.
     */
    @Override
    protected void bindSingleOptionPicker(String title, String unit, int length, TextView view, InputCallback callback) {
        InputPopupWindow popupWindow = new InputPopupWindow(mView.getContext(), title, unit);
        popupWindow.showAtLocation(mView.getScrollView(), Gravity.BOTTOM, 0, 0);
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        popupWindow.et_value.setFilters(filters);
        popupWindow.et_value.addTextChangedListener(leadingZeroWatcher);

        String oldValue = view.getText().toString().trim();
        if(!StringUtils2.isEmpty(oldValue)) {
            if (!StringUtils2.isEmpty(unit)) {
                oldValue = oldValue.substring(0, oldValue.length() - unit.length());
            }
            popupWindow.et_value.setText(oldValue);
        }

        popupWindow.setListener(new InputPopupWindow.InputCallback() {
            @Override
            public void onPrevious() {
                if(null != callback) callback.onPrevious();
            }

            @Override
            public void onNext() {
                String value = popupWindow.et_value.getText().toString().trim();
                if(!StringUtils2.isEmpty(value)) {
                    view.setText(value+unit);
                }
                else {
                    view.setText("");
                }
                popupWindow.dismiss();
                if(null != callback) callback.onNext(value);
            }
        });
    }

    /**
     * Works like bindSinglePicker, but input is bounded by integer and decimal digit counts
     * instead of a plain length: with 4 and 2, values up to 1234.56 fit.
     */
    @Override
    protected void bindRangePicker(String title, String unit, int intDigits, int decimalDigits, TextView view, ConfirmCallback callback) {
        InputPopupWindow popupWindow = new InputPopupWindow(mView.getContext(), title, unit);
        popupWindow.showAtLocation(mView.getScrollView(), Gravity.BOTTOM, 0, 0);
        // limitDecimalInput keeps the input to intDigits integer and decimalDigits decimal places.
        StringUtils2.limitDecimalInput(popupWindow.et_value, intDigits, decimalDigits);
        popupWindow.et_value.addTextChangedListener(leadingZeroWatcher);

        String oldValue = view.getText().toString().trim();
        if(!StringUtils2.isEmpty(oldValue)) {
            if (!StringUtils2.isEmpty(unit)) {
                oldValue = oldValue.substring(0, oldValue.length() - unit.length());
            }
            popupWindow.et_value.setText(oldValue);
        }

        popupWindow.setListener(new InputPopupWindow.InputCallback() {
            @Override
            public void onPrevious() {
                if(null != callback) callback.onPrevious();
            }

            @Override
            public void onNext() {
                String value = popupWindow.et_value.getText().toString().trim();
                if(null != callback && callback.onNext(value)) {
                    if(!StringUtils2.isEmpty(value)) {
                        view.setText(value+unit);
                    }
                    else {
                        view.setText("");
                    }
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Decimal-limited input combined with the always-accept Next of bindSingleOptionPicker.
     */
    @Override
    protected void bindRangeOptionPicker(String title, String unit, int intDigits, int decimalDigits, TextView view, InputCallback callback) {
        InputPopupWindow popupWindow = new InputPopupWindow(mView.getContext(), title, unit);
        popupWindow.showAtLocation(mView.getScrollView(), Gravity.BOTTOM, 0, 0);
        StringUtils2.limitDecimalInput(popupWindow.et_value, intDigits, decimalDigits);
        popupWindow.et_value.addTextChangedListener(leadingZeroWatcher);

        String oldValue = view.getText().toString().trim();
        if(!StringUtils2.isEmpty(oldValue)) {
            if (!StringUtils2.isEmpty(unit)) {
                oldValue = oldValue.substring(0, oldValue.length() - unit.length());
            }
            popupWindow.et_value.setText(oldValue);
        }

        popupWindow.setListener(new InputPopupWindow.InputCallback() {
            @Override
            public void onPrevious() {
                if(null != callback) callback.onPrevious();
            }

            @Override
            public void onNext() {
                String value = popupWindow.et_value.getText().toString().trim();
                if(!StringUtils2.isEmpty(value)) {
                    view.setText(value+unit);
                }
                else {
                    view.setText("");
                }
                popupWindow.dismiss();
                if(null != callback) callback.onNext(value);
            }
        });
    }

    @Override
    protected void bindListPicker(String title, String[] data, TextView view, InputCallback callback) {
        // Shows the given strings as a selectable list. There is no unit here, so the TextView
        // holds the chosen string itself.
        MyPopupWindow popupWindow = new MyPopupWindow(mView.getContext(), Arrays.asList(data));
        popupWindow.showAtLocation(mView.getScrollView(), Gravity.BOTTOM, 0, 0);

        String oldValue = view.getText().toString().trim();
        if(!StringUtils2.isEmpty(oldValue)) {
            // Preselects the entry equal to the current text. The loop does not stop at a match,
            // so with duplicates the last one wins.
            for(int i=0; i<data.length; i++) {
                if(oldValue.equals(data[i])) {
                    if(null != popupWindow.adapter) popupWindow.adapter.setSelectedPosition(i);
                }
            }
        }

        popupWindow.setHtmlTitle(title);
        popupWindow.setListener(new MyPopupWindow.FilterCallback() {
            @Override
            public void onPrevious() {
                if(null != callback) callback.onPrevious();
            }

            @Override
            public void onNext() {
                // An empty selection leaves the view's text as it was, yet the popup still closes
                // and the callback still receives the value.
                String value = popupWindow.adapter.getSelectedItem();
                if(!StringUtils2.isEmpty(value)) {
                    view.setText(value);
                }
                popupWindow.dismiss();
                if(null != callback) callback.onNext(value);
            }
        });
    }


    /**
     * Returning true from onNext accepts the value and closes the popup; false keeps it open with
     * the entry intact.
     */
    interface ConfirmCallback {
        void onPrevious();
        boolean onNext(String str);
    }

    /**
     * Notification only: when onNext runs, the value is already written and the popup dismissed.
     */
    interface InputCallback {
        void onPrevious();
        void onNext(String str);
    }
}
