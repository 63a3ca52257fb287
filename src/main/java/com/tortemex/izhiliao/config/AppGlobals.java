/*
 * Holds process-wide shared values: fixed string keys, size and mode numbers, and plain mutable
 * static fields for the current selection, a cached update, house details, tags and dictionaries.
 * The mutable fields keep whatever was assigned last and return to their defaults when the process
 * restarts. There are no methods, so callers read and assign the fields directly.
 */
package com.tortemex.izhiliao.config;

import com.tortemex.izhiliao.bean.DictionaryBean;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.TagBean;
import com.tortemex.izhiliao.bean.UpdateBean;

import java.util.List;

public class AppGlobals {
    public static final String WEB_URL_KEY = "webUrl";
    public static final String TITLE_KEY = "title";
    public static final String CONTENT_KEY = "content";
    public static final String NEWS_BEAN_KEY = "newsBean";
    public static final String PIC_LIST_KEY = "picList";
    /**
     * Starts false and stays false until some caller assigns it.
     */
    public static boolean updateChecked;

    /**
     * The int fields below start at 0, and the object fields at null, until they are assigned.
     */
    public static int currentPage;
    public static String currentCity;
    /**
     * Unlike the other SIZE constants, this one is a String.
     */
    public static final String SIZE_20 = "20";
    public static int selectedTab;
    public static int selectedCity;
    public static int selectedArea;
    public static int selectedType;
    /**
     * 5 * 1024 * 1024 is 5,242,880, computed in int and widened to long; the field is not final,
     * so it can be reassigned at runtime.
     */
    public static long MAX_CACHE_BYTES = 5 * 1024 * 1024;
    public static UpdateBean appUpdate;

    /**
     * Three separate HouseDetail slots; assigning one leaves the others unchanged.
     */
    public static HouseDetailBean.HouseDetail currentHouseDetail;
    public static HouseDetailBean.HouseDetail compareHouseDetail;
    public static HouseDetailBean.HouseDetail currentRentDetail;
    public static List<TagBean> tagList;
    public static DictionaryBean cityDictionary;
    public static DictionaryBean areaDictionary;

    public static final int SIZE_6 = 6;
    public static final int SIZE_8 = 8;
    public static final int SIZE_9 = 9;
    public static final int SIZE_50 = 50;
    public static final int SIZE_60 = 60;
    public static final String APP_VERSION_KEY = "app_version";
    public static final int SIZE_80 = 80;
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    /**
     * Starts as an empty string rather than null; pendingAction starts at 0.
     */
    public static String pendingUrl = "";
    public static int pendingAction;

    public static final String FILE_PROVIDER_SUFFIX = ".fileProvider";
    public static final String GET_CACHE_KEY = "getCache";
    public static final String EMPTY_STRING = "";
    /**
     * The keys from TYPE_KEY down all hold distinct values.
     */
    public static final String TYPE_KEY = "type";
    public static final String FROM_KEY = "from";
    public static final String HOUSE_DETAIL_KEY = "houseDetail";
    public static final String HOUSE_LIST_KEY = "houseList";
    public static final String ID_KEY = "id";
    public static final String HOUSE_ID_KEY = "houseId";
    public static final String INDEX_KEY = "index";
    public static final String MY_DETAIL_KEY = "myDetail";
    public static final String IMG_PATH_KEY = "imgPath";
    public static final String CITY_ID_KEY = "cityId";
    public static final String CITY_KEY = "city";
    public static final String DISTRICT_KEY = "district";
    public static final String AREA_KEY = "area";
    public static final String COMPANY_KEY = "company";
    public static final String BRANCH_KEY = "branch";
    public static final String ID_NAME_KEY = "idName";
    public static final String MEAL_KEY = "meal";
    public static final String ACCOUNT_KEY = "account";
    public static final String NOTICE_KEY = "notice";
    public static final String REPLY_KEY = "reply";
    public static final String REPLY_LIST_KEY = "replyList";
    public static final String MOBILE_KEY = "mobile";
    public static final String TOP_OBJ_KEY = "topObj";
    public static final String ORDER_NO_KEY = "orderNo";
}
