/*
 * A generic page wrapper whose data can be any value Parcel.writeValue supports. The data is sent
 * together with the index, totalCount and totalPage ints.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PageBean<T> implements Parcelable, Serializable {
    public int index;
    public int totalCount;
    public int totalPage;
    public T data;

    /**
     * Reads the three int counters and then the data in the order writeToParcel writes them:
     * index, totalCount, totalPage, data.
     */
    @SuppressWarnings("unchecked")
    protected PageBean(Parcel in) {
        index = in.readInt();
        totalCount = in.readInt();
        totalPage = in.readInt();
        // readValue reads the type tag that writeValue stored and rebuilds the value from it. The
        // cast to T is unchecked, so a type mismatch appears only when a caller uses data as T.
        data = (T) in.readValue(PageBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(totalCount);
        dest.writeInt(totalPage);
        // writeValue throws a RuntimeException if data has a type that Parcel cannot write. A null
        // data value is allowed.
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageBean> CREATOR = new Creator<PageBean>() {
        @Override
        public PageBean createFromParcel(Parcel in) {
            return new PageBean(in);
        }

        @Override
        public PageBean[] newArray(int size) {
            return new PageBean[size];
        }
    };
}
