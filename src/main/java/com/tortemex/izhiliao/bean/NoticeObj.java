/*
 * Pairs an unread count with one NoticePage and carries both through a Parcel or Java
 * serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NoticeObj implements Parcelable, Serializable {
    public int unReadCount;
    public NoticePage page;

    protected NoticeObj(Parcel in) {
        unReadCount = in.readInt();
        // The int comes first and the page second, as they are written. readParcelable loads
        // NoticePage through its class loader and returns null if a null page was written.
        page = in.readParcelable(NoticePage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(unReadCount);
        dest.writeParcelable(page, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoticeObj> CREATOR = new Creator<NoticeObj>() {
        @Override
        public NoticeObj createFromParcel(Parcel in) {
            return new NoticeObj(in);
        }

        @Override
        public NoticeObj[] newArray(int size) {
            return new NoticeObj[size];
        }
    };
}
