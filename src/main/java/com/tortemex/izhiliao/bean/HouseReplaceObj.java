/*
 * Bundles a list of date strings, an id string and a HouseBean page, and passes them through a
 * Parcel with the nested page written along with its class name.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class HouseReplaceObj implements Parcelable, Serializable {
    /**
     * 可供选择的日期
     */
    public List<String> dateList;
    /**
     * 替换过的id
     */
    public String ids;
    /**
     * 可供选择顶替的房源
     */
    public HouseBean page;

    /**
     * The parcel order is ids, page, dateList, which differs from the declaration order; this
     * constructor and writeToParcel must keep that same order.
     */
    protected HouseReplaceObj(Parcel in) {
        ids = in.readString();
        // The HouseBean class loader lets readParcelable resolve the nested page; a page that was
        // null when written reads back as null.
        page = in.readParcelable(HouseBean.class.getClassLoader());
        dateList = in.createStringArrayList();
    }

    public static final Creator<HouseReplaceObj> CREATOR = new Creator<HouseReplaceObj>() {
        @Override
        public HouseReplaceObj createFromParcel(Parcel in) {
            return new HouseReplaceObj(in);
        }

        @Override
        public HouseReplaceObj[] newArray(int size) {
            return new HouseReplaceObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ids);
        dest.writeParcelable(page, flags);
        dest.writeStringList(dateList);
    }
}
