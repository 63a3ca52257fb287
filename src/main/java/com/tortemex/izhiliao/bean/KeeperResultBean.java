/*
 * Carries four string results (errorDay, successDay, payMoney and errorMsg) through a Parcel or
 * Java serialization. The day and money values are not parsed here.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class KeeperResultBean implements Parcelable, Serializable {
    public String errorDay;//套餐已服务天数（已经天数+服务错误天数）不是当前天数
    public String successDay;
    public String payMoney;
    public String errorMsg;

    /**
     * The read order must mirror writeToParcel exactly. All four fields are Strings, so swapping
     * two lines raises no error and silently puts one value into the other field.
     */
    protected KeeperResultBean(Parcel in) {
        errorDay = in.readString();
        successDay = in.readString();
        payMoney = in.readString();
        errorMsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorDay);
        dest.writeString(successDay);
        dest.writeString(payMoney);
        dest.writeString(errorMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeeperResultBean> CREATOR = new Creator<KeeperResultBean>() {
        @Override
        public KeeperResultBean createFromParcel(Parcel in) {
            return new KeeperResultBean(in);
        }

        @Override
        public KeeperResultBean[] newArray(int size) {
            return new KeeperResultBean[size];
        }
    };
}
