/*
 * Holds eight string fields and moves them between Android components, either as a Parcel or
 * through Java serialization. writeToParcel flattens the fields in a fixed order, and CREATOR
 * rebuilds an object by calling the protected constructor, which reads them back in that same
 * order.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PayWechatBean implements Parcelable, Serializable {
    public String appid;
    public String noncestr;
    public String packageValue;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
    public String orderNo;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel keeps values by
     * position only, so swapping two lines on one side would, for instance, silently put the
     * noncestr value into appid. Null strings come back as null.
     */
    protected PayWechatBean(Parcel in) {
        appid = in.readString();
        noncestr = in.readString();
        packageValue = in.readString();
        partnerid = in.readString();
        prepayid = in.readString();
        sign = in.readString();
        timestamp = in.readString();
        orderNo = in.readString();
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel. newArray
     * returns an array filled with nulls.
     */
    public static final Creator<PayWechatBean> CREATOR = new Creator<PayWechatBean>() {
        @Override
        public PayWechatBean createFromParcel(Parcel in) {
            return new PayWechatBean(in);
        }

        @Override
        public PayWechatBean[] newArray(int size) {
            return new PayWechatBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(noncestr);
        dest.writeString(packageValue);
        dest.writeString(partnerid);
        dest.writeString(prepayid);
        dest.writeString(sign);
        dest.writeString(timestamp);
        dest.writeString(orderNo);
    }
}
