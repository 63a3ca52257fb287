/*
 * Carries one agent's profile as text: identifiers, names, contact data, status codes and
 * counters. It can travel between Android components as a Parcelable, rebuilt through CREATOR and
 * the Parcel constructor, or through Java serialization. The field comments name numeric or date
 * types, yet every field is a String, so callers parse the values themselves.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 经纪人实体类
 */
public class AgentBean implements Parcelable, Serializable {
    public String agentId;//Uinteger经纪人编号
    public String areaName;//Sting经纪人区域名字
    public String areaId;//Uinteger经纪人区域Id
    public String cityName;//String经纪人城市名字
    public String portrait;//String经纪人头像地址
    public String mealEndTime;//Datetime经纪人套餐结束时间
    public String mobile;//String经纪人手机号
    public String company;//String经纪人公司名字
    public String companyId;//Uinteger经纪人公司Id
    public String locationId;//Uinteger经纪人城市Id
    public String locationName;//String经纪人城市名字
    public String payStatus;//Uinteger经纪人套餐状态
    public String realName;//String经纪人名字
    public String registerTime;//DateTime经纪人注册时间
    public String agentNo;//String错单量
    public String source;//String来源省份、自助、销售、邀请
    public String state;//Uinteger经纪人状态
    public String harassLong;//Uinteger最近七天打扰次数 长号
    public String harassShort;//Uinteger最近七天打扰次数  短号
    public String haveNum;//String转接的短号
    public String publishHouseCount;
    public String pwd;//String加密密码 用于登录验证


    /**
     * Leaves every field null. Because the fields are public, callers then assign them directly.
     */
    public AgentBean() {
    }

    /**
     * Must read the twenty-two strings in the same order writeToParcel writes them, from agentId
     * through pwd. A parcel carries no field names, so any mismatch in order or count puts values
     * into the wrong fields, and every field after the change is misaligned.
     */
    protected AgentBean(Parcel in) {
        agentId = in.readString();
        areaName = in.readString();
        areaId = in.readString();
        cityName = in.readString();
        portrait = in.readString();
        mealEndTime = in.readString();
        mobile = in.readString();
        company = in.readString();
        companyId = in.readString();
        locationId = in.readString();
        locationName = in.readString();
        payStatus = in.readString();
        realName = in.readString();
        registerTime = in.readString();
        agentNo = in.readString();
        source = in.readString();
        state = in.readString();
        harassLong = in.readString();
        harassShort = in.readString();
        haveNum = in.readString();
        publishHouseCount = in.readString();
        pwd = in.readString();
    }

    /**
     * Writes each field with writeString, which accepts null. An object with unset fields can
     * therefore still be parcelled, and it reads back with the same nulls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentId);
        dest.writeString(areaName);
        dest.writeString(areaId);
        dest.writeString(cityName);
        dest.writeString(portrait);
        dest.writeString(mealEndTime);
        dest.writeString(mobile);
        dest.writeString(company);
        dest.writeString(companyId);
        dest.writeString(locationId);
        dest.writeString(locationName);
        dest.writeString(payStatus);
        dest.writeString(realName);
        dest.writeString(registerTime);
        dest.writeString(agentNo);
        dest.writeString(source);
        dest.writeString(state);
        dest.writeString(harassLong);
        dest.writeString(harassShort);
        dest.writeString(haveNum);
        dest.writeString(publishHouseCount);
        dest.writeString(pwd);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels an object, so the field
     * must stay public static final.
     */
    public static final Creator<AgentBean> CREATOR = new Creator<AgentBean>() {
        @Override
        public AgentBean createFromParcel(Parcel in) {
            return new AgentBean(in);
        }

        @Override
        public AgentBean[] newArray(int size) {
            return new AgentBean[size];
        }
    };

}
