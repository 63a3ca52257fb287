/*
 * Groups three lists of DateBean entries and carries them through a Parcel as typed lists in the
 * order location, area, loupan; the reader rebuilds each element with DateBean's CREATOR.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DateObj implements Parcelable, Serializable {
    /**
     * 区域 列表集合
     */
    public List<DateBean> location;
    /**
     * 商圈 列表集合
     */
    public List<DateBean> area;
    /**
     * 楼盘 列表集合
     */
    public List<DateBean> loupan;

    /**
     * A null list is written as a no-list marker and comes back as null, so code reading these
     * fields must allow null as well as empty.
     */
    protected DateObj(Parcel in) {
        location = in.createTypedArrayList(DateBean.CREATOR);
        area = in.createTypedArrayList(DateBean.CREATOR);
        loupan = in.createTypedArrayList(DateBean.CREATOR);
    }

    public static final Creator<DateObj> CREATOR = new Creator<DateObj>() {
        @Override
        public DateObj createFromParcel(Parcel in) {
            return new DateObj(in);
        }

        @Override
        public DateObj[] newArray(int size) {
            return new DateObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(location);
        dest.writeTypedList(area);
        dest.writeTypedList(loupan);
    }
}
