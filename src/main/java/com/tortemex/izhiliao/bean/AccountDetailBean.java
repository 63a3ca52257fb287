/*
 * Wraps a total count and a list of AccountBean records so the whole list can be parcelled or
 * serialized as one object.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 账户清单实体
 */
public class AccountDetailBean implements Parcelable, Serializable {
    public int totalCount;
    public List<AccountBean> data;

    protected AccountDetailBean(Parcel in) {
        totalCount = in.readInt();
        // Reads back the list written by writeTypedList and rebuilds each element through
        // AccountBean.CREATOR. A null list was written as a count of -1 and comes back as null,
        // not as an empty list.
        data = in.createTypedArrayList(AccountBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountDetailBean> CREATOR = new Creator<AccountDetailBean>() {
        @Override
        public AccountDetailBean createFromParcel(Parcel in) {
            return new AccountDetailBean(in);
        }

        @Override
        public AccountDetailBean[] newArray(int size) {
            return new AccountDetailBean[size];
        }
    };
}
