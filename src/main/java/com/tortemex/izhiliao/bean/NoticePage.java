/*
 * Holds one page of notices, made up of the totalCount and totalPage ints plus a list of
 * NoticeBean, for a Parcel or Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class NoticePage implements Parcelable, Serializable {
    public int totalCount;
    public int totalPage;
    public List<NoticeBean> data;

    protected NoticePage(Parcel in) {
        totalCount = in.readInt();
        totalPage = in.readInt();
        // The list is read after both ints, matching writeToParcel, and is rebuilt through
        // NoticeBean.CREATOR. A null data list stays null.
        data = in.createTypedArrayList(NoticeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        dest.writeInt(totalPage);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoticePage> CREATOR = new Creator<NoticePage>() {
        @Override
        public NoticePage createFromParcel(Parcel in) {
            return new NoticePage(in);
        }

        @Override
        public NoticePage[] newArray(int size) {
            return new NoticePage[size];
        }
    };
}
