/*
 * Holds a set of counters as Strings for parcelling or serialization. Each field is one count, and
 * none is computed here.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 开初信息数量实体
 */
public class CountBean implements Parcelable,Serializable{
    /**
     * The counts are text, so a sum such as advanceCount plus overdueCount needs each value parsed
     * first. Joining the Strings "3" and "5" would give "35" instead of 8.
     */
    public String breakRuleCount;   //错单
    public String nAdvanceCount;    //遍厅未审核
    public String advanceCount;     //已过审
    public String overdueCount;     //已失效
    public String offlineCount;     //已下线
    public String topCount;

    /**
     * Reads the six counters in write order, breakRuleCount first and topCount last.
     */
    protected CountBean(Parcel in) {
        breakRuleCount = in.readString();
        nAdvanceCount = in.readString();
        advanceCount = in.readString();
        overdueCount = in.readString();
        offlineCount = in.readString();
        topCount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(breakRuleCount);
        dest.writeString(nAdvanceCount);
        dest.writeString(advanceCount);
        dest.writeString(overdueCount);
        dest.writeString(offlineCount);
        dest.writeString(topCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountBean> CREATOR = new Creator<CountBean>() {
        @Override
        public CountBean createFromParcel(Parcel in) {
            return new CountBean(in);
        }

        @Override
        public CountBean[] newArray(int size) {
            return new CountBean[size];
        }
    };
}
