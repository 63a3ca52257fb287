/*
 * Holds one record with a time and a reason, as two Strings that can be parcelled or serialized.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 经纪人错单行为实体（一个）
 */
public class BreadRuleBean implements Parcelable ,Serializable{
    public String createTime;           //Date错单的时间
    public String reason;               //String错单的原因


    /**
     * Reads createTime and then reason, the same order writeToParcel uses. This protected
     * constructor is the only one, so code outside the package gets instances from CREATOR.
     */
    protected BreadRuleBean(Parcel in) {
        createTime = in.readString();
        reason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BreadRuleBean> CREATOR = new Creator<BreadRuleBean>() {
        @Override
        public BreadRuleBean createFromParcel(Parcel in) {
            return new BreadRuleBean(in);
        }

        @Override
        public BreadRuleBean[] newArray(int size) {
            return new BreadRuleBean[size];
        }
    };
}
