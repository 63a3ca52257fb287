/*
 * Loads the four template lists for the fragment and keeps each one in a public field.
 * loadTemplate turns a title into an index from 1 to 4, and subscribes to the model with a flag
 * that carries that index. onResponse parses the JSON result and uses the index in the flag to
 * choose the field. Any failure hides the loading state and shows the message.
 */
package com.tortemex.izhiliao.tabhouse.esfpublishtwo;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.TemplateBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.List;

public class EsfPublishTwoPresenter extends EsfPublishTwoContract.Presenter implements ResponseListener {
    /**
     * Set only in onResponse and read by the fragment when it opens each dialog; each field is
     * null until its response arrives.
     */
    public List<TemplateBean> descTemplates;
    public List<TemplateBean> assortTemplates;
    public List<TemplateBean> serviceTemplates;
    public List<TemplateBean> ownerThinkTemplates;

    @Override
    protected void loadTemplate(String title) {
        // An unknown title keeps index 0, which gives the flag HOUSETEMPLATE_0; onResponse matches
        // no list for it and discards the result.
        int index = 0;
        if ("房源描述".equals(title)) {
            index = 1;
        } else if ("小区配套".equals(title)) {
            index = 2;
        } else if ("服务介绍".equals(title)) {
            index = 3;
        } else if ("业主心态".equals(title)) {
            index = 4;
        }

        // The index in the flag tells onResponse which template list to fill
        mRxManager.add(mModel.fetchTemplate(title)
                .subscribe(new ResultSubscriber(this, "HOUSETEMPLATE_" + index)));
    }

    @Override
    public void onResponse(String flag, String result) {
        if (flag.contains("HOUSETEMPLATE")) {
            Result<List<TemplateBean>> data = JsonUtils.fromJson(result, new TypeToken<Result<List<TemplateBean>>>() {
            }.getType());
            if (data != null && data.data != null) {
                List<TemplateBean> templates = data.data;
                // Example: HOUSETEMPLATE_2 splits into two parts, and the second part, 2, selects
                // assortTemplates.
                String[] split = flag.split("_");
                if (2 == split.length) {
                    String index = split[1];
                    if ("1".equals(index)) {
                        descTemplates = templates;
                    } else if ("2".equals(index)) {
                        assortTemplates = templates;
                    } else if ("3".equals(index)) {
                        serviceTemplates = templates;
                    } else if ("4".equals(index)) {
                        ownerThinkTemplates = templates;
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String flag, String message) {
        mView.dismissLoading();
        mView.showErrorToast(message);
    }
}
