/*
 * Combines three counters kept as strings, idcardStatus, and three nested Parcelable objects
 * (agent, authInfo and agentExt) into one record. The record travels through a Parcel or Java
 * serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MyBean implements Parcelable, Serializable {
    public String houseCount;
    public String clickNum;
    public String leaveDay;
    public AgentBean agent;
    public AutoInfoBean authInfo;
    public AgentExtBean agentExt;
    //实名认证信息（1:未申请；2:申请中；3:申请驳回；4-已认证；）
    public String idcardStatus;

    public MyBean() {

    }

    protected MyBean(Parcel in) {
        houseCount = in.readString();
        clickNum = in.readString();
        leaveDay = in.readString();
        // readParcelable uses each nested class's own class loader to load the class whose name
        // writeParcelable stored. A null nested object is written as a null marker and read back
        // as null.
        agent = in.readParcelable(AgentBean.class.getClassLoader());
        authInfo = in.readParcelable(AutoInfoBean.class.getClassLoader());
        agentExt = in.readParcelable(AgentExtBean.class.getClassLoader());
        idcardStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(houseCount);
        dest.writeString(clickNum);
        dest.writeString(leaveDay);
        // The nested objects must be written in the order agent, authInfo, agentExt to match the
        // constructor. Each one receives the same flags.
        dest.writeParcelable(agent, flags);
        dest.writeParcelable(authInfo, flags);
        dest.writeParcelable(agentExt, flags);
        dest.writeString(idcardStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyBean> CREATOR = new Creator<MyBean>() {
        @Override
        public MyBean createFromParcel(Parcel in) {
            return new MyBean(in);
        }

        @Override
        public MyBean[] newArray(int size) {
            return new MyBean[size];
        }
    };
}
