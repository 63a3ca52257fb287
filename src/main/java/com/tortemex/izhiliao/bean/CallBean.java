/*
 * Holds one call record, a phone number, a time and a remark, as Strings that can be parcelled or
 * serialized. The public no-argument constructor lets callers fill the fields directly.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 响应呼叫记录实体
 */
public class CallBean implements Parcelable,Serializable{
    public String phone;//呼叫对方的电话号码
    public String time;//呼叫的时间
    public String remark;//呼叫的备注

    public CallBean() {
    }

    /**
     * Reads phone, time and remark in the order writeToParcel writes them. A null remark
     * round-trips as null.
     */
    protected CallBean(Parcel in) {
        phone = in.readString();
        time = in.readString();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(time);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CallBean> CREATOR = new Creator<CallBean>() {
        @Override
        public CallBean createFromParcel(Parcel in) {
            return new CallBean(in);
        }

        @Override
        public CallBean[] newArray(int size) {
            return new CallBean[size];
        }
    };
}
