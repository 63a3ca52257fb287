/*
 * Builds the JSON payloads for house and news share cards. House listings and news items become
 * flat JSON objects, and buildShareCardJson wraps one with the avatar, nickname and phone of the
 * MyBean held by MyApplication. Each method catches any exception, prints it and returns null, so
 * callers must handle null. houseToJson and houseToJsonObject emit the same keys. The two
 * buildShareCardJson overloads differ in whether houseCard is embedded as a string or as a nested
 * object.
 */
package com.tortemex.izhiliao.utils;

import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.bean.NewsBean;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * A null houseBean raises a NullPointerException inside the try, so the result is null.
     */
    public static String houseToJson(HouseBean.HouseListBean houseBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            // With org.json, putting a null value removes the key, so null fields are left out of
            // the output rather than written as null.
            jsonObject.put("id", houseBean.id);
            jsonObject.put("coverImgPath", houseBean.coverImgPath);
            jsonObject.put("sourceTitle", houseBean.sourceTitle);
            jsonObject.put("lpName", houseBean.lpName);

            jsonObject.put("lpAddr", houseBean.lpAddr);
            jsonObject.put("bedroom", houseBean.bedroom);
            jsonObject.put("livingroom", houseBean.livingroom);
            jsonObject.put("bathroom", houseBean.bathroom);

            // For example, bedroom 3, livingroom 2 and bathroom 1 give "3室2厅1卫".
            jsonObject.put("rooms", houseBean.bedroom + "室" + houseBean.livingroom + "厅" + houseBean.bathroom + "卫");
            jsonObject.put("buildArea", houseBean.buildArea);
            jsonObject.put("type", houseBean.type);

            jsonObject.put("totalPrice", houseBean.totalPrice);
            jsonObject.put("rentPrice", houseBean.rentPrice);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * houseCard is stored as a string, so the output carries the card JSON escaped inside quotes
     * rather than as a nested object.
     */
    public static String buildShareCardJson(String json) {
        try {
            MyBean myBean = MyApplication.getInstance().getMyBean();
            // With no MyBean nothing is built and null is returned. Missing authInfo or agent only
            // drops their keys.
            if (myBean != null) {
                JSONObject jsonObject = new JSONObject();
                if (myBean.authInfo != null) {
                    jsonObject.put("avatar", myBean.authInfo.portrait);
                }
                if (myBean.agent != null) {
                    jsonObject.put("nickname", myBean.agent.areaName);
                    jsonObject.put("phone", myBean.agent.mobile);
                }
                jsonObject.put("houseCard", json);
                return jsonObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gives the same keys as houseToJson, but as a JSONObject that the JSONObject overload of
     * buildShareCardJson can nest directly.
     */
    public static JSONObject houseToJsonObject(HouseBean.HouseListBean houseBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", houseBean.id);
            jsonObject.put("coverImgPath", houseBean.coverImgPath);
            jsonObject.put("sourceTitle", houseBean.sourceTitle);
            jsonObject.put("lpName", houseBean.lpName);

            jsonObject.put("lpAddr", houseBean.lpAddr);
            jsonObject.put("bedroom", houseBean.bedroom);
            jsonObject.put("livingroom", houseBean.livingroom);
            jsonObject.put("bathroom", houseBean.bathroom);

            jsonObject.put("rooms", houseBean.bedroom + "室" + houseBean.livingroom + "厅" + houseBean.bathroom + "卫");
            jsonObject.put("buildArea", houseBean.buildArea);
            jsonObject.put("type", houseBean.type);

            jsonObject.put("totalPrice", houseBean.totalPrice);
            jsonObject.put("rentPrice", houseBean.rentPrice);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject newsToJsonObject(NewsBean newsBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("newsImgPath", newsBean.picUrl);
            jsonObject.put("newsTitle", newsBean.title);
            // For example, srcSite "X" with an empty createTime gives "X " with a trailing space,
            // and an empty srcSite gives only the time.
            StringBuilder builder = new StringBuilder();
            if (!StringUtils2.isEmpty(newsBean.srcSite)) {
                builder.append(newsBean.srcSite + " ");
            }
            if (!StringUtils2.isEmpty(newsBean.createTime)) {
                builder.append(newsBean.createTime);
            }
            // When both parts are empty the newsSourceTime key is left out altogether.
            if (!StringUtils2.isEmpty(builder.toString()))
                jsonObject.put("newsSourceTime", builder.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nests the card as a real JSON object under houseCard, unlike the String overload.
     */
    public static String buildShareCardJson(JSONObject jsonObject) {
        try {
            MyBean myBean = MyApplication.getInstance().getMyBean();
            if (myBean != null) {
                JSONObject jo = new JSONObject();
                if (myBean.authInfo != null) {
                    jo.put("avatar", myBean.authInfo.portrait);
                }
                if (myBean.agent != null) {
                    jo.put("nickname", myBean.agent.areaName);
                    jo.put("phone", myBean.agent.mobile);
                }
                jo.put("houseCard", jsonObject);
                return jo.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
