/*
 * Holds an agent's extended data as Strings: location, company and branch, short number and push
 * registration id. It can be passed as a Parcelable or through Java serialization. The pairs
 * cityId/cityName and locationId/locationName are separate fields and are parcelled independently.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 经纪人扩展信息bean
 */
public class AgentExtBean implements Parcelable,Serializable{
    public String agentId;//经纪人编号
    public String cityId;//经纪人城市编号
    public String cityName;//经纪人城市名字
    public String locationId;//经纪人城市编号
    public String locationName;//经纪人城市名字
    public String areaId;//区域编号
    public String areaName;//区域的名字
    public String companyId;//公司编号
    public String company;//公司名
    public String branchId;//分公司编号
    public String branchName;//分公司名字
    public String haveNum;//经纪人拥有的短号
    public String registrationId;//经纪人极光推送id
    public String harassShort;//经纪人的号码被打扰的次数
    public String harassLong;

    public AgentExtBean() {
    }

    /**
     * Reads fifteen strings in the order writeToParcel writes them. The two harass fields come
     * last, harassShort before harassLong, which is the reverse of AgentBean's order. Code that
     * copies between the two classes must therefore match fields by name, not by position.
     */
    protected AgentExtBean(Parcel in) {
        agentId = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        locationId = in.readString();
        locationName = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        companyId = in.readString();
        company = in.readString();
        branchId = in.readString();
        branchName = in.readString();
        haveNum = in.readString();
        registrationId = in.readString();
        harassShort = in.readString();
        harassLong = in.readString();
    }

    /**
     * Null fields are written as null strings, and the Parcel constructor restores them as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentId);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(locationId);
        dest.writeString(locationName);
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(companyId);
        dest.writeString(company);
        dest.writeString(branchId);
        dest.writeString(branchName);
        dest.writeString(haveNum);
        dest.writeString(registrationId);
        dest.writeString(harassShort);
        dest.writeString(harassLong);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this to rebuild instances from a Parcel. newArray only allocates the array and
     * leaves every slot null.
     */
    public static final Creator<AgentExtBean> CREATOR = new Creator<AgentExtBean>() {
        @Override
        public AgentExtBean createFromParcel(Parcel in) {
            return new AgentExtBean(in);
        }

        @Override
        public AgentExtBean[] newArray(int size) {
            return new AgentExtBean[size];
        }
    };
}
